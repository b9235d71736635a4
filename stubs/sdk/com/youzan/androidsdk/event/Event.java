/* Stand-in for Youzan's page event base: what YouzanBrowser.subscribe takes. */
package com.youzan.androidsdk.event;

public abstract class Event {
}

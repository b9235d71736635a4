/* Stand-in for JPush's JPluginPlatformInterface (the vendor push plug-in bridge): the app only declares a
   field of this type. */
package cn.jpush.android.api;

public class JPluginPlatformInterface {
}

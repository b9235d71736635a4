/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.hh.ggr.ui.mine.bean;

public class ConversationEx {
}

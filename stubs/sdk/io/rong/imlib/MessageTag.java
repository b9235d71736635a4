/* Stand-in for RongIM IMLib's MessageTag (chat server can't be had): the type name a message content class
   carries, shown as Conversation.getObjectName(). */
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    String value();
}

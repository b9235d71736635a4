/* Stand-in for RongIM IMKit's RongExtension (the chat input bar; chat kit can't be had): a plain LinearLayout
   that knows its conversation, read from the host activity's rong://<package>/conversation/<type>?targetId=
   link (the one RongIM.startPrivateChat opens). */
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.Locale;

import io.rong.imlib.model.Conversation;

public class RongExtension extends LinearLayout {
    private String targetId;
    private Conversation.ConversationType conversationType;

    public RongExtension(Context context) {
        this(context, null);
    }

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        Context c = context;
        while (!(c instanceof Activity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        Uri data = c instanceof Activity ? ((Activity) c).getIntent().getData() : null;
        if (data != null && data.getLastPathSegment() != null) {
            targetId = data.getQueryParameter("targetId");
            try {
                conversationType = Conversation.ConversationType.valueOf(data.getLastPathSegment().toUpperCase(Locale.US));
            } catch (IllegalArgumentException e) {
                conversationType = null;
            }
        }
    }

    public String getTargetId() {
        return targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }
}

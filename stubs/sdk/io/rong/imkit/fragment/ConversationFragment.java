/* Stand-in for RongIM IMKit's ConversationFragment (the chat kit's conversation view; the kit can't be had): a
   plain view of the conversation named by the host activity's rong://<package>/conversation/<type>?targetId=
   link. It lists the messages io.rong.imkit.RongIM keeps for it (sender name, then the text or place; tapping
   them goes to the app's ConversationBehaviorListener) and holds the extension bar: a text field with a send
   button and one button per plugin of the registered extension modules. */
package io.rong.imkit.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.LocationMessage;
import io.rong.message.TextMessage;

/**
 * Builds its view in code: a scrolling message list above a RongExtension bar that reads the
 * conversation from the activity link. refresh is registered with RongIM in onCreateView and
 * removed in onDestroyView, so each sent message rebuilds the list on the main looper. Without a
 * known conversation type, nothing is sent or listed.
 */
public class ConversationFragment extends Fragment {

    private LinearLayout messageList;
    private RongExtension extension;
    private LinearLayout plugins;
    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            showMessages();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context c = getActivity();
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(c);
        messageList = new LinearLayout(c);
        messageList.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(messageList);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        extension = new RongExtension(getActivity());
        extension.setOrientation(LinearLayout.VERTICAL);
        LinearLayout inputRow = new LinearLayout(c);
        final EditText input = new EditText(c);
        input.setHint("输入消息");
        Button send = new Button(c);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString().trim();
                if (!TextUtils.isEmpty(text) && extension.getConversationType() != null) {
                    input.setText("");
                    sendText(text);
                }
            }
        });
        inputRow.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        inputRow.addView(send);
        extension.addView(inputRow);
        plugins = new LinearLayout(c);
        extension.addView(plugins);
        root.addView(extension);
        RongIM.getInstance().addMessageListener(refresh);
        showMessages();
        return root;
    }

    /** The extension bar's plugin buttons, from the modules registered when the conversation shows. */
    @Override
    public void onResume() {
        super.onResume();
        Context c = getActivity();
        plugins.removeAllViews();
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            for (final IPluginModule plugin : module.getPluginModules(extension.getConversationType())) {
                TextView button = new TextView(c);
                button.setText(plugin.obtainTitle(c));
                button.setPadding(24, 12, 24, 12);
                button.setCompoundDrawablesWithIntrinsicBounds(null, plugin.obtainDrawable(c), null, null);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This stub never calls a plugin's onActivityResult, whereas the kit hands
                        // activity results back to the plugin that asked for them.
                        plugin.onClick(ConversationFragment.this, extension);
                    }
                });
                plugins.addView(button);
            }
        }
    }

    @Override
    public void onDestroyView() {
        RongIM.getInstance().removeMessageListener(refresh);
        super.onDestroyView();
    }

    private void sendText(String text) {
        Message message = Message.obtain(extension.getTargetId(), extension.getConversationType(), TextMessage.obtain(text));
        RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "发送失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void showMessages() {
        if (getActivity() == null || extension.getConversationType() == null) {
            return;
        }
        messageList.removeAllViews();
        for (final Message m : RongIM.getInstance().messages(extension.getConversationType(), extension.getTargetId())) {
            final UserInfo sender = RongIM.getInstance().userInfo(m.getSenderUserId());
            TextView name = new TextView(getActivity());
            name.setText(sender.getName());
            // Only plain clicks on the name and body reach the listener; this stub never reports
            // long clicks or link clicks.
            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RongIM.ConversationBehaviorListener l = RongIM.behaviorListener();
                    if (l != null) {
                        l.onUserPortraitClick(getActivity(), m.getConversationType(), sender);
                    }
                }
            });
            TextView body = new TextView(getActivity());
            // Only text and location contents get a body; any other content shows an empty line,
            // where the kit gives each message type its own view.
            body.setText(m.getContent() instanceof TextMessage ? ((TextMessage) m.getContent()).getContent()
                    : m.getContent() instanceof LocationMessage ? "[位置] " + ((LocationMessage) m.getContent()).getPoi() : "");
            body.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RongIM.ConversationBehaviorListener l = RongIM.behaviorListener();
                    if (l != null) {
                        l.onMessageClick(getActivity(), v, m);
                    }
                }
            });
            messageList.addView(name);
            messageList.addView(body);
        }
    }
}

/* Stand-in for RongIM IMKit's IExtensionModule (chat kit can't be had): a source of buttons for the chat
   extension bar; only the plugin list is asked for here. */
package io.rong.imkit;

import java.util.List;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

public interface IExtensionModule {
    List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType);
}

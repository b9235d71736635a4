/* Stand-in for RongIM IMKit's DefaultExtensionModule (chat kit can't be had): the kit's own extension-bar
   buttons, here the location button; apps subclass it to offer their own. */
package io.rong.imkit;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.widget.provider.LocationPlugin;
import io.rong.imlib.model.Conversation;

public class DefaultExtensionModule implements IExtensionModule {

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> list = new ArrayList<>();
        list.add(new LocationPlugin());
        return list;
    }
}

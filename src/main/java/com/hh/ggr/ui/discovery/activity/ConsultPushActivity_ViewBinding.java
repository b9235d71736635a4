/*
 * ButterKnife binding for ConsultPushActivity: it looks up each @BindView view by id in a root
 * view and assigns it to the matching field, and unbind sets those fields back to null. Built from
 * the activity alone, it uses the window's decor view as the root. Each lookup throws if the id is
 * missing or the view has a different type, and the field description string goes into that error
 * message.
 */
package com.hh.ggr.ui.discovery.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.ggr.R;

public class ConsultPushActivity_ViewBinding implements Unbinder {
    private ConsultPushActivity target;

    @UiThread
    public ConsultPushActivity_ViewBinding(ConsultPushActivity target) {
        // The decor view holds the whole window, so every id in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConsultPushActivity_ViewBinding(ConsultPushActivity target, View source) {
        this.target = target;

        // Assignments reach package-private fields directly, which is why this class shares
        // ConsultPushActivity's package.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.saveTextview = Utils.findRequiredViewAsType(source, R.id.save_textview, "field 'saveTextview'", TextView.class);
        target.writeComment = Utils.findRequiredViewAsType(source, R.id.write_comment, "field 'writeComment'", EditText.class);
        target.picLayout = Utils.findRequiredViewAsType(source, R.id.pic_layout, "field 'picLayout'", LinearLayout.class);
        target.liDisTag = Utils.findRequiredViewAsType(source, R.id.li_dis_tag, "field 'liDisTag'", LinearLayout.class);
        target.tagRecycler = Utils.findRequiredViewAsType(source, R.id.tag_recycler, "field 'tagRecycler'", RecyclerView.class);
        target.picScrollview = Utils.findRequiredViewAsType(source, R.id.pic_scrollview, "field 'picScrollview'", HorizontalScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConsultPushActivity target = this.target;
        // target is set to null on the first call, so a second unbind is detected here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops this binding's references to the views once the activity is
        // done with them.
        target.titleText = null;
        target.saveTextview = null;
        target.writeComment = null;
        target.picLayout = null;
        target.liDisTag = null;
        target.tagRecycler = null;
        target.picScrollview = null;
    }
}

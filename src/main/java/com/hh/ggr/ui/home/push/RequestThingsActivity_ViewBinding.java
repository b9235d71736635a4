/*
 * Binds the activity's view fields to views found under a root view and sends clicks on fourteen
 * views to the activity's single doClick handler, then undoes all of it in unbind. The constructor
 * looks up each required id in the source view, casts it to the field's declared type and stores
 * it on the target. For each clickable view it also keeps the view in a private field, so that
 * unbind can remove the listener later. Every listener forwards the clicked view itself, so
 * doClick has to tell the views apart by that argument. unbind may run only once; a second call
 * throws.
 */
package com.hh.ggr.ui.home.push;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.ggr.R;

public class RequestThingsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, which is how a repeated unbind
     * is detected.
     */
    private RequestThingsActivity target;

    /**
     * Each view that got a click listener is kept here only so unbind can detach that listener;
     * fields that are merely read need no such reference.
     */
    private View actionLayoutView;
    private View pushToCategoryView;
    private View chooseStartTimeView;
    private View chooseEndTimeView;
    private View chooseAddressView;
    private View expandLayoutView;
    private View submitView;
    private View btnOpenChooseImgView;
    private View btnUserAgreementView;
    private View btnPrivacyAgreementView;

    private View btnDeleteVoiceView;
    private View flGetVoiceView;
    private View flPlayVoiceView;
    /**
     * The back button has no matching field on the activity, so this reference is the only handle
     * the binding keeps on it.
     */
    private View backBtnView;

    /**
     * Uses the window's decor view as the search root, so any id inside the activity's window can
     * be found. The activity's content must already be set, or the required lookups fail.
     */
    @UiThread
    public RequestThingsActivity_ViewBinding(RequestThingsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required: if an id is absent or its view has a different type, an exception
     * is raised whose message includes the quoted field description. All views therefore must
     * exist in the layout under source.
     */
    @UiThread
    public RequestThingsActivity_ViewBinding(RequestThingsActivity target, View source) {
        this.target = target;

        // Views with no click handler are found and cast in a single call.
        target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
        View view;
        // Views that have both a field and a handler are found once and cast separately, so the
        // same View object can be stored for later listener removal.
        view = Utils.findRequiredView(source, R.id.action_layout, "field 'actionlayout' and method 'doClick'");
        target.actionlayout = Utils.castView(view, R.id.action_layout, "field 'actionlayout'", LinearLayout.class);
        actionLayoutView = view;
        // DebouncingOnClickListener suppresses a repeated click that arrives before the main
        // thread has processed the previous one, so a quick double tap calls doClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The anonymous listener captures the target activity, so while it stays attached
                // the view keeps the activity reachable.
                target.doClick(clickedView);
            }
        });
        target.actionText = Utils.findRequiredViewAsType(source, R.id.save_textview, "field 'actionText'", TextView.class);

        view = Utils.findRequiredView(source, R.id.push_to_category, "field 'pushToCategory' and method 'doClick'");
        target.pushToCategory = Utils.castView(view, R.id.push_to_category, "field 'pushToCategory'", RelativeLayout.class);
        pushToCategoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.doClick(clickedView);
            }
        });

        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);

        view = Utils.findRequiredView(source, R.id.choose_start_time, "field 'chooseStarttime' and method 'doClick'");
        target.chooseStarttime = Utils.castView(view, R.id.choose_start_time, "field 'chooseStarttime'", RelativeLayout.class);
        chooseStartTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.doClick(clickedView);
            }
        });

        // The field name choose_end_time is used as it stands, unlike the camel-case
        // chooseStarttime above.
        view = Utils.findRequiredView(source, R.id.choose_end_time, "field 'choose_end_time' and method 'doClick'");
        target.choose_end_time = Utils.castView(view, R.id.choose_end_time, "field 'choose_end_time'", RelativeLayout.class);
        chooseEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.doClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.choose_address_layout, "field 'chooseAddress' and method 'doClick'");
        target.chooseAddress = Utils.castView(view, R.id.choose_address_layout, "field 'chooseAddress'", LinearLayout.class);
        chooseAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.doClick(clickedView);
            }
        });

        // These text views are plain lookups with no handler; the activity reads or writes them
        // directly.
        target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time_text, "field 'startTime'", TextView.class);
        target.end_time_text = Utils.findRequiredViewAsType(source, R.id.end_time_text, "field 'end_time_text'", TextView.class);

        target.addressText = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'addressText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.to_expand_listview, "field 'expandlayout' and method 'doClick'");
        target.expandlayout = Utils.castView(view, R.id.to_expand_listview, "field 'expandlayout'", LinearLayout.class);
        expandLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.doClick(clickedView);
            }
        });

        target.expandimg = Utils.findRequiredViewAsType(source, R.id.expand_img, "field 'expandimg'", ImageView.class);
        target.memoText = Utils.findRequiredViewAsType(source, R.id.memo_editText, "field 'memoText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submit' and method 'doClick'");
        // submit is cast to TextView, so the activity's submit field must be declared as TextView
        // or a supertype.
        target.submit = Utils.castView(view, R.id.submit_btn, "field 'submit'", TextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.doClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_open_choose_img, "field 'btnOpenChooseImg' and method 'doClick'");
        target.btnOpenChooseImg = Utils.castView(view, R.id.btn_open_choose_img, "field 'btnOpenChooseImg'", ImageView.class);
        btnOpenChooseImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.doClick(clickedView);
            }
        });

        target.liPhotoGrid = Utils.findRequiredViewAsType(source, R.id.li_photo_grid, "field 'liPhotoGrid'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.btn_user_agreement, "field 'btnUserAgreement' and method 'doClick'");
        target.btnUserAgreement = Utils.castView(view, R.id.btn_user_agreement, "field 'btnUserAgreement'", TextView.class);
        btnUserAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.doClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_privacy_agreement, "field 'btnPrivacyAgreement' and method 'doClick'");
        target.btnPrivacyAgreement = Utils.castView(view, R.id.btn_privacy_agreement, "field 'btnPrivacyAgreement'", TextView.class);
        btnPrivacyAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.doClick(clickedView);
            }
        });

        target.picLayout = Utils.findRequiredViewAsType(source, R.id.pic_layout, "field 'picLayout'", LinearLayout.class);
        target.picScrollView = Utils.findRequiredViewAsType(source, R.id.pic_scrollview, "field 'picScrollView'", HorizontalScrollView.class);

        target.rlPersonRequest = Utils.findRequiredViewAsType(source, R.id.rl_person_request, "field 'rlPersonRequest'", LinearLayout.class);
        target.imgVoicePlay = Utils.findRequiredViewAsType(source, R.id.img_voice_play, "field 'imgVoicePlay'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDeleteVoice' and method 'doClick'");
        target.btnDeleteVoice = Utils.castView(view, R.id.btn_delete, "field 'btnDeleteVoice'", TextView.class);
        btnDeleteVoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.doClick(clickedView);
            }
        });

        target.tvVoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'tvVoiceTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fl_get_voice, "field 'flGetVoice' and method 'doClick'");
        target.flGetVoice = Utils.castView(view, R.id.fl_get_voice, "field 'flGetVoice'", FrameLayout.class);
        flGetVoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.doClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.fl_play_voice, "field 'flPlayVoice' and method 'doClick'");
        target.flPlayVoice = Utils.castView(view, R.id.fl_play_voice, "field 'flPlayVoice'", FrameLayout.class);
        flPlayVoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.doClick(clickedView);
            }
        });

        target.liPlayVoice = Utils.findRequiredViewAsType(source, R.id.li_play_voice, "field 'liPlayVoice'", LinearLayout.class);
        target.tvVoiceHint = Utils.findRequiredViewAsType(source, R.id.tv_voice_hint, "field 'tvVoiceHint'", TextView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollView'", NestedScrollView.class);
        // back_btn is bound for clicks only. The description names just the method, because no
        // field receives the view.
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'doClick'");
        backBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.doClick(clickedView);
            }
        });
    }

    /**
     * Subclasses that override unbind must call this version, because only it clears these
     * bindings.
     */
    @CallSuper
    @Override
    public void unbind() {
        // The target is copied to a local and the field is cleared before any other work, so a
        // second call sees null and throws instead of clearing twice.
        RequestThingsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;


        // After this point every bound view field on the activity is null, so activity code must
        // not use them once unbind has run.
        target.title = null;
        target.actionlayout = null;
        target.actionText = null;
        target.pushToCategory = null;
        target.listView = null;
        target.chooseStarttime = null;
        target.choose_end_time = null;
        target.chooseAddress = null;
        target.startTime = null;
        target.end_time_text = null;
        target.addressText = null;
        target.expandlayout = null;
        target.expandimg = null;
        target.memoText = null;
        target.submit = null;
        target.btnOpenChooseImg = null;
        target.liPhotoGrid = null;
        target.btnUserAgreement = null;
        target.btnPrivacyAgreement = null;
        target.picLayout = null;
        target.picScrollView = null;
        target.rlPersonRequest = null;
        target.imgVoicePlay = null;
        target.btnDeleteVoice = null;
        target.tvVoiceTime = null;
        target.flGetVoice = null;
        target.flPlayVoice = null;
        target.liPlayVoice = null;
        target.tvVoiceHint = null;
        target.nestedScrollView = null;

        // Removing each listener breaks the view → listener → activity chain created in the
        // constructor; nulling the stored view then drops the binding's own reference.
        actionLayoutView.setOnClickListener(null);
        actionLayoutView = null;
        pushToCategoryView.setOnClickListener(null);
        pushToCategoryView = null;
        chooseStartTimeView.setOnClickListener(null);
        chooseStartTimeView = null;
        chooseEndTimeView.setOnClickListener(null);
        chooseEndTimeView = null;
        chooseAddressView.setOnClickListener(null);
        chooseAddressView = null;
        expandLayoutView.setOnClickListener(null);
        expandLayoutView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        btnOpenChooseImgView.setOnClickListener(null);
        btnOpenChooseImgView = null;
        btnUserAgreementView.setOnClickListener(null);
        btnUserAgreementView = null;
        btnPrivacyAgreementView.setOnClickListener(null);
        btnPrivacyAgreementView = null;

        btnDeleteVoiceView.setOnClickListener(null);
        btnDeleteVoiceView = null;
        flGetVoiceView.setOnClickListener(null);
        flGetVoiceView = null;
        flPlayVoiceView.setOnClickListener(null);
        flPlayVoiceView = null;
        // The back button only needs its listener removed, since no activity field was ever set
        // for it.
        backBtnView.setOnClickListener(null);
        backBtnView = null;
    }
}

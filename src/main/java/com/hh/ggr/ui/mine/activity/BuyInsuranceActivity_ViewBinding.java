/*
 * Binds the views of a BuyInsuranceActivity's layout to that activity's fields and sends clicks on
 * twenty of them to the activity's one doClick(View) method. The two-argument constructor finds
 * each view by resource id under a root view, checks and casts it to the field's declared type,
 * and stores it on the activity. For each clickable view it also keeps its own reference and
 * installs a debouncing listener. unbind() reverses this by clearing the activity's fields,
 * detaching every listener and dropping the kept references, and a binding can be unbound only
 * once.
 */
package com.hh.ggr.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.ggr.R;

/**
 * Implements Unbinder, so whoever creates the binding holds it and calls unbind() when the views
 * are no longer wanted. The binding does no work between construction and that call.
 */
public class BuyInsuranceActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in. unbind() sets this to null, and that null is what marks
     * the binding as cleared and makes a second unbind() throw.
     */
    private BuyInsuranceActivity target;

    /**
     * Each view-prefixed field keeps one view that received a click listener, so that unbind() can
     * later reach that same view to remove the listener. There are twenty, one per clickable view.
     * Each is set in the constructor and nulled in unbind().
     */
    private View view2131296507;
    private View view2131296419;
    private View view2131296344;
    private View view2131296509;
    private View view2131296418;
    private View view2131296341;
    private View view2131296410;
    private View view2131296914;
    private View view2131297393;
    private View view2131297394;
    private View view2131297395;
    private View view2131296468;
    private View view2131296401;
    private View view2131296434;
    private View view2131296996;
    private View view2131297497;
    private View view2131296343;
    private View view2131296971;
    private View view2131296868;
    private View view2131296404;

    /**
     * Convenience constructor for the activity case.
     */
    @UiThread
    public BuyInsuranceActivity_ViewBinding(BuyInsuranceActivity target) {
        // Searches from the window's decor view. The activity's content view must already be set
        // when this runs, or the required-view lookups below will fail.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Main constructor; must run on the UI thread. The `source` root is searched for every id.
     * Each lookup is required: a missing id or a view of the wrong class throws instead of leaving
     * the field null, and the quoted description text is what appears in that error.
     */
    @UiThread
    public BuyInsuranceActivity_ViewBinding(final BuyInsuranceActivity target, View source) {
        this.target = target;

        // Scratch holder reused for each clickable view. It lets the same untyped View be cast
        // into the activity's field and also stored in a view-prefixed field for later listener
        // removal.
        View view;
        // Views that need no click handling are found and cast in one call. They get no
        // view-prefixed field, because unbind() has nothing to detach from them.
        target.tvTypeWork = Utils.findRequiredViewAsType(source, R.id.tv_type_work, "field 'tvTypeWork'", TextView.class);
        // Clickable views take two steps: findRequiredView first, then castView on the result. For
        // choose_person_layout, the found View goes to choosePersonLayout as a RelativeLayout and
        // the same object goes to view2131296507.
        view = Utils.findRequiredView(source, R.id.choose_person_layout, "field 'choosePersonLayout' and method 'doClick'");
        target.choosePersonLayout = Utils.castView(view, R.id.choose_person_layout, "field 'choosePersonLayout'", RelativeLayout.class);
        view2131296507 = view;
        // ButterKnife's debouncing listener drops a click that arrives while an earlier one is
        // still being handled. A fast double tap on a control therefore reaches doClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this constructor forwards to the same target.doClick(p0),
                // passing the tapped view. The activity must tell the controls apart from that
                // argument, for example by its id. `target` is captured by the anonymous listener,
                // so the view holds a reference to the activity until unbind() detaches it.
                target.doClick(p0);
            }
        });
        // Decrease and increase controls for the person count sit on both sides of tvPersonNum.
        // Both are cast to TextView and both go to doClick.
        view = Utils.findRequiredView(source, R.id.btn_minus_person_num, "field 'btnMinusPersonNum' and method 'doClick'");
        target.btnMinusPersonNum = Utils.castView(view, R.id.btn_minus_person_num, "field 'btnMinusPersonNum'", TextView.class);
        view2131296419 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        target.tvPersonNum = Utils.findRequiredViewAsType(source, R.id.tv_person_num, "field 'tvPersonNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_add_person_num, "field 'btnAddPersonNum' and method 'doClick'");
        target.btnAddPersonNum = Utils.castView(view, R.id.btn_add_person_num, "field 'btnAddPersonNum'", TextView.class);
        view2131296344 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        // tvStartTime is only looked up. Its container chooseStartTime, bound next, is the part
        // that takes the click.
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.choose_start_time, "field 'chooseStartTime' and method 'doClick'");
        target.chooseStartTime = Utils.castView(view, R.id.choose_start_time, "field 'chooseStartTime'", RelativeLayout.class);
        view2131296509 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        // The day-count controls follow the same decrease, value, increase pattern as the person
        // count above.
        view = Utils.findRequiredView(source, R.id.btn_minus_day_num, "field 'btnMinusDayNum' and method 'doClick'");
        target.btnMinusDayNum = Utils.castView(view, R.id.btn_minus_day_num, "field 'btnMinusDayNum'", TextView.class);
        view2131296418 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        target.tvDayNum = Utils.findRequiredViewAsType(source, R.id.tv_day_num, "field 'tvDayNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_add_day_num, "field 'btnAddDayNum' and method 'doClick'");
        target.btnAddDayNum = Utils.castView(view, R.id.btn_add_day_num, "field 'btnAddDayNum'", TextView.class);
        view2131296341 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        // The address control is cast to LinearLayout. The layout's view with this id must
        // therefore be a LinearLayout or a subclass of it, or castView throws.
        view = Utils.findRequiredView(source, R.id.btn_li_address, "field 'btnLiAddress' and method 'doClick'");
        target.btnLiAddress = Utils.castView(view, R.id.btn_li_address, "field 'btnLiAddress'", LinearLayout.class);
        view2131296410 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.li_insurance, "field 'liInsurance' and method 'doClick'");
        target.liInsurance = Utils.castView(view, R.id.li_insurance, "field 'liInsurance'", LinearLayout.class);
        view2131296914 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        // The three option rows share one shape: an ImageView, two TextViews and a RelativeLayout
        // container. Only the rl_choose_N container is given a listener.
        target.isChoose1 = Utils.findRequiredViewAsType(source, R.id.is_choose_1, "field 'isChoose1'", ImageView.class);
        target.tvBaoxian1 = Utils.findRequiredViewAsType(source, R.id.tv_baoxian_1, "field 'tvBaoxian1'", TextView.class);
        target.tvMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_money_1, "field 'tvMoney1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_choose_1, "field 'rlChoose1' and method 'doClick'");
        target.rlChoose1 = Utils.castView(view, R.id.rl_choose_1, "field 'rlChoose1'", RelativeLayout.class);
        view2131297393 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        target.isChoose2 = Utils.findRequiredViewAsType(source, R.id.is_choose_2, "field 'isChoose2'", ImageView.class);
        target.tvBaoxian2 = Utils.findRequiredViewAsType(source, R.id.tv_baoxian_2, "field 'tvBaoxian2'", TextView.class);
        target.tvMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_money_2, "field 'tvMoney2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_choose_2, "field 'rlChoose2' and method 'doClick'");
        target.rlChoose2 = Utils.castView(view, R.id.rl_choose_2, "field 'rlChoose2'", RelativeLayout.class);
        view2131297394 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        target.isChoose3 = Utils.findRequiredViewAsType(source, R.id.is_choose_3, "field 'isChoose3'", ImageView.class);
        target.tvBaoxian3 = Utils.findRequiredViewAsType(source, R.id.tv_baoxian_3, "field 'tvBaoxian3'", TextView.class);
        target.tvMoney3 = Utils.findRequiredViewAsType(source, R.id.tv_money_3, "field 'tvMoney3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_choose_3, "field 'rlChoose3' and method 'doClick'");
        target.rlChoose3 = Utils.castView(view, R.id.rl_choose_3, "field 'rlChoose3'", RelativeLayout.class);
        view2131297395 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        // This block of containers and text views is looked up for the activity's own use and has
        // no click handling.
        target.liBaoxian = Utils.findRequiredViewAsType(source, R.id.li_baoxian, "field 'liBaoxian'", LinearLayout.class);
        target.tvInsuranceDetail = Utils.findRequiredViewAsType(source, R.id.tv_insurance_detail, "field 'tvInsuranceDetail'", TextView.class);
        target.tvInsuranceSum = Utils.findRequiredViewAsType(source, R.id.tv_insurance_sum, "field 'tvInsuranceSum'", TextView.class);
        target.liInsuranceDetail = Utils.findRequiredViewAsType(source, R.id.li_insurance_detail, "field 'liInsuranceDetail'", LinearLayout.class);
        target.liMoneyDetail = Utils.findRequiredViewAsType(source, R.id.li_money_detail, "field 'liMoneyDetail'", LinearLayout.class);
        // The three agreement links are bound one after another. Each forwards to doClick like
        // every other control.
        view = Utils.findRequiredView(source, R.id.btn_user_agreement, "field 'btnUserAgreement' and method 'doClick'");
        target.btnUserAgreement = Utils.castView(view, R.id.btn_user_agreement, "field 'btnUserAgreement'", TextView.class);
        view2131296468 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_insurance_agreement, "field 'btnInsuranceAgreement' and method 'doClick'");
        target.btnInsuranceAgreement = Utils.castView(view, R.id.btn_insurance_agreement, "field 'btnInsuranceAgreement'", TextView.class);
        view2131296401 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_privacy_agreement, "field 'btnPrivacyAgreement' and method 'doClick'");
        target.btnPrivacyAgreement = Utils.castView(view, R.id.btn_privacy_agreement, "field 'btnPrivacyAgreement'", TextView.class);
        view2131296434 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        target.tvSumMoney = Utils.findRequiredViewAsType(source, R.id.tv_sum_money, "field 'tvSumMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.look_detail, "field 'lookDetail' and method 'doClick'");
        target.lookDetail = Utils.castView(view, R.id.look_detail, "field 'lookDetail'", TextView.class);
        view2131296996 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        // The submit control is a TextView here. Debouncing matters most for it, since a repeated
        // tap would otherwise call doClick twice.
        view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'doClick'");
        target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
        view2131297497 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        target.liMoney = Utils.findRequiredViewAsType(source, R.id.li_money, "field 'liMoney'", LinearLayout.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        // The field name addPeople differs from the id btn_add_people. The description string uses
        // the field name, so a lookup error names 'addPeople'.
        view = Utils.findRequiredView(source, R.id.btn_add_people, "field 'addPeople' and method 'doClick'");
        target.addPeople = Utils.castView(view, R.id.btn_add_people, "field 'addPeople'", TextView.class);
        view2131296343 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        // ll_back is cast to ImageView whatever its name suggests. The view with id ll_back must
        // be an ImageView or a subclass, or castView throws.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'doClick'");
        target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", ImageView.class);
        view2131296971 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_newpp, "field 'iv_newpp' and method 'doClick'");
        target.iv_newpp = Utils.castView(view, R.id.iv_newpp, "field 'iv_newpp'", ImageView.class);
        view2131296868 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        target.recyclerViewInsurancePeople = Utils.findRequiredViewAsType(source, R.id.recycler_view_insurance_people, "field 'recyclerViewInsurancePeople'", RecyclerView.class);
        target.liInsurancePeople = Utils.findRequiredViewAsType(source, R.id.li_insurance_people, "field 'liInsurancePeople'", LinearLayout.class);
        // Cast to ImageButton, so the layout view must be an ImageButton or a subclass.
        view = Utils.findRequiredView(source, R.id.btn_is_two_meter, "field 'btnIsTwoMeter' and method 'doClick'");
        target.btnIsTwoMeter = Utils.castView(view, R.id.btn_is_two_meter, "field 'btnIsTwoMeter'", ImageButton.class);
        view2131296404 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        // Last lookup. The field is named rlIsHightTwo while the id is rl_is_height_two, and only
        // the id is used to find it.
        target.rlIsHightTwo = Utils.findRequiredViewAsType(source, R.id.rl_is_height_two, "field 'rlIsHightTwo'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is read into a local and then nulled before any clearing. The rest of the
        // method works on the local, and a second call sees null right away.
        BuyInsuranceActivity target = this.target;
        // Guards against a double unbind. Without this check, a second call would fail later with
        // a NullPointerException on the already-nulled view-prefixed fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view field the constructor set, in the same order, so the activity no longer
        // holds any view from this layout. Activity code that reads these fields after unbind()
        // will find null.
        target.tvTypeWork = null;
        target.choosePersonLayout = null;
        target.btnMinusPersonNum = null;
        target.tvPersonNum = null;
        target.btnAddPersonNum = null;
        target.tvStartTime = null;
        target.chooseStartTime = null;
        target.btnMinusDayNum = null;
        target.tvDayNum = null;
        target.btnAddDayNum = null;
        target.tvAddress = null;
        target.btnLiAddress = null;
        target.liInsurance = null;
        target.isChoose1 = null;
        target.tvBaoxian1 = null;
        target.tvMoney1 = null;
        target.rlChoose1 = null;
        target.isChoose2 = null;
        target.tvBaoxian2 = null;
        target.tvMoney2 = null;
        target.rlChoose2 = null;
        target.isChoose3 = null;
        target.tvBaoxian3 = null;
        target.tvMoney3 = null;
        target.rlChoose3 = null;
        target.liBaoxian = null;
        target.tvInsuranceDetail = null;
        target.tvInsuranceSum = null;
        target.liInsuranceDetail = null;
        target.liMoneyDetail = null;
        target.btnUserAgreement = null;
        target.btnInsuranceAgreement = null;
        target.btnPrivacyAgreement = null;
        target.tvSumMoney = null;
        target.lookDetail = null;
        target.submitBtn = null;
        target.liMoney = null;
        target.tvHint = null;
        target.addPeople = null;
        target.ll_back = null;
        target.iv_newpp = null;
        target.recyclerViewInsurancePeople = null;
        target.liInsurancePeople = null;
        target.btnIsTwoMeter = null;
        target.rlIsHightTwo = null;

        // Each listener is removed from the view before the reference is dropped. Removing it
        // breaks the view-to-activity link held through the captured `target`; dropping only
        // view2131296507 would leave that listener attached.
        view2131296507.setOnClickListener(null);
        view2131296507 = null;
        view2131296419.setOnClickListener(null);
        view2131296419 = null;
        view2131296344.setOnClickListener(null);
        view2131296344 = null;
        view2131296509.setOnClickListener(null);
        view2131296509 = null;
        view2131296418.setOnClickListener(null);
        view2131296418 = null;
        view2131296341.setOnClickListener(null);
        view2131296341 = null;
        view2131296410.setOnClickListener(null);
        view2131296410 = null;
        view2131296914.setOnClickListener(null);
        view2131296914 = null;
        view2131297393.setOnClickListener(null);
        view2131297393 = null;
        view2131297394.setOnClickListener(null);
        view2131297394 = null;
        view2131297395.setOnClickListener(null);
        view2131297395 = null;
        view2131296468.setOnClickListener(null);
        view2131296468 = null;
        view2131296401.setOnClickListener(null);
        view2131296401 = null;
        view2131296434.setOnClickListener(null);
        view2131296434 = null;
        view2131296996.setOnClickListener(null);
        view2131296996 = null;
        view2131297497.setOnClickListener(null);
        view2131297497 = null;
        view2131296343.setOnClickListener(null);
        view2131296343 = null;
        view2131296971.setOnClickListener(null);
        view2131296971 = null;
        view2131296868.setOnClickListener(null);
        view2131296868 = null;
        // Last of the twenty detach-and-clear pairs. It matches view2131296404, the ImageButton
        // bound as btnIsTwoMeter.
        view2131296404.setOnClickListener(null);
        view2131296404 = null;
    }
}

/*
 * Connects a RequestPersonActivity to its views. The constructor resolves twenty-four required
 * views into the activity's fields and sets a debouncing click listener on eight of them. Each
 * listener forwards the clicked view to the activity's single doClick method. The eight clicked
 * views are also held here, because unbind needs them to take the listeners off again. Once unbind
 * has cleared the activity's fields and these references, calling it again throws an
 * IllegalStateException.
 */
package com.hh.ggr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.ggr.view.MyGridView;

public class RequestPersonActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this to reject a
   * repeated call.
   */
  private RequestPersonActivity target;

  /**
   * Holds the back_btn view so unbind can clear its listener; the other View fields below do the
   * same for the remaining clickable views.
   */
  private View view2131624192;

  private View view2131624164;

  private View view2131624201;

  private View view2131624202;

  private View view2131624204;

  private View view2131624205;

  private View view2131624199;

  private View view2131624195;

  @UiThread
  public RequestPersonActivity_ViewBinding(RequestPersonActivity target) {
    // Uses the activity's decor view as the search root, which only works after the activity's
    // layout is in place; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RequestPersonActivity_ViewBinding(final RequestPersonActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the ID is missing, and the cast throws if the view is not a
    // LinearLayout; the quoted description appears in either error.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'back' and method 'doClick'");
    target.back = Utils.castView(view, R.id.back_btn, "field 'back'", LinearLayout.class);
    view2131624192 = view;
    // The debouncing listener suppresses rapid repeat clicks and hands the clicked view to
    // doClick, which receives the clicks from all eight views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step for views that need no
    // listener, so no reference is kept for unbind.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action_layout, "field 'actionlayout' and method 'doClick'");
    target.actionlayout = Utils.castView(view, R.id.action_layout, "field 'actionlayout'", LinearLayout.class);
    view2131624164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_person_layout, "field 'choosePerson' and method 'doClick'");
    target.choosePerson = Utils.castView(view, R.id.choose_person_layout, "field 'choosePerson'", RelativeLayout.class);
    view2131624201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_start_time, "field 'chooseStarttime' and method 'doClick'");
    target.chooseStarttime = Utils.castView(view, R.id.choose_start_time, "field 'chooseStarttime'", LinearLayout.class);
    view2131624202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_end_time, "field 'choose_end_time' and method 'doClick'");
    target.choose_end_time = Utils.castView(view, R.id.choose_end_time, "field 'choose_end_time'", LinearLayout.class);
    view2131624204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // Only the button with ID radio3 gets a field of its own; radio_group is bound separately
    // below.
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radio3, "field 'radioButton'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.choose_address_layout, "field 'chooseAddress' and method 'doClick'");
    target.chooseAddress = Utils.castView(view, R.id.choose_address_layout, "field 'chooseAddress'", RelativeLayout.class);
    view2131624205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time_text, "field 'startTime'", TextView.class);
    target.end_time_text = Utils.findRequiredViewAsType(source, R.id.end_time_text, "field 'end_time_text'", TextView.class);
    target.actionText = Utils.findRequiredViewAsType(source, R.id.save_textview, "field 'actionText'", TextView.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'addressText'", TextView.class);
    // listView and photoView are support-library RecyclerViews, while photolist further down is a
    // MyGridView, so the activity's fields must be declared with these exact types for the casts
    // to be assignable.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    // expandlayout is the clickable part, while expandimg, bound just below, gets no listener of
    // its own.
    view = Utils.findRequiredView(source, R.id.to_expand_listview, "field 'expandlayout' and method 'doClick'");
    target.expandlayout = Utils.castView(view, R.id.to_expand_listview, "field 'expandlayout'", LinearLayout.class);
    view2131624199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.expandimg = Utils.findRequiredViewAsType(source, R.id.expand_img, "field 'expandimg'", ImageView.class);
    target.memoText = Utils.findRequiredViewAsType(source, R.id.memo_editText, "field 'memoText'", EditText.class);
    // Same required lookup, cast and listener pattern as above, here casting submit_btn to an
    // ImageButton.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submit' and method 'doClick'");
    target.submit = Utils.castView(view, R.id.submit_btn, "field 'submit'", ImageButton.class);
    view2131624195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.totalmoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'totalmoney'", EditText.class);
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photoview, "field 'photoView'", RecyclerView.class);
    target.photolist = Utils.findRequiredViewAsType(source, R.id.photolist, "field 'photolist'", MyGridView.class);
    target.end_fare_layout = Utils.findRequiredViewAsType(source, R.id.end_fare_layout, "field 'end_fare_layout'", LinearLayout.class);
    target.end_pay_time = Utils.findRequiredViewAsType(source, R.id.end_pay_time, "field 'end_pay_time'", TextView.class);
    target.address_text_detail = Utils.findRequiredViewAsType(source, R.id.address_text_detail, "field 'address_text_detail'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestPersonActivity target = this.target;
    // A second unbind finds target already null and throws, which keeps the listener views below
    // from being dereferenced after they were nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every one of the twenty-four fields leaves the activity with no view references;
    // code that touches them afterwards gets a NullPointerException.
    target.back = null;
    target.title = null;
    target.actionlayout = null;
    target.choosePerson = null;
    target.chooseStarttime = null;
    target.choose_end_time = null;
    target.radioButton = null;
    target.chooseAddress = null;
    target.startTime = null;
    target.end_time_text = null;
    target.actionText = null;
    target.addressText = null;
    target.listView = null;
    target.radioGroup = null;
    target.expandlayout = null;
    target.expandimg = null;
    target.memoText = null;
    target.submit = null;
    target.totalmoney = null;
    target.photoView = null;
    target.photolist = null;
    target.end_fare_layout = null;
    target.end_pay_time = null;
    target.address_text_detail = null;

    // Removing each listener breaks the link from the view back to the captured target; nulling
    // the field afterwards drops this binding's own hold on the view.
    view2131624192.setOnClickListener(null);
    view2131624192 = null;
    view2131624164.setOnClickListener(null);
    view2131624164 = null;
    view2131624201.setOnClickListener(null);
    view2131624201 = null;
    view2131624202.setOnClickListener(null);
    view2131624202 = null;
    view2131624204.setOnClickListener(null);
    view2131624204 = null;
    view2131624205.setOnClickListener(null);
    view2131624205 = null;
    view2131624199.setOnClickListener(null);
    view2131624199 = null;
    view2131624195.setOnClickListener(null);
    view2131624195 = null;
  }
}

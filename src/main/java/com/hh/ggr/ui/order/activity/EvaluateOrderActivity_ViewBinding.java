/*
 * Wires the views of an EvaluateOrderActivity layout into the activity's fields and later clears
 * them. A constructor looks up each id in a source view with Utils.findRequiredViewAsType and
 * stores the cast view on the target. unbind nulls the same fields. The binding keeps its own
 * reference to the target, so it must be constructed once and unbound once; a second unbind
 * throws.
 */
package com.hh.ggr.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.ggr.R;
import com.hh.ggr.view.RoundImageView;
import com.hh.ggr.view.StarRatingBar;

public class EvaluateOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set in the constructor and nulled by unbind, which
   * treats null here as "already unbound".
   */
  private EvaluateOrderActivity target;

  /**
   * Binds against the window's decor view, so each id is searched in the whole window hierarchy.
   * The content view must already be set, or the required lookups fail.
   */
  @UiThread
  public EvaluateOrderActivity_ViewBinding(EvaluateOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id, or a view of another class, throws and stops binding
   * partway. The quoted field name goes into the exception message.
   */
  @UiThread
  public EvaluateOrderActivity_ViewBinding(EvaluateOrderActivity target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.userHeadImg = Utils.findRequiredViewAsType(source, R.id.user_head_img, "field 'userHeadImg'", RoundImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", TextView.class);
    target.imgCertification = Utils.findRequiredViewAsType(source, R.id.img_certification, "field 'imgCertification'", ImageView.class);
    target.imgKetubbah = Utils.findRequiredViewAsType(source, R.id.img_ketubbah, "field 'imgKetubbah'", ImageView.class);
    target.companyGrade = Utils.findRequiredViewAsType(source, R.id.li_company_grade, "field 'companyGrade'", LinearLayout.class);
    // Two StarRatingBar fields come from different ids: crb_main_estimate here and star_evaluate
    // further down. They must not be swapped.
    target.starRatingBar = Utils.findRequiredViewAsType(source, R.id.crb_main_estimate, "field 'starRatingBar'", StarRatingBar.class);
    target.userCRD = Utils.findRequiredViewAsType(source, R.id.tv_user_crd, "field 'userCRD'", TextView.class);
    target.userGrade = Utils.findRequiredViewAsType(source, R.id.li_user_grade, "field 'userGrade'", LinearLayout.class);
    target.flUserGrade = Utils.findRequiredViewAsType(source, R.id.fl_user_grade, "field 'flUserGrade'", FrameLayout.class);
    target.tvPushOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_push_order_num, "field 'tvPushOrderNum'", TextView.class);
    target.tvUserReputation = Utils.findRequiredViewAsType(source, R.id.tv_user_reputation, "field 'tvUserReputation'", TextView.class);
    target.btnCall = Utils.findRequiredViewAsType(source, R.id.btn_call, "field 'btnCall'", ImageButton.class);
    target.btnUserCenter = Utils.findRequiredViewAsType(source, R.id.btn_user_center, "field 'btnUserCenter'", RelativeLayout.class);
    target.tvHintEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_hint_evaluate, "field 'tvHintEvaluate'", TextView.class);
    target.starEvaluate = Utils.findRequiredViewAsType(source, R.id.star_evaluate, "field 'starEvaluate'", StarRatingBar.class);
    target.tagRecycler = Utils.findRequiredViewAsType(source, R.id.tag_recycler, "field 'tagRecycler'", RecyclerView.class);
    target.writeComment = Utils.findRequiredViewAsType(source, R.id.write_comment, "field 'writeComment'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.picLayout = Utils.findRequiredViewAsType(source, R.id.pic_layout, "field 'picLayout'", LinearLayout.class);
    target.liMomeContent = Utils.findRequiredViewAsType(source, R.id.li_mome_content, "field 'liMomeContent'", LinearLayout.class);
    target.picScrollView = Utils.findRequiredViewAsType(source, R.id.pic_scrollview, "field 'picScrollView'", HorizontalScrollView.class);
    target.checkAnonymous = Utils.findRequiredViewAsType(source, R.id.check_anonymous, "field 'checkAnonymous'", CheckBox.class);
  }

  /**
   * Drops every view reference so the activity no longer holds its views after teardown.
   */
  @Override
  @CallSuper
  public void unbind() {
    EvaluateOrderActivity target = this.target;
    // Guards against a second call, so fields are not cleared against an already released binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any repeated call hits the guard above.
    this.target = null;

    target.titleText = null;
    target.userHeadImg = null;
    target.nickName = null;
    target.imgCertification = null;
    target.imgKetubbah = null;
    target.companyGrade = null;
    target.starRatingBar = null;
    target.userCRD = null;
    target.userGrade = null;
    target.flUserGrade = null;
    target.tvPushOrderNum = null;
    target.tvUserReputation = null;
    target.btnCall = null;
    target.btnUserCenter = null;
    target.tvHintEvaluate = null;
    target.starEvaluate = null;
    target.tagRecycler = null;
    target.writeComment = null;
    target.btnSubmit = null;
    target.picLayout = null;
    target.liMomeContent = null;
    target.picScrollView = null;
    target.checkAnonymous = null;
  }
}

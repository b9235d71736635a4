/*
 * Copies a PictureDetailsActivity's pager, large image, download button and loading spinner into
 * its fields, and unbind sets them back to null. The pager is the project's MutipleTouchViewPager,
 * so the layout must declare that exact type.
 */
package com.hh.ggr.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.ggr.R;
import com.hh.ggr.view.photoview.MutipleTouchViewPager;

public class PictureDetailsActivity_ViewBinding implements Unbinder {
  private PictureDetailsActivity target;

  @UiThread
  public PictureDetailsActivity_ViewBinding(PictureDetailsActivity target) {
    // Searches from the window's decor view, which needs the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PictureDetailsActivity_ViewBinding(PictureDetailsActivity target, View source) {
    this.target = target;

    // Fails with an exception naming viewPager if the id is missing or the view is not a
    // MutipleTouchViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.large_photo_picture_viewpager, "field 'viewPager'", MutipleTouchViewPager.class);
    target.largePhotoImageView = Utils.findRequiredViewAsType(source, R.id.large_photo_image_View, "field 'largePhotoImageView'", ImageView.class);
    target.downLoadImg = Utils.findRequiredViewAsType(source, R.id.large_photo_iv_download, "field 'downLoadImg'", ImageButton.class);
    target.largePhotoLoading = Utils.findRequiredViewAsType(source, R.id.large_photo_loading, "field 'largePhotoLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureDetailsActivity target = this.target;
    // Clearing target right after this check makes any second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.largePhotoImageView = null;
    target.downLoadImg = null;
    target.largePhotoLoading = null;
  }
}

/*
 * Reads the picture list and start index from the intent and shows one URL per pager page. Pages
 * are built on demand and loaded with Glide. Download takes the URL of the page currently shown
 * and does the fetch and gallery insert on a worker thread. The progress bar stays visible until
 * the result toast is posted back on the main thread.
 */
package com.hh.ggr.ui.mine.activity;

import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.hh.ggr.R;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.manager.ThreadManager;
import com.hh.ggr.util.FileUtil;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.view.photoview.MutipleTouchViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pictures: the "pic" list (Serializable List of URLs), opened at "position". Tapping
 * a picture closes the screen; the download button saves the shown picture to the gallery.
 */
public class PictureDetailsActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in initView, which must run before any of these fields is
     * touched.
     */
    @BindView(R.id.large_photo_picture_viewpager)
    MutipleTouchViewPager viewPager;
    @BindView(R.id.large_photo_image_View)
    ImageView largePhotoImageView;
    @BindView(R.id.large_photo_iv_download)
    ImageButton downLoadImg;
    @BindView(R.id.large_photo_loading)
    ProgressBar largePhotoLoading;

    /**
     * Never null after initView: a missing extra becomes an empty list, so the pager shows no
     * pages and download does nothing.
     */
    private List<String> pics;

    @Override
    public int getLayoutId() {
        return R.layout.activity_picture_details;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initView() {
        ButterKnife.bind(this);
        // Unchecked cast: an extra that is not a List throws ClassCastException here.
        pics = (List<String>) getIntent().getSerializableExtra("pic");
        if (pics == null) {
            pics = new ArrayList<>();
        }
        // The loading bar starts hidden and is shown only while a save runs.
        largePhotoImageView.setVisibility(View.GONE);
        largePhotoLoading.setVisibility(View.GONE);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pics.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A new ImageView is built per page and removed again in destroyItem when the
                // pager drops that page.
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                Glide.with(PictureDetailsActivity.this).load(pics.get(position)).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // ViewPager clamps an out-of-range index, so position 5 with three pictures shows the last
        // page.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
        downLoadImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards the empty list, where getCurrentItem is 0 and get(0) would throw.
                if (!pics.isEmpty()) {
                    save(pics.get(viewPager.getCurrentItem()));
                }
            }
        });
    }

    /**
     * Downloads off the main thread and adds the picture to the gallery.
     */
    private void save(final String url) {
        largePhotoLoading.setVisibility(View.VISIBLE);
        ThreadManager.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on the worker thread; a null bitmap skips the insert and ends in the
                // failure toast.
                Bitmap bitmap = FileUtil.urlToBitMap(url);
                String saved = null;
                if (bitmap != null) {
                    try {
                        // insertImage returns the new item's URI as a string, or null on failure.
                        // The title is "IMG_" followed by the current epoch milliseconds.
                        saved = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap,
                                "IMG_" + System.currentTimeMillis(), null);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                }
                final boolean ok = saved != null;
                // Views may be touched only on the main thread, so the result is handed back
                // there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        largePhotoLoading.setVisibility(View.GONE);
                        ToastShow.show(PictureDetailsActivity.this, ok ? "保存成功" : "保存失败");
                    }
                });
            }
        });
    }
}

/*
 * Binds a list of Article items to rows, picking one of several row layouts by each item's view
 * type. The constructor registers each type number against a layout. The base adapter then calls
 * convert for each row to fill in the title, source name and click target, and to start Glide
 * loads for as many thumbnails as that layout shows. Every image load is forced to a fixed 50 by
 * 35 dp size, recomputed on each bind. Types 0, 1 and 2 share single-image binding, types 3 and 5
 * bind three images, and types 10, 11 and 12 bind two.
 */
package com.hh.ggr.ui.discovery.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hh.ggr.R;
import com.hh.ggr.ui.discovery.bean.response.model.Article;
import com.hh.ggr.ui.discovery.bean.response.model.Thumbnail;
import com.hh.ggr.view.adapter.brvahadapter.BaseMultiItemQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

/**
 * Each type number handled in convert is registered with a layout in the constructor, so the two
 * lists must be kept in step when a type is added.
 */
public class UcNewsAdapter extends BaseMultiItemQuickAdapter<Article, BaseViewHolder> {

    /**
     * Context supplied by the caller; Glide requests are scoped to it, while the dp-to-pixel
     * conversion in convert uses the base class's mContext instead.
     */
    private Context context;

    /**
     * View type numbers that convert switches on and that double as the keys given to addItemType;
     * the set has gaps, such as 4 and 7 to 9.
     */
    private final int TYPE_0 = 0;
    private final int TYPE_1 = 1;
    private final int TYPE_2 = 2;
    private final int TYPE_3 = 3;
    private final int TYPE_5 = 5;
    private final int TYPE_6 = 6;
    private final int TYPE_10 = 10;
    private final int TYPE_11 = 11;
    private final int TYPE_12 = 12;
    private final int TYPE_27 = 27;

    public static final String TAG = "TT22";

    /**
     * Universal Image Loader options with disk caching on, EXIF orientation honoured and RGB_565
     * decoding, which stores 2 bytes per pixel with no alpha instead of 4.
     */
    DisplayImageOptions options;

    public UcNewsAdapter(Context context, List<Article> data) {
        super(data);
        this.context = context;
        options = new DisplayImageOptions.Builder()
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        // Types 0 and 1 share item_uc_news. An exception from any call is discarded, so only the
        // registrations made before it take effect.
        try {
            addItemType(TYPE_0, R.layout.item_uc_news);
            addItemType(TYPE_1, R.layout.item_uc_news);
            addItemType(TYPE_2, R.layout.item_uc_news1);
            addItemType(TYPE_3, R.layout.item_uc_news3);
            addItemType(TYPE_5, R.layout.item_uc_news2);
            addItemType(TYPE_6, R.layout.item_uc_news6);
            addItemType(TYPE_10, R.layout.item_uc_news10);
            addItemType(TYPE_11, R.layout.item_uc_news11);
            addItemType(TYPE_12, R.layout.item_uc_news12);
            addItemType(TYPE_27, R.layout.item_uc_news27);
        } catch (Exception e) {

        }
    }

    /**
     * helper.getItemViewType() tells which registered layout was inflated for this row, and so
     * which views exist to be filled.
     */
    @Override
    protected void convert(BaseViewHolder helper, Article item) {

        // Converts 50 dp and 35 dp to pixels for the screen density, truncating toward zero: at
        // density 1.5 this gives 75 and 52 (from 52.5), at 3.0 it gives 150 and 105. The results
        // are passed to Glide's override, so images are decoded at that size.
        int mSize50 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                50, mContext.getResources().getDisplayMetrics());
        int mSize35 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                35, mContext.getResources().getDisplayMetrics());

        ImageView thumbnails = helper.getView(R.id.thumbnails);
        ImageView thumbnails2 = helper.getView(R.id.thumbnails2);
        ImageView thumbnails3 = helper.getView(R.id.thumbnails3);

        // Each case touches only views its own layout defines; a type with no case here leaves the
        // row unbound.
        switch (helper.getItemViewType()) {
            // Types 0, 1 and 2 bind identically: title, click target, source name and at most the
            // first thumbnail.
            case TYPE_0:
                helper.setText(R.id.tv_title, item.getTitle());
                // Registers the row's item view so that taps on it are reported through the
                // adapter's child-click handling.
                helper.addOnClickListener(R.id.item);
                helper.setText(R.id.source_name, item.getSourceName());

                // Assumes getThumbnails() returns a non-null list. Visibility is set in both
                // branches because holders are recycled: a row reused from an item without images
                // must be shown again, and one reused from an item with images must be hidden.
                if (item.getThumbnails().size() > 0) {
                    helper.setVisible(R.id.thumbnails, true);
                    // Calling into() on a recycled ImageView replaces any earlier Glide request
                    // still pending for that view.
                    Glide.with(context)
                            .load(item.getThumbnails().get(0).getUrl())
                            .override(mSize50, mSize35)
                            .into((ImageView) helper.getView(R.id.thumbnails));
                } else {
                    helper.setVisible(R.id.thumbnails, false);
                }
                break;
            case TYPE_1:
                helper.setText(R.id.tv_title, item.getTitle());
                helper.addOnClickListener(R.id.item);
                helper.setText(R.id.source_name, item.getSourceName());

                if (item.getThumbnails().size() > 0) {
                    helper.setVisible(R.id.thumbnails, true);
                    Glide.with(context)
                            .load(item.getThumbnails().get(0).getUrl())
                            .override(mSize50, mSize35)
                            .into((ImageView) helper.getView(R.id.thumbnails));
                } else {
                    helper.setVisible(R.id.thumbnails, false);
                }
                break;
            case TYPE_2:
                helper.setText(R.id.tv_title, item.getTitle());
                helper.addOnClickListener(R.id.item);
                helper.setText(R.id.source_name, item.getSourceName());

                if (item.getThumbnails().size() > 0) {
                    helper.setVisible(R.id.thumbnails, true);
                    Glide.with(context)
                            .load(item.getThumbnails().get(0).getUrl())
                            .override(mSize50, mSize35)
                            .into((ImageView) helper.getView(R.id.thumbnails));
                } else {
                    helper.setVisible(R.id.thumbnails, false);
                }
                break;
            case TYPE_3:
                // Title and click target only; this layout gets no source name.
                helper.setText(R.id.tv_title, item.getTitle());
                helper.addOnClickListener(R.id.item);

                // Entries 0, 1 and 2 are read, so this layout expects at least three thumbnails;
                // with fewer, no image is loaded.
                if (item.getThumbnails().size() > 2) {
                    Glide.with(context)
                            .load(item.getThumbnails().get(0).getUrl())
                            .override(mSize50, mSize35)
                            .into((ImageView) helper.getView(R.id.thumbnails));

                    Glide.with(context)
                            .load(item.getThumbnails().get(1).getUrl())
                            .override(mSize50, mSize35)
                            .into((ImageView) helper.getView(R.id.thumbnails2));

                    Glide.with(context)
                            .load(item.getThumbnails().get(2).getUrl())
                            .override(mSize50, mSize35)
                            .into((ImageView) helper.getView(R.id.thumbnails3));
                }
                break;
            case TYPE_5:
                helper.setText(R.id.tv_title, item.getTitle());
                helper.addOnClickListener(R.id.item);

                // Same three-image rule as type 3, but bound into the item_uc_news2 layout.
                if (item.getThumbnails().size() > 2) {
                    Glide.with(context)
                            .load(item.getThumbnails().get(0).getUrl())
                            .override(mSize50, mSize35)
                            .into((ImageView) helper.getView(R.id.thumbnails));

                    Glide.with(context)
                            .load(item.getThumbnails().get(1).getUrl())
                            .override(mSize50, mSize35)
                            .into((ImageView) helper.getView(R.id.thumbnails2));

                    Glide.with(context)
                            .load(item.getThumbnails().get(2).getUrl())
                            .override(mSize50, mSize35)
                            .into((ImageView) helper.getView(R.id.thumbnails3));
                }
                break;
            case TYPE_6:
                // Image-only layout: no title or source text is set, only the first thumbnail when
                // at least one exists.
                helper.addOnClickListener(R.id.item);
                if (item.getThumbnails().size() > 0) {
                    Glide.with(context)
                            .load(item.getThumbnails().get(0).getUrl())
                            .override(mSize50, mSize35)
                            .into((ImageView) helper.getView(R.id.thumbnails));
                }
                break;
            case TYPE_10:
                helper.setText(R.id.tv_title, item.getTitle());
                helper.addOnClickListener(R.id.item);
                // Reads entries 0 and 1, so the images are loaded only when at least two
                // thumbnails are present.
                if (item.getThumbnails().size() > 1) {
                    Glide.with(context)
                            .load(item.getThumbnails().get(0).getUrl())
                            .override(mSize50, mSize35)
                            .into((ImageView) helper.getView(R.id.thumbnails));

                    Glide.with(context)
                            .load(item.getThumbnails().get(1).getUrl())
                            .override(mSize50, mSize35)
                            .into((ImageView) helper.getView(R.id.thumbnails2));
                }
                break;
            case TYPE_11:
                helper.setText(R.id.tv_title, item.getTitle());
                helper.addOnClickListener(R.id.item);

                // Types 11 and 12 repeat the two-image binding of type 10 in their own layouts.
                if (item.getThumbnails().size() > 1) {
                    Glide.with(context)
                            .load(item.getThumbnails().get(0).getUrl())
                            .override(mSize50, mSize35)
                            .into((ImageView) helper.getView(R.id.thumbnails));

                    Glide.with(context)
                            .load(item.getThumbnails().get(1).getUrl())
                            .override(mSize50, mSize35)
                            .into((ImageView) helper.getView(R.id.thumbnails2));
                }
                break;
            case TYPE_12:
                helper.setText(R.id.tv_title, item.getTitle());
                helper.addOnClickListener(R.id.item);

                if (item.getThumbnails().size() > 1) {
                    Glide.with(context)
                            .load(item.getThumbnails().get(0).getUrl())
                            .override(mSize50, mSize35)
                            .into((ImageView) helper.getView(R.id.thumbnails));

                    Glide.with(context)
                            .load(item.getThumbnails().get(1).getUrl())
                            .override(mSize50, mSize35)
                            .into((ImageView) helper.getView(R.id.thumbnails2));
                }
                break;
            case TYPE_27:
                // Only the title is bound; no click target is registered, so taps on this row are
                // not reported through the adapter's child-click handling.
                helper.setText(R.id.tv_title, item.getTitle());
                break;
        }
    }
}

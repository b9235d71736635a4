/*
 * Binds the user's image entries into a list. Each row shows a title, a review-status label
 * derived from the status code, and the image loaded with Glide, falling back to a placeholder
 * drawable when the path is null or loading fails. Tapping the image hands the item id and that
 * row's image and status-label views to the AddImageListener.
 */
package com.hh.ggr.ui.tag.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hh.ggr.R;
import com.hh.ggr.ui.tag.bean.MyHaveTagsBean;
import com.hh.ggr.view.adapter.brvahadapter.BaseQuickAdapter;
import com.hh.ggr.view.adapter.brvahadapter.BaseViewHolder;

public class MineJoinImageAdapter extends BaseQuickAdapter<MyHaveTagsBean.ImgBean, BaseViewHolder> {
    private AddImageListener listener;
    private Context context;

    public MineJoinImageAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    public void setListener(AddImageListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyHaveTagsBean.ImgBean item) {
        try {
            ImageView imageView = helper.getView(R.id.img_tag);
            TextView tvHint = helper.getView(R.id.tv_is_pass);
            helper.setText(R.id.tv_tag_title,item.getTitle())
                    .setText(R.id.tv_is_pass,getHintTitle(item.getStatus()));
            // A null image path loads the placeholder drawable itself; error() shows the same
            // drawable when loading fails.
            Glide.with(context).load(item.getImg() != null ? item.getImg() : R.drawable.pic_add_tag_img).error(R.drawable.pic_add_tag_img).into((ImageView) helper.getView(R.id.img_tag));
            // A new click listener is set on each bind, replacing the one left from whatever item
            // this recycled view showed before.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.sendImgCallBack(item.getId(), imageView,tvHint);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Maps status codes 0 to 3 to fixed labels meaning not uploaded, not passed, passed and under
     * review; any other code gives an empty label.
     */
    private String getHintTitle(int status){
        String hintTitle="";
        switch (status){
            case 0:
                hintTitle="未上传";
                break;
            case 1:
                hintTitle="未通过";
                break;
            case 2:
                hintTitle="已通过";
                break;
            case 3:
                hintTitle="审核中";
                break;
            default:
                break;
        }
        return hintTitle;
    }

    /**
     * Receives the tapped item's id together with the row's image view and status-label view.
     */
    public interface AddImageListener {
        void sendImgCallBack(int id,ImageView imageView,TextView tvHint);
    }
}

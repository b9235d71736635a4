/*
 * Shows a grid of picked bitmaps followed by one "add" cell while the list holds fewer than
 * maxImages entries. Tapping the add cell opens a bottom dialog whose camera and album rows call
 * the registered ClickListner with that cell's position, and each image cell's delete button calls
 * deleteImg with its own position. The caller owns the bitmap list and hands a new one over
 * through notifyDataSetChanged(List), after which getCount and getView read it. The delete button
 * calls the listener without a null check, so setlistner must be called before rows can be tapped.
 */
package com.hh.ggr.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hh.ggr.R;
import com.hh.ggr.view.MyGridView;

import java.util.List;


public class GridViewAddImgesAdpter extends BaseAdapter {
    private List<Bitmap> datas;
    private LayoutInflater inflater;
    /**
     * Whether image cells show their delete button; it takes effect on the next getView.
     */
    private boolean visable = true;
    private int maxImages = 3;
    private Context context;
    private  ClickListner listner;
    public GridViewAddImgesAdpter(List<Bitmap> datas, Context context) {
        this.datas = datas;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setCancelVisable(boolean i){
        visable = i;
    }

    public int getMaxImages() {
        return maxImages;
    }

    public void setMaxImages(int maxImages) {
        this.maxImages = maxImages;
    }

    @Override
    public int getCount() {
        // The add cell is appended only below the limit: with maxImages 3, two bitmaps give 3
        // cells and three bitmaps also give 3 with no add cell, while a null list gives the single
        // add cell.
        int d = datas == null ? 0 : datas.size();
        if (d < maxImages)
            d++;
        return d;
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    public void notifyDataSetChanged(List<Bitmap> datas){
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (convertView == null){
            convertView = inflater.inflate(R.layout.item_published_grida, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // During a MyGridView measure pass with isOnMeasure set, the view is returned unbound, so
        // no listeners or backgrounds are touched.
        if (viewGroup instanceof MyGridView && ((MyGridView)viewGroup).isOnMeasure)
            return convertView;
        if (datas != null && position < datas.size())
        {
            holder.ivimage.setBackground(new BitmapDrawable(datas.get(position)));
            // A recycled view may have been the add cell, so its dialog listener is removed here.
            holder.ivimage.setOnClickListener(null);
            if (visable){
                holder.btdel.setVisibility(View.VISIBLE);
            }else {
                holder.btdel.setVisibility(View.GONE);
            }
            holder.btdel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is checked again at click time because the list can have shrunk
                    // since this cell was bound.
                    if (position < datas.size())
                    {
                        listner.deleteImg(position);
                    }
                }
            });
        } else
        {
            holder.ivimage.setBackgroundResource(R.drawable.upimage);
            holder.ivimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showTipPopupWindow(position);
                }
            });
            holder.ivimage.setScaleType(ImageView.ScaleType.FIT_XY);
            holder.btdel.setVisibility(View.GONE);
        }
        return convertView;
    }

    public List<Bitmap> getDatas() {
        return datas;
    }

    public class ViewHolder {
        public final ImageView ivimage;
        public final Button btdel;
        public final View root;
        public ViewHolder(View rootJ) {
            this.ivimage = (ImageView) rootJ.findViewById(R.id.iv_image);
            this.btdel = (Button) rootJ.findViewById(R.id.bt_del);
            this.root = rootJ;
        }
    }

    public void setlistner(ClickListner listner){
        this.listner = listner;
    }

    /**
     * Builds a bottom-anchored dialog from bottom_dialog with three rows: "take photo" maps to
     * toTake, "choose from phone album" to toSelect, and the third row only closes the dialog. The
     * first two dismiss without a callback when no listener is set.
     */
    public void showTipPopupWindow(final int position) {
        final Dialog popupWindow = new Dialog(context, R.style.DhDialogStyle);
        LinearLayout mRcallView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.bottom_dialog, null);
        popupWindow.setContentView(mRcallView);
        Window dialogWindow = popupWindow.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        TextView dialogNumberView = (TextView) mRcallView.findViewById(R.id.dialog_number_view);
        TextView dialogNavi1View = (TextView) mRcallView.findViewById(R.id.dialog_navi1_view);
        TextView dialogKefuView = (TextView) mRcallView.findViewById(R.id.dialog_navi2_view);
        mRcallView.findViewById(R.id.navi1_layout).setVisibility(View.VISIBLE);
        dialogNumberView.setText("拍照");
        dialogNavi1View.setText("从手机相册选择");
        mRcallView.findViewById(R.id.dialog_call_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listner == null){
                    popupWindow.dismiss();
                    return;
                }
                listner.toTake(position);
                popupWindow.dismiss();
            }
        });
        mRcallView.findViewById(R.id.dialog_navi1_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listner == null){
                    popupWindow.dismiss();
                    return;
                }

                listner.toSelect(position);
                popupWindow.dismiss();
            }
        });
        mRcallView.findViewById(R.id.dialog_navi2_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setCanceledOnTouchOutside(true);
        popupWindow.getWindow().setWindowAnimations(R.style.Dialog_anim);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = -80;
        // The dialog spans the screen width minus 20 pixels, and it sits 80 pixels off the default
        // y position.
        lp.width = context.getResources().getDisplayMetrics().widthPixels - 20;
        // measure(0, 0) passes UNSPECIFIED specs in both dimensions, so the height is the
        // content's natural height rather than one bounded by the screen.
        mRcallView.measure(0, 0);
        lp.height = mRcallView.getMeasuredHeight();

        lp.alpha = 9f;
        dialogWindow.setAttributes(lp);
        popupWindow.show();
    }

    /**
     * Each method receives the adapter position of the tapped cell.
     */
    public interface ClickListner{
        void toTake(int i);
        void toSelect(int i);
        void deleteImg(int i);
    }
}

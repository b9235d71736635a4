/*
 * Splits one shared list of category items into grid pages of eight, with each adapter instance
 * showing only the page given by mIndex. Every grid position maps to the absolute list index
 * mIndex * 8 + position, and getCount, getItem, getItemId and getView all use that mapping. Taps
 * are reported through OnClickView with the absolute index and the page, so setClickView must be
 * called before any cell can be tapped.
 */
package com.hh.ggr.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hh.ggr.R;
import com.hh.ggr.ui.home.bean.GoldCompanyTypes;

import java.util.List;

/**
 * 首页 gridView 适配器
 */
public class GridViewAdapter extends BaseAdapter {

    private LayoutInflater mLayoutInflater;
    private List<GoldCompanyTypes.ListBean> mDatas;
    private Context context;
    private int mIndex;//页数下标,表示第几页
    private int mPageSize;//每页显示数
    private int clickPosition;
    private int columnWidth;

    class ViewHolder {
        public ImageView imgTitle;
        public TextView tvTitle;
    }

    public void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
    }

    /**
     * 点击接口
     */
    public interface OnClickView {
        /**
         * pos is the absolute index into the full list rather than the position within the page,
         * and index is the page number.
         */
        void onClickItemListener(int pos, int index);
    }

    private OnClickView clickView;

    public void setClickView(OnClickView clickView) {
        this.clickView = clickView;
    }

    /**
     * @param columnWidth 列宽
     * @param mIndex      页数下标,表示第几页，从0开始
     */
    public GridViewAdapter(Context context, List<GoldCompanyTypes.ListBean> mDatas, int columnWidth, int mIndex) {
        this.context = context;
        this.mDatas = mDatas;
        mLayoutInflater = LayoutInflater.from(context);
        this.mIndex = mIndex;
        // Both constructors fix the page size at 8, so the getCount arithmetic assumes eight cells
        // per page.
        mPageSize = 8;
        this.columnWidth = columnWidth;
    }

    /**
     * @param mIndex  页数下标,表示第几页，从0开始
     */
    public GridViewAdapter(Context context, List<GoldCompanyTypes.ListBean> mDatas, int mIndex) {
        this.context = context;
        this.mDatas = mDatas;
        mLayoutInflater = LayoutInflater.from(context);
        this.mIndex = mIndex;
        mPageSize = 8;
    }

    /**
     * Full pages report 8 cells, and the last page reports only the remainder. With 19 items, page
     * 0 shows 8 because 19 > 8, while page 2 shows 19 - 16 = 3 because 19 is not greater than 24.
     */
    @Override
    public int getCount() {
        //最后一页只显示剩余的条目
        return mDatas.size() > (mIndex + 1) * mPageSize ? mPageSize : (mDatas.size() - mIndex * mPageSize);
    }

    @Override
    public Object getItem(int position) {
        // Offsets the in-page position by the page start, so position 2 on page 1 reads item 10.
        return mDatas.get(mIndex * mPageSize + position);
    }

    @Override
    public long getItemId(int position) {
        return mIndex * mPageSize + position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.home_gridview_item,
                    parent, false);
            vh = new ViewHolder();
            vh.imgTitle = (ImageView) convertView.findViewById(R.id.title_img);
            vh.tvTitle = (TextView) convertView.findViewById(R.id.title);
            convertView.setTag(vh);
        } else {

            vh = (ViewHolder) convertView.getTag();
        }
        // The absolute index is computed once and captured by the listener, so a tap reports the
        // item this view currently shows.
        final int pos = position + mIndex * mPageSize;
        vh.tvTitle.setText(mDatas.get(pos).getName());
        Glide.with(parent.getContext())
                .load(mDatas.get(pos).getIcon())
                .into(vh.imgTitle);
        // The listener is set again on every call, so a recycled convertView does not keep
        // reporting the position it had before.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                clickView.onClickItemListener(pos, mIndex);
            }
        });
        return convertView;
    }

}

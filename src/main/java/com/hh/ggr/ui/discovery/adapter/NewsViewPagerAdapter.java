/*
 * Builds one NewsFragmentDetail per news channel and passes the channel id as a string; the page
 * count is the size of the channel list.
 */
package com.hh.ggr.ui.discovery.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.view.ViewGroup;

import com.hh.ggr.ui.discovery.bean.response.model.ChannelInfo;
import com.hh.ggr.ui.discovery.fragment.NewsFragmentDetail;
import com.hh.ggr.view.adapter.GroupFragmentPagerAdapter;

import java.util.List;

public class NewsViewPagerAdapter extends GroupFragmentPagerAdapter {

    public NewsViewPagerAdapter(FragmentManager fm, List<ChannelInfo> channels, Context context) {
        super(fm);
        this.fm = fm;
        this.channels = channels;
        this.context = context;
    }

    private FragmentManager fm;

    private Context context;

    /**
     * Holds the id of the channel most recently passed to instantiateItem; getItem reads it
     * instead of its own position argument.
     */
    private long id = 100 ;

    private List<ChannelInfo> channels;

    @Override
    public Fragment getItem(int position) {
       return NewsFragmentDetail.newInstance(String.valueOf(id));
    }

    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The id is stored before delegating to the base class, so a getItem call made during that
        // delegation builds the fragment for this channel, e.g. a channel with id 7 gets
        // newInstance("7").
        id = channels.get(position).getId();
        return super.instantiateItem(container, position);
    }
}

/*
 * Response bean adding a list of ChannelInfo entries to BaseResponse, with a toString that prints
 * that list.
 */
package com.hh.ggr.ui.discovery.bean.response;

import com.hh.ggr.ui.discovery.bean.response.model.ChannelInfo;

import java.util.ArrayList;
import java.util.List;

public class ChannelsResponse extends BaseResponse{

    /**
     * Starts as an empty list, so getChannel returns non-null unless setChannel is given null.
     */
    private List<ChannelInfo> channel = new ArrayList<>();

    public List<ChannelInfo> getChannel() {
        return channel;
    }

    public void setChannel(List<ChannelInfo> channel) {
        this.channel = channel;
    }

    @Override
    public String toString() {
        return "ChannelsResponse{" +
                "channel=" + channel +
                '}';
    }
}

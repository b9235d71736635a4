/*
 * Holds one channel's fields as filled from a response: identity, colour, icon and name, default,
 * fixed and subscribed flags, an operating slot with start and end times, forced-insert settings,
 * sub-channel style, guide text and timestamp, plus untyped lists of sub-channels and bubbles. It
 * is a plain bean with a getter and setter per field and a toString listing every field. It
 * extends BaseResponse and overrides its status accessors, so status means this channel's own
 * field.
 */
package com.hh.ggr.ui.discovery.bean.response.model;

import com.hh.ggr.ui.discovery.bean.response.BaseResponse;

import java.util.List;

public class ChannelInfo extends BaseResponse{

    /**
     * Kept as a long; toString prints it unquoted, while the string fields are printed inside
     * single quotes.
     */
    private long id;
    /*频道状态. -1:退订;1:订阅;2:已删除*/
    private int status;

    /*频道颜色*/
    private String color;
    /*频道图标*/
    private String icon;
    /*频道名*/
    private String name;
    /*频道是否默认，是:1，否:0*/
    private boolean is_default;
    /*频道是否固定。不可删除，是:1，否:0*/
    private boolean is_fixed;
    /*运营位类型*/
    private String op_mark_type;
    /*运营位*/
    private String op_mark;
    /*运营开始时间*/
    private int op_mark_stm;
    /*运营结束时间*/
    private int op_mark_etm;
    /*新增频道无普通流时，是否强插运营模块，有:1，无:0*/
    private boolean force_insert;
    /*强插开关打开后，数秒后展现*/
    private int force_insert_time;
    /*请求发文策略*/
    private int publish_strategy;
    /*频道子频道样式。枚举值。0：不支持,1:样式1。*/
    private int sub_channel_style;
    /*引导类型。0:无,1:文字类型引导*/
    private int guide_mark_type;
    /*引导内容。guide_mark_type取0时，此字段为空，取1时，此字段为关键词。*/
    private String guide_mark_val;
    /*引导标志时间戳。泡泡提示. n月前n天前n周前n分钟前*/
    private int guide_mark_timestamp;
    /*最大循环次数*/
    private int repeat_count;
    /*是否已订阅。是:1，否:0*/
    private boolean is_subscribed;
    /*频道的子频道*/
    private List<?> sub_channels;
    /*泡泡列表*/
    private List<?> bubbles;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Overrides the BaseResponse accessor, so code holding this object as a BaseResponse reads
     * this class's own status field.
     */
    @Override
    public int getStatus() {
        return status;
    }

    /**
     * Stores any int without a range check, so values beyond the documented ones are kept as
     * given.
     */
    @Override
    public void setStatus(int status) {
        this.status = status;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Getter names keep the field's is_ prefix, giving isIs_default; renaming it would change the
     * bean property name seen by reflection-based tools.
     */
    public boolean isIs_default() {
        return is_default;
    }

    public void setIs_default(boolean is_default) {
        this.is_default = is_default;
    }

    public boolean isIs_fixed() {
        return is_fixed;
    }

    public void setIs_fixed(boolean is_fixed) {
        this.is_fixed = is_fixed;
    }

    public String getOp_mark_type() {
        return op_mark_type;
    }

    public void setOp_mark_type(String op_mark_type) {
        this.op_mark_type = op_mark_type;
    }

    public String getOp_mark() {
        return op_mark;
    }

    public void setOp_mark(String op_mark) {
        this.op_mark = op_mark;
    }

    /**
     * op_mark_stm and op_mark_etm are plain ints with no ordering check, so an end before the
     * start is stored as given.
     */
    public int getOp_mark_stm() {
        return op_mark_stm;
    }

    public void setOp_mark_stm(int op_mark_stm) {
        this.op_mark_stm = op_mark_stm;
    }

    public int getOp_mark_etm() {
        return op_mark_etm;
    }

    public void setOp_mark_etm(int op_mark_etm) {
        this.op_mark_etm = op_mark_etm;
    }

    public boolean isForce_insert() {
        return force_insert;
    }

    public void setForce_insert(boolean force_insert) {
        this.force_insert = force_insert;
    }

    /**
     * Returns the stored int with no unit conversion; it is meant to matter only when force_insert
     * is on.
     */
    public int getForce_insert_time() {
        return force_insert_time;
    }

    public void setForce_insert_time(int force_insert_time) {
        this.force_insert_time = force_insert_time;
    }

    public int getPublish_strategy() {
        return publish_strategy;
    }

    public void setPublish_strategy(int publish_strategy) {
        this.publish_strategy = publish_strategy;
    }

    public int getSub_channel_style() {
        return sub_channel_style;
    }

    public void setSub_channel_style(int sub_channel_style) {
        this.sub_channel_style = sub_channel_style;
    }

    public int getGuide_mark_type() {
        return guide_mark_type;
    }

    public void setGuide_mark_type(int guide_mark_type) {
        this.guide_mark_type = guide_mark_type;
    }

    /**
     * The getter returns whatever was stored, whatever guide_mark_type holds; nothing here ties
     * the two fields together.
     */
    public String getGuide_mark_val() {
        return guide_mark_val;
    }

    public void setGuide_mark_val(String guide_mark_val) {
        this.guide_mark_val = guide_mark_val;
    }

    public int getGuide_mark_timestamp() {
        return guide_mark_timestamp;
    }

    public void setGuide_mark_timestamp(int guide_mark_timestamp) {
        this.guide_mark_timestamp = guide_mark_timestamp;
    }

    public int getRepeat_count() {
        return repeat_count;
    }

    public void setRepeat_count(int repeat_count) {
        this.repeat_count = repeat_count;
    }

    public boolean isIs_subscribed() {
        return is_subscribed;
    }

    public void setIs_subscribed(boolean is_subscribed) {
        this.is_subscribed = is_subscribed;
    }

    /**
     * Wildcard list: its elements are untyped, so callers must cast each entry. It is null until
     * set, since no default is assigned.
     */
    public List<?> getSub_channels() {
        return sub_channels;
    }

    public void setSub_channels(List<?> sub_channels) {
        this.sub_channels = sub_channels;
    }

    /**
     * Likewise unset by default, so it stays null until setBubbles is called or a parser fills it.
     */
    public List<?> getBubbles() {
        return bubbles;
    }

    public void setBubbles(List<?> bubbles) {
        this.bubbles = bubbles;
    }

    /**
     * A null string prints as 'null' inside quotes, and each list prints through its own toString,
     * or as null.
     */
    @Override
    public String toString() {
        return "ChannelInfo{" +
                "id=" + id +
                ", status=" + status +
                ", color='" + color + '\'' +
                ", icon='" + icon + '\'' +
                ", name='" + name + '\'' +
                ", is_default=" + is_default +
                ", is_fixed=" + is_fixed +
                ", op_mark_type='" + op_mark_type + '\'' +
                ", op_mark='" + op_mark + '\'' +
                ", op_mark_stm=" + op_mark_stm +
                ", op_mark_etm=" + op_mark_etm +
                ", force_insert=" + force_insert +
                ", force_insert_time=" + force_insert_time +
                ", publish_strategy=" + publish_strategy +
                ", sub_channel_style=" + sub_channel_style +
                ", guide_mark_type=" + guide_mark_type +
                ", guide_mark_val='" + guide_mark_val + '\'' +
                ", guide_mark_timestamp=" + guide_mark_timestamp +
                ", repeat_count=" + repeat_count +
                ", is_subscribed=" + is_subscribed +
                ", sub_channels=" + sub_channels +
                ", bubbles=" + bubbles +
                '}';
    }
}

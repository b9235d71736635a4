package com.hh.ggr.ui.tag.bean;

import java.io.Serializable;

/**
 * A chosen category tag with its amount, as the category picker hands it back and as an order's
 * task list sends it. Serializable because lists of them travel in Intent extras.
 */
public class AddobjBean implements Serializable {
    public String tname;//标签名
    public int amount;//数量
    public int tid;//标签id
    public int id;//所属菜单id
    public String type;//保险工种类型,"" 为不可投保
    public String career_type;//职业代码
    public String work_type_cagt;//工种大类(所属菜单名)
    public String high;//"1" 可选高空作业

    public AddobjBean(String tname, int amount, int tid) {
        this.tname = tname;
        this.amount = amount;
        this.tid = tid;
    }

    public AddobjBean(String tname, int amount, int tid, int id) {
        this(tname, amount, tid);
        this.id = id;
    }

    public AddobjBean(String tname, int amount, int tid, int id, String type, String career_type,
                      String work_type_cagt, String high) {
        this(tname, amount, tid, id);
        this.type = type;
        this.career_type = career_type;
        this.work_type_cagt = work_type_cagt;
        this.high = high;
    }
}

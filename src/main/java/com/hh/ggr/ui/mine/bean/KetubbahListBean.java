package com.hh.ggr.ui.mine.bean;

import java.util.List;

/**
 * The guarantee deposit (v3/order/ketubbahList): the amount held and a page of its records.
 */
public class KetubbahListBean {
    private String money;
    private List<ListBean> list;

    public String getMoney() {
        return money;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * type 0 money out, otherwise money in.
     */
    public static class ListBean {
        private String name;
        private String created_at;
        private int type;
        private String amount;

        public String getName() {
            return name;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getType() {
            return type;
        }

        public String getAmount() {
            return amount;
        }
    }
}

package com.hh.ggr.ui.mine.bean;

import java.util.List;

/**
 * A page of wallet or advertising-coin records (v3/user/myExpense).
 */
public class AdvertisingDetailInfo {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * type "1" income, "0" expense; amount is a number as text; wid is the withdrawal id (0 for
     * records that are not withdrawals).
     */
    public static class ListBean {
        private String tname;
        private String created_at;
        private String type;
        private String amount;
        private int wid;

        public String getTname() {
            return tname;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getType() {
            return type;
        }

        public String getAmount() {
            return amount;
        }

        public int getWid() {
            return wid;
        }
    }
}

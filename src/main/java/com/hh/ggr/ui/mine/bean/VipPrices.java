package com.hh.ggr.ui.mine.bean;

import java.util.List;

/**
 * The VIP plans on sale (v3/user/vipPrice).
 */
public class VipPrices {
    private List<PricesBean> prices;

    public List<PricesBean> getPrices() {
        return prices;
    }

    /**
     * Prices are whole numbers as text; level is the plan sent when paying.
     */
    public static class PricesBean {
        private String level;
        private String periodNum;
        private String periodUnit;
        private String originPrice;
        private String currentPrice;

        public String getLevel() {
            return level;
        }

        public String getPeriodNum() {
            return periodNum;
        }

        public String getPeriodUnit() {
            return periodUnit;
        }

        public String getOriginPrice() {
            return originPrice;
        }

        public String getCurrentPrice() {
            return currentPrice;
        }
    }
}

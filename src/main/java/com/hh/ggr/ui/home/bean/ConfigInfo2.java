/*
 * Groups two parts of one configuration reply: a PricesBean with one price text per worker level,
 * and an InsuranceBean with the scheme list plus career code and type category text. Its
 * InsuSchemeBean is a separate type from ConfigInfo.InsuSchemeBean despite equal fields, so lists
 * of one can't be assigned to the other.
 */
package com.hh.ggr.ui.home.bean;

import java.util.List;

/**
 * 发单配置: prices per worker level and the insurance schemes.
 */
public class ConfigInfo2 {
    private PricesBean prices;
    private InsuranceBean insurance;

    public PricesBean getPrices() {
        return prices;
    }

    public InsuranceBean getInsurance() {
        return insurance;
    }

    /**
     * Day prices as numeric text.
     */
    public static class PricesBean {
        /**
         * Prices stay text, so parse them before arithmetic; for example, silver "80" for 3 days
         * is 240.
         */
        private String diamond;
        private String gold;
        private String silver;
        private String bronze;

        public String getDiamond() {
            return diamond;
        }

        public String getGold() {
            return gold;
        }

        public String getSilver() {
            return silver;
        }

        public String getBronze() {
            return bronze;
        }
    }

    public static class InsuranceBean {
        private List<InsuSchemeBean> insuScheme;
        private String careerCode;
        private String typeCatg;

        public List<InsuSchemeBean> getInsuScheme() {
            return insuScheme;
        }

        public String getCareerCode() {
            return careerCode;
        }

        public String getTypeCatg() {
            return typeCatg;
        }

        /**
         * 保险方案; ins_price is the price per person per day.
         */
        public static class InsuSchemeBean {
            private String title;
            /**
             * The insurance total scales by people and days: ins_price 5 with 2 people for 3 days
             * gives 30.
             */
            private int ins_price;
            private String code;

            public String getTitle() {
                return title;
            }

            public int getIns_price() {
                return ins_price;
            }

            public String getCode() {
                return code;
            }
        }
    }
}

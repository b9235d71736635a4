package com.hh.ggr.ui.home.bean;

import java.util.List;

/**
 * 地图订单
 */
public class HomeMapOrderBean {
    /**
     * The orders shown on the map; no caller reads the list itself, so it has no getter.
     */
    private List<ListBean> list;

    public static class ListBean {
        private OrderInfoBean orderInfo;

        public OrderInfoBean getOrderInfo() {
            return orderInfo;
        }

        /**
         * Coordinates arrive as numeric text.
         */
        public static class OrderInfoBean {
            private String locationLat;
            private String locationLon;
            private String money;
            private List<TaskBean> task;

            public String getLocationLat() {
                return locationLat;
            }

            public String getLocationLon() {
                return locationLon;
            }

            public String getMoney() {
                return money;
            }

            public List<TaskBean> getTask() {
                return task;
            }

            public static class TaskBean {
                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}

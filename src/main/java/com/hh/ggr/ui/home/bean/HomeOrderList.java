/*
 * Models the home order feed: list holds entries whose int type decides both the row layout,
 * through getItemType, and which ItemBean fields the parser filled. Nothing here checks that type
 * and content agree. A row adapter has to read only the fields its type promises and expect null
 * or 0 for the rest.
 */
package com.hh.ggr.ui.home.bean;

import com.hh.ggr.view.adapter.brvahadapter.entity.MultiItemEntity;

import java.util.List;

/**
 * 首页订单列表. Each entry is an order (type 1) or an ad (type 2).
 */
public class HomeOrderList {
    /**
     * Null when the response carries no list, so iterate only after a null check.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * The view type of the row is the entry type, so getItemType returns type.
     */
    public static class ListBean implements MultiItemEntity {
        /**
         * Values other than 1 and 2 are not rejected here; such a row reaches the adapter with its
         * type unchanged and asks it for a layout it may not have.
         */
        private int type;
        private ItemBean item;

        public int getType() {
            return type;
        }

        public ItemBean getItem() {
            return item;
        }

        @Override
        public int getItemType() {
            return type;
        }

        /**
         * An order row fills order and user; an ad row fills imgUrl and redirectUrl.
         */
        public static class ItemBean {
            /**
             * For an ad row these two stay null, and for an order row imgUrl and redirectUrl stay
             * null, so choose the branch by the entry type, not by probing fields.
             */
            private OrderBean order;
            private UserBean user;
            private String imgUrl;
            private String redirectUrl;

            public OrderBean getOrder() {
                return order;
            }

            public UserBean getUser() {
                return user;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getRedirectUrl() {
                return redirectUrl;
            }

            public static class OrderBean {
                private int id;
                /**
                 * orderType 1 找工人, 3 需求
                 */
                private int orderType;
                /**
                 * snatchType 2 and 3 mark an order with a chosen taker
                 */
                private int snatchType;
                /**
                 * Kept as raw text; this bean gives it no meaning of its own.
                 */
                private String payType;
                /**
                 * Decimal text such as "120.00".
                 */
                private String totalMoney;
                /**
                 * This order's own type text, unrelated to the int entry type on the enclosing
                 * ListBean.
                 */
                private String type;
                /**
                 * amount and days are ints that read 0 when absent, which looks the same as a real
                 * zero.
                 */
                private int amount;
                private int days;
                private String location;
                /**
                 * Start time as text in whatever form the response sends; nothing here parses it.
                 */
                private String startTime;
                /**
                 * Kilometres; a number, as the adapter formats it with DecimalFormat.
                 */
                private double distance;
                private int workerLevel;
                /**
                 * Image addresses of the order; null when the response has none, and returned as
                 * the same list object.
                 */
                private List<String> img;

                public int getId() {
                    return id;
                }

                public int getOrderType() {
                    return orderType;
                }

                public int getSnatchType() {
                    return snatchType;
                }

                public String getPayType() {
                    return payType;
                }

                public String getTotalMoney() {
                    return totalMoney;
                }

                public String getType() {
                    return type;
                }

                public int getAmount() {
                    return amount;
                }

                public int getDays() {
                    return days;
                }

                public String getLocation() {
                    return location;
                }

                public String getStartTime() {
                    return startTime;
                }

                /**
                 * Reads 0.0 when the response left distance out, which looks the same as an order
                 * at the user's own position; formatted with "0.0" that shows as 0.0 km.
                 */
                public double getDistance() {
                    return distance;
                }

                public int getWorkerLevel() {
                    return workerLevel;
                }

                public List<String> getImg() {
                    return img;
                }
            }

            /**
             * The publisher of the order.
             */
            public static class UserBean {
                /**
                 * The publisher's numeric id, 0 when absent, with their phone as text.
                 */
                private int id;
                private String phone;

                public int getId() {
                    return id;
                }

                public String getPhone() {
                    return phone;
                }
            }
        }
    }
}

/*
 * Holds the company-type catalogue as categories, each with its own child types. Two local-only
 * fields are added on top: a count per category and a selection flag per type. Only the count, the
 * items and the type fields have setters, so a category's id and name are read-only from this
 * class.
 */
package com.hh.ggr.ui.join.bean;

import java.util.List;

/**
 * The company business types, grouped by category (v3/tag/companyLabels).
 */
public class CompanyTypeBean {
    /**
     * Null until filled. The getter returns the same list object, so callers that change it change
     * this bean.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String name;
        /**
         * Nothing here keeps this in step with the items' selected flags, so whoever toggles a
         * type must also adjust the count.
         */
        private int num;//本地计数:已选类型数
        private List<ItemsBean> items;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean {
            private int id;
            private String name;
            private int pid;
            private boolean selected;//本地选中状态

            /**
             * The explicit no-argument constructor lets a type be created empty and then filled
             * through the setters.
             */
            public ItemsBean() {
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getPid() {
                return pid;
            }

            public void setPid(int pid) {
                this.pid = pid;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}

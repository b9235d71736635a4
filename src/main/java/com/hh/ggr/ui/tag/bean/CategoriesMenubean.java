/*
 * Wraps one InfoBean holding a list of ChildBean menus, each with an id, a title and a num counter
 * that callers can overwrite with setNum.
 */
package com.hh.ggr.ui.tag.bean;

import java.util.List;

/**
 * The menus (second level) of a tag category (v3/tag/typeSecond).
 */
public class CategoriesMenubean {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private List<ChildBean> child;

        public List<ChildBean> getChild() {
            return child;
        }

        public static class ChildBean {
            private int id;
            private String title;
            private int num;//本地计数:已选标签数

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public int getNum() {
                return num;
            }

            /**
             * Overwrites rather than adds, so a caller counting up must read getNum first; num
             * starts at 0.
             */
            public void setNum(int num) {
                this.num = num;
            }
        }
    }
}

/*
 * Wraps one InfoBean whose children list holds entries with id, title, type, career code and high
 * text. Each entry also has a selected flag which, unlike the other fields, setSelected can
 * change.
 */
package com.hh.ggr.ui.tag.bean;

import java.util.List;

/**
 * The tags (third level) of one menu (v3/tag/typeThird).
 */
public class CategoriesMenuDetailBean {
    /**
     * Null when not set, as is the children list inside it.
     */
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private List<ChildrenBean> children;

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public static class ChildrenBean {
            private int id;
            private String title;
            private String type;
            private String career_code;
            /**
             * Kept as text here, whereas SearchTagBean keeps its high as an int, so compare it
             * with string equality.
             */
            private String high;
            private boolean selected;//本地选中状态

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public String getCareer_code() {
                return career_code;
            }

            public String getHigh() {
                return high;
            }

            public boolean isSelected() {
                return selected;
            }

            /**
             * The only setter in the file; it changes this object in place, so every list holding
             * the same ChildrenBean sees the new value.
             */
            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            /**
             * Has getters only, so its selected flag reads false unless set by reflection.
             */
            public static class GrandsonBean {
                private int id;
                private String title;
                private boolean selected;

                public int getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public boolean isSelected() {
                    return selected;
                }
            }
        }
    }
}

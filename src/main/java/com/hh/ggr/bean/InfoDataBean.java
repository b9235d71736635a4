/*
 * Models a three-level category tree: info holds top-level ChildBean entries, each holding
 * ChildersBean entries, each holding GrandsonBean leaves. Titles, images and ids have only
 * getters, while selected has a setter at every level so a screen can mark choices on the tree
 * objects in place. ChildersBean also extends SectionEntity typed on GrandsonBean, so the same
 * object that sits in the tree can be handed to a sectioned list.
 */
package com.hh.ggr.bean;

import com.hh.ggr.view.adapter.brvahadapter.entity.SectionEntity;

import java.util.List;

/**
 * Category tree of the older version (Order/type): top menus, their children and grandchildren.
 */
public class InfoDataBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        /**
         * Null until filled; the getter returns the list itself, so changes made through it change
         * this tree.
         */
        private List<ChildBean> child;

        public List<ChildBean> getChild() {
            return child;
        }

        public static class ChildBean {
            private String title;
            /**
             * Defaults to false; setSelected changes it on this object alone.
             */
            private boolean selected;
            private List<ChildersBean> childers;

            public String getTitle() {
                return title;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public List<ChildersBean> getChilders() {
                return childers;
            }

            /**
             * A second-level category; as a section row it wraps one grandchild in t.
             */
            public static class ChildersBean extends SectionEntity<ChildersBean.GrandsonBean> {
                private String title;
                private String image;
                /**
                 * An int that defaults to 0 when the reply leaves it out, so 0 cannot tell a
                 * missing id from a real one.
                 */
                private int id;
                private boolean selected;
                private List<GrandsonBean> grandson;

                public String getTitle() {
                    return title;
                }

                public String getImage() {
                    return image;
                }

                public int getId() {
                    return id;
                }

                public boolean isSelected() {
                    return selected;
                }

                public void setSelected(boolean selected) {
                    this.selected = selected;
                }

                public List<GrandsonBean> getGrandson() {
                    return grandson;
                }

                public static class GrandsonBean {
                    private String title;
                    private String image;
                    private int id;
                    /**
                     * Flags are separate per level: marking a grandson does not touch its
                     * ChildersBean or ChildBean, so a screen that wants the parents marked must
                     * set them as well.
                     */
                    private boolean selected;

                    public String getTitle() {
                        return title;
                    }

                    public String getImage() {
                        return image;
                    }

                    public int getId() {
                        return id;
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
    }
}

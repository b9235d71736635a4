/*
 * Describes a three-level tree: a list of ChildBean groups, each holding ChildrenBean entries,
 * each of those holding GrandsonBean leaves. Every node carries an int id and a title and is read
 * through getters only.
 */
package com.hh.ggr.ui.tag.bean;

import java.util.List;

/**
 * The whole tag tree of one type (v3/tag/typeList): groups, their tags and those tags' sub-tags.
 */
public class AllTagBean {
    /**
     * Null when not set; each nested list can be null on its own as well, so check every level
     * when walking down.
     */
    private List<ChildBean> child;

    public List<ChildBean> getChild() {
        return child;
    }

    public static class ChildBean {
        private int id;
        private String title;
        private List<ChildrenBean> children;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        /**
         * Middle level: id, title and its own grandson list.
         */
        public static class ChildrenBean {
            private int id;
            private String title;
            private List<GrandsonBean> grandson;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public List<GrandsonBean> getGrandson() {
                return grandson;
            }

            /**
             * Leaf level: only id and title, with no further list.
             */
            public static class GrandsonBean {
                private int id;
                private String title;

                public int getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }
            }
        }
    }
}

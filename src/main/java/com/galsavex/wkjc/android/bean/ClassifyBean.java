package com.galsavex.wkjc.android.bean;

import java.util.List;

/**
 * First level of the classify/classify_list tree. Each level holds its children in _child; only
 * the third level (ChildBean) is picked. The isCheck flags are kept by the app, not sent.
 */
public class ClassifyBean {
    private String name;
    private List<ChildBeanX> _child;
    // 是否选中
    private boolean isCheck;

    public String getName() {
        return name;
    }

    public List<ChildBeanX> get_child() {
        return _child;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Second level; fid is the id of its parent.
     */
    public static class ChildBeanX {
        private int id;
        private int fid;
        private String name;
        private List<ChildBean> _child;

        public int getId() {
            return id;
        }

        public int getFid() {
            return fid;
        }

        public String getName() {
            return name;
        }

        public List<ChildBean> get_child() {
            return _child;
        }

        /**
         * Third level, the category a goods list is filtered by.
         */
        public static class ChildBean {
            private int id;
            private int fid;
            private String name;
            private boolean isCheck;

            public int getId() {
                return id;
            }

            public int getFid() {
                return fid;
            }

            public String getName() {
                return name;
            }

            public boolean isCheck() {
                return isCheck;
            }

            public void setCheck(boolean check) {
                isCheck = check;
            }
        }
    }
}

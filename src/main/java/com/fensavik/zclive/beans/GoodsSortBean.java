/*
 * Holds one category-list response as nested plain beans: the outer object carries the code and a
 * DataBean, and that DataBean's list holds one ListBean per category. Nothing here checks values:
 * data, list and the names stay null and the ints stay 0 until a setter fills them.
 */
package com.fensavik.zclive.beans;

import java.util.List;

/**
 * Goods categories (app/get_category): the whole response, a code plus data.list of categories.
 */
public class GoodsSortBean {

    private int code;

    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until set; LvClassifyAdapter counts a null list as zero rows.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One category: the id sent as cid/category and the name shown.
         */
        public static class ListBean {

            /**
             * Being an int, the id reads as 0 until set and is never null.
             */
            private int gclassId;

            private String gclassName;

            public int getGclassId() {
                return gclassId;
            }

            public void setGclassId(int gclassId) {
                this.gclassId = gclassId;
            }

            public String getGclassName() {
                return gclassName;
            }

            public void setGclassName(String gclassName) {
                this.gclassName = gclassName;
            }
        }
    }
}

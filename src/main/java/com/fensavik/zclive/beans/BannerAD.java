package com.fensavik.zclive.beans;

import java.util.List;

/**
 * Home banner ads (app/advertisement): the whole response, a code plus data.list of ads.
 */
public class BannerAD {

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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One ad: its picture address and the HTML shown when it is clicked.
         */
        public static class ListBean {

            private String adPic;

            private String adContent;

            public String getAdPic() {
                return adPic;
            }

            public void setAdPic(String adPic) {
                this.adPic = adPic;
            }

            public String getAdContent() {
                return adContent;
            }

            public void setAdContent(String adContent) {
                this.adContent = adContent;
            }
        }
    }
}

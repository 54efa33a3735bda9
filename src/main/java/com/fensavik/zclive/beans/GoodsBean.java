/*
 * Plain data holder for a paged goods listing: a numeric code, a page block with page counters and
 * a list of goods entries, and inside each entry a nested spec record with stock, sales, credit,
 * picture and price fields. The code has no logic beyond getters and setters, so whatever fills it
 * decides which fields hold data and which stay at defaults. Reading a price therefore walks
 * getData, getList, an element's getHarlan_gnorms and then a getter, and any step of that chain
 * can be null.
 */
package com.fensavik.zclive.beans;

import java.util.List;

/**
 * Unset fields keep Java defaults: code reads 0 and data reads null until a setter runs.
 */
public class GoodsBean {

    /**
     * Being a primitive int, an absent code and an explicit 0 look the same to callers.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the stored reference with no null check, so callers guard before calling getList on
     * it.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Pagination block plus the goods entries for one page.
     */
    public static class DataBean {

        /**
         * page and pages are Strings, so parse them before comparing: as text "10" sorts before
         * "2", while as ints 10 is greater than 2.
         */
        private String page;
        private String pages;
        /**
         * Null until setList runs; an empty list and a null list are different states for callers.
         */
        private List<ListBean> list;

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public String getPages() {
            return pages;
        }

        public void setPages(String pages) {
            this.pages = pages;
        }

        /**
         * Returns the same list instance that was stored, not a copy, so adding or removing items
         * through it changes this bean.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * Keeps the caller's reference; later changes the caller makes to that list show up here
         * too.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One goods entry; its identity and status fields are held separately from the nested spec
         * record below.
         */
        public static class ListBean {

            /**
             * Independent of harlan_gnorms.goodsId; setting one leaves the other unchanged, so
             * code that needs them equal must set both.
             */
            private int goodsId;
            private String goodsName;
            private String goodsZhCnName;
            private String goodsEnUsName;
            private String goodsCas;
            private String goodsCino;
            private int gclassId;
            /**
             * Stored as a plain int with no unit conversion or range check.
             */
            private int goodsPubtime;
            private int goodsType;
            private int memberId;
            private int goodsStatus;
            private int gnormsId;
            /**
             * The three goodsGnorms slots are independent Strings; any of them can be null while
             * the others are set.
             */
            private String goodsGnormsOne;
            private String goodsGnormsTwo;
            private String goodsGnormsThree;
            /**
             * Object-typed fields accept any value with no type check, so callers test with
             * instanceof before casting.
             */
            private Object harlan_gclass;
            /**
             * The one nested record here with a concrete type; null when not assigned.
             */
            private HarlanGnormsBean harlan_gnorms;
            private Object harlan_gnorms_details;
            private Object harlan_member;
            /**
             * With a wildcard type, elements read back as Object and nothing but null can be added
             * through this reference.
             */
            private List<?> gnormsList;

            public int getGclassId() {
                return gclassId;
            }

            public void setGclassId(int gclassId) {
                this.gclassId = gclassId;
            }

            /**
             * Returns this entry's own gnormsId, held apart from the gnormsId inside
             * harlan_gnorms.
             */
            public int getGnormsId() {
                return gnormsId;
            }

            public void setGnormsId(int gnormsId) {
                this.gnormsId = gnormsId;
            }

            public String getGoodsCas() {
                return goodsCas;
            }

            public void setGoodsCas(String goodsCas) {
                this.goodsCas = goodsCas;
            }

            public String getGoodsCino() {
                return goodsCino;
            }

            public void setGoodsCino(String goodsCino) {
                this.goodsCino = goodsCino;
            }

            public String getGoodsEnUsName() {
                return goodsEnUsName;
            }

            public void setGoodsEnUsName(String goodsEnUsName) {
                this.goodsEnUsName = goodsEnUsName;
            }

            public String getGoodsGnormsOne() {
                return goodsGnormsOne;
            }

            public void setGoodsGnormsOne(String goodsGnormsOne) {
                this.goodsGnormsOne = goodsGnormsOne;
            }

            public String getGoodsGnormsThree() {
                return goodsGnormsThree;
            }

            public void setGoodsGnormsThree(String goodsGnormsThree) {
                this.goodsGnormsThree = goodsGnormsThree;
            }

            public String getGoodsGnormsTwo() {
                return goodsGnormsTwo;
            }

            public void setGoodsGnormsTwo(String goodsGnormsTwo) {
                this.goodsGnormsTwo = goodsGnormsTwo;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public int getGoodsPubtime() {
                return goodsPubtime;
            }

            public void setGoodsPubtime(int goodsPubtime) {
                this.goodsPubtime = goodsPubtime;
            }

            public int getGoodsStatus() {
                return goodsStatus;
            }

            public void setGoodsStatus(int goodsStatus) {
                this.goodsStatus = goodsStatus;
            }

            public int getGoodsType() {
                return goodsType;
            }

            public void setGoodsType(int goodsType) {
                this.goodsType = goodsType;
            }

            public String getGoodsZhCnName() {
                return goodsZhCnName;
            }

            public void setGoodsZhCnName(String goodsZhCnName) {
                this.goodsZhCnName = goodsZhCnName;
            }

            /**
             * Returns whatever was stored, typed as Object; a caller cast fails at runtime if the
             * value is of another class.
             */
            public Object getHarlan_gclass() {
                return harlan_gclass;
            }

            public void setHarlan_gclass(Object harlan_gclass) {
                this.harlan_gclass = harlan_gclass;
            }

            /**
             * Callers reading spec fields must check this for null first.
             */
            public HarlanGnormsBean getHarlan_gnorms() {
                return harlan_gnorms;
            }

            public void setHarlan_gnorms(HarlanGnormsBean harlan_gnorms) {
                this.harlan_gnorms = harlan_gnorms;
            }

            public Object getHarlan_gnorms_details() {
                return harlan_gnorms_details;
            }

            public void setHarlan_gnorms_details(Object harlan_gnorms_details) {
                this.harlan_gnorms_details = harlan_gnorms_details;
            }

            public Object getHarlan_member() {
                return harlan_member;
            }

            public void setHarlan_member(Object harlan_member) {
                this.harlan_member = harlan_member;
            }

            public int getMemberId() {
                return memberId;
            }

            public void setMemberId(int memberId) {
                this.memberId = memberId;
            }

            public List<?> getGnormsList() {
                return gnormsList;
            }

            /**
             * Accepts a list of any element type because of the wildcard.
             */
            public void setGnormsList(List<?> gnormsList) {
                this.gnormsList = gnormsList;
            }

            /**
             * Spec record holding stock, sales counts, credit fields, pictures, validity times and
             * prices.
             */
            public static class HarlanGnormsBean {

                /**
                 * gnormsId and goodsId mirror fields of the enclosing entry by name only; nothing
                 * copies values between the two.
                 */
                private int gnormsId;
                private int goodsId;
                private int gnormsNum;
                private int pubtime;

                /**
                 * Declared above its field; member order has no effect on behaviour in Java.
                 */
                public int getAdminId() {
                    return adminId;
                }

                public void setAdminId(int adminId) {
                    this.adminId = adminId;
                }

                /**
                 * goodsStoptime and goodsStarttime are separate ints with no check that start
                 * comes before stop.
                 */
                private int goodsStoptime;
                private int goodsType;
                private int sortId;
                private int goodsType2;
                private int adminId;
                /**
                 * The two credit fields are unrelated ints; no rule here links one to the other.
                 */
                private int goodsCreditExcnum;
                private int goodsCreditRequire;
                private int goodsSalesnum;
                private int goodsEvaluatenum;
                private int goodsStatus;
                /**
                 * No lower bound: a negative stock is stored as given.
                 */
                private int goodsStock;
                /**
                 * An int rather than a boolean, so any integer value is kept, not only 0 and 1.
                 */
                private int goodsIshotsale;
                private int memberId;
                private String goodsDes;
                private String goodsRemark;
                /**
                 * goodsPic, goodsPics and goodsPicsList are three separate fields; setting one
                 * does not fill the others.
                 */
                private String goodsPic;
                private Object goodsPics;
                private String gnormsvalOne;
                private String gnormsvalTwo;
                private String gnormsvalThree;
                private String goodsUnit;
                /**
                 * harlan_gnorms_detailst and harlan_gnorms_details are distinct fields with
                 * distinct accessors.
                 */
                private Object harlan_gnorms_detailst;
                private Object harlan_member;
                private Object harlan_goods;
                private Object harlan_gnorms_details;
                private List<?> evaluateList;
                private List<?> goodsPicsList;
                private int goodsStarttime;
                /**
                 * Prices are binary doubles, so sums can carry rounding error, for example 0.1 +
                 * 0.2 gives 0.30000000000000004; round before display or comparison.
                 */
                private double goodsMarketprice;
                private double goodsMallprice;
                public int getGnormsId() {
                    return gnormsId;
                }

                public void setGnormsId(int gnormsId) {
                    this.gnormsId = gnormsId;
                }

                public int getGoodsId() {
                    return goodsId;
                }

                public void setGoodsId(int goodsId) {
                    this.goodsId = goodsId;
                }

                public int getGnormsNum() {
                    return gnormsNum;
                }

                public void setGnormsNum(int gnormsNum) {
                    this.gnormsNum = gnormsNum;
                }

                public int getPubtime() {
                    return pubtime;
                }

                public void setPubtime(int pubtime) {
                    this.pubtime = pubtime;
                }

                public int getGoodsStoptime() {
                    return goodsStoptime;
                }

                public void setGoodsStoptime(int goodsStoptime) {
                    this.goodsStoptime = goodsStoptime;
                }

                public int getGoodsType() {
                    return goodsType;
                }

                public void setGoodsType(int goodsType) {
                    this.goodsType = goodsType;
                }

                public int getSortId() {
                    return sortId;
                }

                public void setSortId(int sortId) {
                    this.sortId = sortId;
                }

                public int getGoodsType2() {
                    return goodsType2;
                }

                public void setGoodsType2(int goodsType2) {
                    this.goodsType2 = goodsType2;
                }

                public int getGoodsCreditExcnum() {
                    return goodsCreditExcnum;
                }

                public void setGoodsCreditExcnum(int goodsCreditExcnum) {
                    this.goodsCreditExcnum = goodsCreditExcnum;
                }

                public int getGoodsCreditRequire() {
                    return goodsCreditRequire;
                }

                public void setGoodsCreditRequire(int goodsCreditRequire) {
                    this.goodsCreditRequire = goodsCreditRequire;
                }

                public int getGoodsSalesnum() {
                    return goodsSalesnum;
                }

                public void setGoodsSalesnum(int goodsSalesnum) {
                    this.goodsSalesnum = goodsSalesnum;
                }

                public int getGoodsEvaluatenum() {
                    return goodsEvaluatenum;
                }

                public void setGoodsEvaluatenum(int goodsEvaluatenum) {
                    this.goodsEvaluatenum = goodsEvaluatenum;
                }

                public int getGoodsStatus() {
                    return goodsStatus;
                }

                public void setGoodsStatus(int goodsStatus) {
                    this.goodsStatus = goodsStatus;
                }

                public int getGoodsStock() {
                    return goodsStock;
                }

                public void setGoodsStock(int goodsStock) {
                    this.goodsStock = goodsStock;
                }

                public int getGoodsIshotsale() {
                    return goodsIshotsale;
                }

                public void setGoodsIshotsale(int goodsIshotsale) {
                    this.goodsIshotsale = goodsIshotsale;
                }

                public int getMemberId() {
                    return memberId;
                }

                public void setMemberId(int memberId) {
                    this.memberId = memberId;
                }

                public String getGoodsDes() {
                    return goodsDes;
                }

                public void setGoodsDes(String goodsDes) {
                    this.goodsDes = goodsDes;
                }

                public String getGoodsRemark() {
                    return goodsRemark;
                }

                public void setGoodsRemark(String goodsRemark) {
                    this.goodsRemark = goodsRemark;
                }

                public String getGoodsPic() {
                    return goodsPic;
                }

                public void setGoodsPic(String goodsPic) {
                    this.goodsPic = goodsPic;
                }

                public Object getGoodsPics() {
                    return goodsPics;
                }

                public void setGoodsPics(Object goodsPics) {
                    this.goodsPics = goodsPics;
                }

                public String getGnormsvalOne() {
                    return gnormsvalOne;
                }

                public void setGnormsvalOne(String gnormsvalOne) {
                    this.gnormsvalOne = gnormsvalOne;
                }

                public String getGnormsvalTwo() {
                    return gnormsvalTwo;
                }

                public void setGnormsvalTwo(String gnormsvalTwo) {
                    this.gnormsvalTwo = gnormsvalTwo;
                }

                public String getGnormsvalThree() {
                    return gnormsvalThree;
                }

                public void setGnormsvalThree(String gnormsvalThree) {
                    this.gnormsvalThree = gnormsvalThree;
                }

                public String getGoodsUnit() {
                    return goodsUnit;
                }

                public void setGoodsUnit(String goodsUnit) {
                    this.goodsUnit = goodsUnit;
                }

                public Object getHarlan_gnorms_detailst() {
                    return harlan_gnorms_detailst;
                }

                public void setHarlan_gnorms_detailst(Object harlan_gnorms_detailst) {
                    this.harlan_gnorms_detailst = harlan_gnorms_detailst;
                }

                public Object getHarlan_member() {
                    return harlan_member;
                }

                public void setHarlan_member(Object harlan_member) {
                    this.harlan_member = harlan_member;
                }

                public Object getHarlan_goods() {
                    return harlan_goods;
                }

                public void setHarlan_goods(Object harlan_goods) {
                    this.harlan_goods = harlan_goods;
                }

                public Object getHarlan_gnorms_details() {
                    return harlan_gnorms_details;
                }

                public void setHarlan_gnorms_details(Object harlan_gnorms_details) {
                    this.harlan_gnorms_details = harlan_gnorms_details;
                }

                /**
                 * Returns the stored wildcard list itself; elements come back as Object.
                 */
                public List<?> getEvaluateList() {
                    return evaluateList;
                }

                public void setEvaluateList(List<?> evaluateList) {
                    this.evaluateList = evaluateList;
                }

                /**
                 * Same instance as stored; changes through it affect this record.
                 */
                public List<?> getGoodsPicsList() {
                    return goodsPicsList;
                }

                public void setGoodsPicsList(List<?> goodsPicsList) {
                    this.goodsPicsList = goodsPicsList;
                }

                public int getGoodsStarttime() {
                    return goodsStarttime;
                }

                public void setGoodsStarttime(int goodsStarttime) {
                    this.goodsStarttime = goodsStarttime;
                }

                /**
                 * Nothing here keeps the market price above or below the mall price; each getter
                 * returns its own field.
                 */
                public double getGoodsMarketprice() {
                    return goodsMarketprice;
                }

                public void setGoodsMarketprice(double goodsMarketprice) {
                    this.goodsMarketprice = goodsMarketprice;
                }

                public double getGoodsMallprice() {
                    return goodsMallprice;
                }

                /**
                 * Stores any double, including negative values or NaN, with no validation.
                 */
                public void setGoodsMallprice(double goodsMallprice) {
                    this.goodsMallprice = goodsMallprice;
                }
            }
        }
    }
}

/*
 * Holds a nested tree of plain values and does nothing beyond storing and returning them. A
 * ShopCar carries an int code and one DataBean, whose list of ListBean entries each hold one
 * HarlanGnormsBean, which in turn holds one HarlanGoodsBean. Values enter only through setters and
 * leave only through getters, and no method computes anything from another field. No two levels
 * share state, even where they repeat a field name such as gnormsId, goodsId or memberId. Every
 * String getter returns an empty string in place of null, and every List<?> getter returns a fresh
 * empty ArrayList in place of null, while DataBean's typed list and all Object, bean, boolean and
 * number fields come back exactly as stored. No call order is required, but until a setter runs,
 * ints read 0, doubles 0.0, the boolean false and references null.
 */
package com.fensavik.zclive.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * Root of the tree. code and data are set separately and nothing links them, so data can be
 * non-null whatever code holds, and null whenever setData was never called.
 */
public class ShopCar {

    /**
     * Stored as given with no range check. It reads 0 until setCode runs, so a 0 that was set
     * cannot be told apart from a code that was never set.
     */
    private int code;
    /**
     * Has no default. getData returns null until setData supplies a DataBean, so a chained call
     * like getData().getList() on a fresh ShopCar throws NullPointerException.
     */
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

    /**
     * Middle level that wraps only the list of entries. As a static nested class it needs no
     * ShopCar instance and can be built and filled on its own.
     */
    public static class DataBean {


        /**
         * Unlike the List<?> fields deeper in the tree, this typed list has no null fallback in
         * its getter.
         */
        private List<ListBean> list;

        /**
         * Returns the stored reference itself, so it is null until setList runs. A caller that
         * modifies it, where the list allows that, modifies the very list this DataBean holds.
         */
        public List<ListBean> getList() {
            return list;
        }



        /**
         * Keeps the caller's reference without copying it, so later changes the caller makes to
         * that list show through getList. Passing null brings back the null read.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One entry of the list. Its gnormsId and memberId are separate from the same-named fields
         * on the HarlanGnormsBean it holds, and setting one never updates the other.
         */
        public static class ListBean {

            private int cartId;
            private int gnormsId;
            private int gnormsNum;
            /**
             * May be null, because getHarlan_gnorms has no fallback; code that reads the nested
             * bean's fields has to test it first.
             */
            private HarlanGnormsBean harlan_gnorms;
            private int memberId;
            /**
             * The element type is a wildcard, so readers get elements only as Object and cannot
             * add anything but null through the list getHarlanCartList returns.
             */
            private List<?> harlanCartList;

            /**
             * The field is named isCheck, but its accessors are isCheck and setCheck, which bean
             * conventions read as a property named check. Code that maps by field name and code
             * that maps by accessor name therefore see different names.
             */
            private boolean isCheck;

            public int getCartId() {
                return cartId;
            }

            public void setCartId(int cartId) {
                this.cartId = cartId;
            }

            public int getGnormsId() {
                return gnormsId;
            }

            public void setGnormsId(int gnormsId) {
                this.gnormsId = gnormsId;
            }

            public int getGnormsNum() {
                return gnormsNum;
            }

            public void setGnormsNum(int gnormsNum) {
                this.gnormsNum = gnormsNum;
            }

            public HarlanGnormsBean getHarlan_gnorms() {
                return harlan_gnorms;
            }

            public void setHarlan_gnorms(HarlanGnormsBean harlan_gnorms) {
                this.harlan_gnorms = harlan_gnorms;
            }

            public int getMemberId() {
                return memberId;
            }

            public void setMemberId(int memberId) {
                this.memberId = memberId;
            }

            public List<?> getHarlanCartList() {
                // A null field yields a new empty ArrayList on each call, and that list is never
                // stored back. Example: with the field null, getHarlanCartList().size() is 0, and
                // after add(null) on that result a second call still gives size 0.
                if(harlanCartList ==null){
                    return new ArrayList<>();
                }
                // A non-null field is returned as the same reference, so an empty list passed to
                // the setter comes back as that very list, not a fresh one.
                return harlanCartList;
            }

            /**
             * Accepts null, which only changes what the getter returns, from the stored list to a
             * fresh empty one.
             */
            public void setHarlanCartList(List<?> harlanCartList) {
                this.harlanCartList = harlanCartList;
            }

            /**
             * Reads false until setCheck(true) runs; no other member in the tree reads or writes
             * this flag.
             */
            public boolean isCheck() {
                return isCheck;
            }

            public void setCheck(boolean check) {
                isCheck = check;
            }

            /**
             * Third level, one per entry. Its String getters substitute an empty string for null,
             * while its Object fields, its nested bean and its numbers come back exactly as set.
             */
            public static class HarlanGnormsBean {

                private int adminId;
                private int gnormsId;
                private int gnormsNum;
                private String gnormsvalOne;
                private String gnormsvalThree;
                private String gnormsvalTwo;
                private int goodsCreditExcnum;
                private int goodsCreditRequire;
                private String goodsDes;
                private int goodsEvaluatenum;
                private int goodsEvaluatescore;
                private int goodsId;
                private int goodsIshotsale;
                /**
                 * goodsMallprice and goodsMarketprice are the only double fields in the tree;
                 * every other number is an int, so only these two can keep a fractional part.
                 */
                private double goodsMallprice;
                private double goodsMarketprice;
                private String goodsPic;
                /**
                 * Typed Object with a plain getter, so it may be null and needs a cast before use;
                 * goodsPicsList below is a separate List field that has a null fallback.
                 */
                private Object goodsPics;
                private String goodsRemark;
                private int goodsSalesnum;
                /**
                 * goodsStarttime, goodsStoptime and pubtime are ints with no conversion or
                 * ordering check, so a start later than the stop is stored as given.
                 */
                private int goodsStarttime;
                private int goodsStatus;
                private int goodsStock;
                private int goodsStoptime;
                private int goodsType;
                private int goodsType2;
                private String goodsUnit;
                /**
                 * These Object fields hold whatever was set, with no type or null check. Reading
                 * them needs a null test and a cast.
                 */
                private Object harlan_gnorms_details;
                private Object harlan_gnorms_detailst;
                /**
                 * Fourth level. It is null until setHarlan_goods runs, and its getter has no
                 * fallback.
                 */
                private HarlanGoodsBean harlan_goods;
                private Object harlan_member;
                private int memberId;
                private int pubtime;
                private int sortId;
                /**
                 * Both lists share the harlanCartList rule: a null field reads as a new empty
                 * ArrayList, never stored back.
                 */
                private List<?> evaluateList;
                private List<?> goodsPicsList;

                public int getAdminId() {
                    return adminId;
                }

                public void setAdminId(int adminId) {
                    this.adminId = adminId;
                }

                public int getGnormsId() {
                    return gnormsId;
                }

                public void setGnormsId(int gnormsId) {
                    this.gnormsId = gnormsId;
                }

                public int getGnormsNum() {
                    return gnormsNum;
                }

                public void setGnormsNum(int gnormsNum) {
                    this.gnormsNum = gnormsNum;
                }

                /**
                 * Example: after setGnormsvalOne(null) this returns an empty string while the
                 * field still holds null, so the substitution happens on every read, not on write.
                 */
                public String getGnormsvalOne() {
                    return gnormsvalOne == null?"":gnormsvalOne;
                }

                public void setGnormsvalOne(String gnormsvalOne) {
                    this.gnormsvalOne = gnormsvalOne;
                }

                public String getGnormsvalThree() {
                    return gnormsvalThree == null?"":gnormsvalThree;
                }

                public void setGnormsvalThree(String gnormsvalThree) {
                    this.gnormsvalThree = gnormsvalThree;
                }

                public String getGnormsvalTwo() {
                    return gnormsvalTwo == null?"":gnormsvalTwo;
                }

                public void setGnormsvalTwo(String gnormsvalTwo) {
                    this.gnormsvalTwo = gnormsvalTwo;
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

                public String getGoodsDes() {
                    return goodsDes == null?"":goodsDes;
                }

                public void setGoodsDes(String goodsDes) {
                    this.goodsDes = goodsDes;
                }

                public int getGoodsEvaluatenum() {
                    return goodsEvaluatenum;
                }

                public void setGoodsEvaluatenum(int goodsEvaluatenum) {
                    this.goodsEvaluatenum = goodsEvaluatenum;
                }

                public int getGoodsEvaluatescore() {
                    return goodsEvaluatescore;
                }

                public void setGoodsEvaluatescore(int goodsEvaluatescore) {
                    this.goodsEvaluatescore = goodsEvaluatescore;
                }

                public int getGoodsId() {
                    return goodsId;
                }

                public void setGoodsId(int goodsId) {
                    this.goodsId = goodsId;
                }

                public int getGoodsIshotsale() {
                    return goodsIshotsale;
                }

                public void setGoodsIshotsale(int goodsIshotsale) {
                    this.goodsIshotsale = goodsIshotsale;
                }

                /**
                 * Returned exactly as stored. Being double, sums of such values can show binary
                 * rounding, e.g. 0.1 + 0.2 gives 0.30000000000000004.
                 */
                public double getGoodsMallprice() {
                    return goodsMallprice;
                }

                public void setGoodsMallprice(double goodsMallprice) {
                    this.goodsMallprice = goodsMallprice;
                }

                public double getGoodsMarketprice() {
                    return goodsMarketprice;
                }

                public void setGoodsMarketprice(double goodsMarketprice) {
                    this.goodsMarketprice = goodsMarketprice;
                }

                public String getGoodsPic() {
                    return goodsPic == null?"":goodsPic;
                }

                public void setGoodsPic(String goodsPic) {
                    this.goodsPic = goodsPic;
                }

                public String getGoodsRemark() {
                    return goodsRemark == null?"":goodsRemark;
                }

                public void setGoodsRemark(String goodsRemark) {
                    this.goodsRemark = goodsRemark;
                }

                public int getGoodsSalesnum() {
                    return goodsSalesnum;
                }

                public void setGoodsSalesnum(int goodsSalesnum) {
                    this.goodsSalesnum = goodsSalesnum;
                }

                public int getGoodsStarttime() {
                    return goodsStarttime;
                }

                public void setGoodsStarttime(int goodsStarttime) {
                    this.goodsStarttime = goodsStarttime;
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

                public int getGoodsType2() {
                    return goodsType2;
                }

                public void setGoodsType2(int goodsType2) {
                    this.goodsType2 = goodsType2;
                }

                public String getGoodsUnit() {
                    return goodsUnit == null?"":goodsUnit;
                }

                public void setGoodsUnit(String goodsUnit) {
                    this.goodsUnit = goodsUnit;
                }

                /**
                 * Like every Object getter in the tree, this returns the stored value with no
                 * substitution, so a never-set field reads null.
                 */
                public Object getHarlan_gnorms_details() {
                    return harlan_gnorms_details;
                }

                public void setHarlan_gnorms_details(Object harlan_gnorms_details) {
                    this.harlan_gnorms_details = harlan_gnorms_details;
                }

                public Object getHarlan_gnorms_detailst() {
                    return harlan_gnorms_detailst;
                }

                public void setHarlan_gnorms_detailst(Object harlan_gnorms_detailst) {
                    this.harlan_gnorms_detailst = harlan_gnorms_detailst;
                }

                public HarlanGoodsBean getHarlan_goods() {
                    return harlan_goods;
                }

                public void setHarlan_goods(HarlanGoodsBean harlan_goods) {
                    this.harlan_goods = harlan_goods;
                }

                public Object getHarlan_member() {
                    return harlan_member;
                }

                public void setHarlan_member(Object harlan_member) {
                    this.harlan_member = harlan_member;
                }

                /**
                 * Independent of the memberId on the entry above and on the bean below; nothing
                 * here keeps the three values equal.
                 */
                public int getMemberId() {
                    return memberId;
                }

                public void setMemberId(int memberId) {
                    this.memberId = memberId;
                }

                public int getPubtime() {
                    return pubtime;
                }

                public void setPubtime(int pubtime) {
                    this.pubtime = pubtime;
                }

                public int getSortId() {
                    return sortId;
                }

                public void setSortId(int sortId) {
                    this.sortId = sortId;
                }

                /**
                 * A null field gives a fresh empty ArrayList on each call; anything added to that
                 * list is lost on the next read.
                 */
                public List<?> getEvaluateList() {
                    if(evaluateList == null){
                        return new ArrayList<>();
                    }
                    return evaluateList;
                }

                public void setEvaluateList(List<?> evaluateList) {
                    this.evaluateList = evaluateList;
                }



                /**
                 * Returns the raw Object as set; it is not derived from goodsPicsList, nor is
                 * goodsPicsList derived from it.
                 */
                public Object getGoodsPics() {
                    return goodsPics;
                }

                public void setGoodsPics(Object goodsPics) {
                    this.goodsPics = goodsPics;
                }

                /**
                 * Same fallback as evaluateList: a null field yields a new, unstored empty
                 * ArrayList, while a set list comes back as the same reference.
                 */
                public List<?> getGoodsPicsList() {
                    if(goodsPicsList == null){
                        return new ArrayList<>();
                    }
                    return goodsPicsList;
                }

                public void setGoodsPicsList(List<?> goodsPicsList) {
                    this.goodsPicsList = goodsPicsList;
                }

                /**
                 * Fifth and deepest level. As a static nested class it keeps no reference to the
                 * HarlanGnormsBean that holds it, and its own harlan_gnorms field is typed Object,
                 * so nothing links a value stored there back to that enclosing bean.
                 */
                public static class HarlanGoodsBean {

                    private int gclassId;
                    private int gnormsId;
                    private String goodsCas;
                    private String goodsCino;
                    private String goodsEnUsName;
                    private String goodsGnormsOne;
                    private String goodsGnormsThree;
                    private String goodsGnormsTwo;
                    private int goodsId;
                    private String goodsName;
                    private int goodsPubtime;
                    private int goodsStatus;
                    private int goodsType;
                    private String goodsZhCnName;
                    /**
                     * These four Object fields have plain getters and may read null; their
                     * contents carry no type, so readers must cast.
                     */
                    private Object harlan_gclass;
                    private Object harlan_gnorms;
                    private Object harlan_gnorms_details;
                    private Object harlan_member;
                    private int memberId;
                    /**
                     * Wildcard list; its getter never returns null, but elements come out only as
                     * Object.
                     */
                    private List<?> gnormsList;

                    public int getGclassId() {
                        return gclassId;
                    }

                    public void setGclassId(int gclassId) {
                        this.gclassId = gclassId;
                    }

                    public int getGnormsId() {
                        return gnormsId;
                    }

                    public void setGnormsId(int gnormsId) {
                        this.gnormsId = gnormsId;
                    }

                    /**
                     * Example: a goodsCas never set reads as an empty string, so length() is 0 and
                     * no null check is needed before string calls.
                     */
                    public String getGoodsCas() {
                        return goodsCas == null?"":goodsCas;
                    }

                    public void setGoodsCas(String goodsCas) {
                        this.goodsCas = goodsCas;
                    }

                    public String getGoodsCino() {
                        return goodsCino == null?"":goodsCino;
                    }

                    public void setGoodsCino(String goodsCino) {
                        this.goodsCino = goodsCino;
                    }

                    public String getGoodsEnUsName() {
                        return goodsEnUsName == null?"":goodsEnUsName;
                    }

                    public void setGoodsEnUsName(String goodsEnUsName) {
                        this.goodsEnUsName = goodsEnUsName;
                    }

                    public String getGoodsGnormsOne() {
                        return goodsGnormsOne == null?"":goodsGnormsOne;
                    }

                    public void setGoodsGnormsOne(String goodsGnormsOne) {
                        this.goodsGnormsOne = goodsGnormsOne;
                    }

                    public String getGoodsGnormsThree() {
                        return goodsGnormsThree == null?"":goodsGnormsThree;
                    }

                    public void setGoodsGnormsThree(String goodsGnormsThree) {
                        this.goodsGnormsThree = goodsGnormsThree;
                    }

                    public String getGoodsGnormsTwo() {
                        return goodsGnormsTwo == null?"":goodsGnormsTwo;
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

                    /**
                     * Follows the same rule: a null name reads as an empty string, which cannot be
                     * told apart from a name that was set to an empty string.
                     */
                    public String getGoodsName() {
                        return goodsName == null?"":goodsName;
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

                    /**
                     * Same null-to-empty-string rule as the other String getters on this bean.
                     */
                    public String getGoodsZhCnName() {
                        return goodsZhCnName == null?"":goodsZhCnName;
                    }

                    public void setGoodsZhCnName(String goodsZhCnName) {
                        this.goodsZhCnName = goodsZhCnName;
                    }

                    public Object getHarlan_gclass() {
                        return harlan_gclass;
                    }

                    public void setHarlan_gclass(Object harlan_gclass) {
                        this.harlan_gclass = harlan_gclass;
                    }

                    /**
                     * Returns Object, unlike the typed getHarlan_gnorms on ListBean, so a caller
                     * needs a cast and a null check before reading anything from it.
                     */
                    public Object getHarlan_gnorms() {
                        return harlan_gnorms;
                    }

                    public void setHarlan_gnorms(Object harlan_gnorms) {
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

                    /**
                     * A null field gives a fresh empty ArrayList that is not kept, so adding null
                     * to it does not change this bean.
                     */
                    public List<?> getGnormsList() {
                        if(gnormsList == null){
                            return new ArrayList<>();
                        }
                        return gnormsList;
                    }

                    /**
                     * Keeps the caller's list without copying; passing null makes the getter fall
                     * back to a new empty list again.
                     */
                    public void setGnormsList(List<?> gnormsList) {
                        this.gnormsList = gnormsList;
                    }
                }
            }
        }
    }
}

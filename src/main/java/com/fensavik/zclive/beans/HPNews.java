/*
 * Holds a numeric code and a DataBean, whose list carries ListBean records; each ListBean links by
 * field to one ProGnormsBean and one ProMemberBean. References run only downward: HPNews to
 * DataBean, DataBean to its list, and each ListBean to its two nested beans, with no link back up.
 * No method computes anything. Every getter returns the field as stored, and every setter
 * overwrites it without checks, so the state is whatever the last setter call left. Calls need no
 * order, but until a setter runs, object and list fields read as null, numbers as zero and
 * booleans as false.
 */
package com.fensavik.zclive.beans;

import java.util.List;

/**
 * Top of the structure; no constructor is declared, so it is built with the implicit no-argument
 * constructor and then filled through setters.
 */
public class HPNews {

    /**
     * Defaults to 0 until setCode runs, so an unset code cannot be told from a stored 0 by value
     * alone; nothing in this class gives any value a meaning.
     */
    private int code;

    /**
     * Null until setData runs; a caller walking getData().getList() needs a null check at each
     * step, because neither step is guarded here.
     */
    private DataBean data;

    public int getCode() {
        return this.code;
    }

    /**
     * Overwrites with no check and the last call wins; setCode(200) then setCode(0) leaves 0, the
     * same value as never calling it.
     */
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the held DataBean instance rather than a copy, so changes made through the result
     * alter this HPNews too.
     */
    public DataBean getData() {
        return this.data;
    }

    /**
     * Accepts null, which puts data back to its unset state.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created as new HPNews.DataBean() without any HPNews instance;
     * its only state is the record list.
     */
    public static class DataBean {

        /**
         * May be null or empty, and the two are stored as given; no code here turns one into the
         * other.
         */
        private List<ListBean> list;

        /**
         * Returns the stored list or null; calling getList().size() before setList has run throws
         * NullPointerException.
         */
        public List<ListBean> getList() {
            return this.list;
        }

        /**
         * Keeps the caller's list object itself, so adding to or clearing that list afterwards
         * shows in every later getList call.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One record of the list: scalar assess fields, ids, two lists and the two nested beans
         * below, all set independently, with nothing keeping them in step.
         */
        public static class ListBean {
            /**
             * A primitive boolean, so an unset value reads as false; its getter uses the is prefix
             * rather than get, which matters to any tool that finds properties by accessor name.
             */
            private boolean assessAnonymous;

            /**
             * A record id, 0 until set; no uniqueness across the list is enforced, so two records
             * may carry the same id.
             */
            private int assessId;

            /**
             * Null until set; an empty string and null stay distinct values here.
             */
            private String assessMessage;

            /**
             * Stored as a 32-bit int, so it cannot exceed 2147483647; nothing here converts or
             * checks it.
             */
            private int assessPubtime;

            /**
             * Any int is kept as set; setAssessScore(-3) followed by getAssessScore() gives -3,
             * since no bound is applied.
             */
            private int assessScore;

            /**
             * Free text with no link to pro_member; no member field fills it.
             */
            private String assessWorkername;

            /**
             * Held apart from pro_gnorms, so setting one does not update ProGnormsBean.gnormsId;
             * the two can disagree unless the caller sets both.
             */
            private int gnormsId;

            /**
             * Likewise separate from pro_member's own memberId; both default to 0, and neither
             * setter touches the other.
             */
            private int memberId;

            /**
             * Null until set; the field name keeps its underscore, so the accessors are named
             * getPro_gnorms and setPro_gnorms.
             */
            private ProGnormsBean pro_gnorms;

            /**
             * The same ProMemberBean may be set on two records; they then share one object, so a
             * change made through either shows in both.
             */
            private ProMemberBean pro_member;

            /**
             * Another bare int id, 0 by default; no class in this file holds the object it names.
             */
            private int sporderId;

            /**
             * Typed as a list of strings, unlike assessTagsList, whose wildcard type lets it hold
             * elements of any class.
             */
            private List<String> assessTags;

            /**
             * Through List<?> a caller can read elements only as Object and can add nothing but
             * null without a cast; this list has no link to assessTags.
             */
            private List<?> assessTagsList;

            public boolean isAssessAnonymous() {
                return assessAnonymous;
            }

            public void setAssessAnonymous(boolean assessAnonymous) {
                this.assessAnonymous = assessAnonymous;
            }

            public int getAssessId() {
                return assessId;
            }

            public void setAssessId(int assessId) {
                this.assessId = assessId;
            }

            public String getAssessMessage() {
                return assessMessage;
            }

            public void setAssessMessage(String assessMessage) {
                this.assessMessage = assessMessage;
            }

            public int getAssessPubtime() {
                return assessPubtime;
            }

            public void setAssessPubtime(int assessPubtime) {
                this.assessPubtime = assessPubtime;
            }

            public int getAssessScore() {
                return assessScore;
            }

            public void setAssessScore(int assessScore) {
                this.assessScore = assessScore;
            }

            public String getAssessWorkername() {
                return assessWorkername;
            }

            public void setAssessWorkername(String assessWorkername) {
                this.assessWorkername = assessWorkername;
            }

            public int getGnormsId() {
                return gnormsId;
            }

            public void setGnormsId(int gnormsId) {
                this.gnormsId = gnormsId;
            }

            public int getMemberId() {
                return memberId;
            }

            public void setMemberId(int memberId) {
                this.memberId = memberId;
            }

            /**
             * Gives back the held bean itself, so calling its setters edits this record's nested
             * data in place.
             */
            public ProGnormsBean getPro_gnorms() {
                return pro_gnorms;
            }

            public void setPro_gnorms(ProGnormsBean pro_gnorms) {
                this.pro_gnorms = pro_gnorms;
            }

            public ProMemberBean getPro_member() {
                return pro_member;
            }

            public void setPro_member(ProMemberBean pro_member) {
                this.pro_member = pro_member;
            }

            public int getSporderId() {
                return sporderId;
            }

            public void setSporderId(int sporderId) {
                this.sporderId = sporderId;
            }

            /**
             * Returns the live list; sorting the result or removing items from it changes this
             * record.
             */
            public List<String> getAssessTags() {
                return assessTags;
            }

            public void setAssessTags(List<String> assessTags) {
                this.assessTags = assessTags;
            }

            public List<?> getAssessTagsList() {
                return assessTagsList;
            }

            /**
             * The wildcard lets any list through, such as a List<Integer> or a List<String>.
             */
            public void setAssessTagsList(List<?> assessTagsList) {
                this.assessTagsList = assessTagsList;
            }

            /**
             * Static nested type for the member side of a record, with the implicit constructor
             * only and one plain getter and setter per field.
             */
            public static class ProMemberBean {


                /**
                 * Defaults to 0, like every other numeric field of this class.
                 */
                private int extStore;

                /**
                 * memberAddress and memberCorpAddr are separate strings; nothing copies one into
                 * the other.
                 */
                private String memberAddress;

                private String memberArea;

                private String memberAttachment;

                private String memberAvatar;

                /**
                 * An int, so only whole numbers fit, unlike the double price fields of
                 * ProGnormsBean.
                 */
                private int memberBalance;

                private String memberCity;

                private String memberContact;

                private String memberContactTel;

                private String memberCorpAddr;

                private String memberCorpName;

                /**
                 * A count held as an int; nothing here ties it to any list or keeps it
                 * non-negative.
                 */
                private int memberCouponnum;

                /**
                 * Has no tie in code to goodsCreditRequire on ProGnormsBean; these classes never
                 * compare the two.
                 */
                private int memberCredit;

                private String memberEmail;

                /**
                 * A bare int with no mapping in this code; 0 is both the default and a value that
                 * can be stored.
                 */
                private int memberGender;

                /**
                 * Kept apart from pro_member_group; setting the id neither fills nor clears that
                 * Object field.
                 */
                private int memberGroupId;

                private String memberHandidcard;

                private int memberId;

                private String memberIdcardfacade;

                private String memberIdcardreverse;

                private String memberLicense;

                private String memberMobile;

                private String memberName;

                private String memberPassword;

                private String memberProvince;

                private String memberRealname;

                /**
                 * Same int form as assessPubtime, with no conversion between the two.
                 */
                private int memberRegdate;

                private String memberRegip;

                private int memberType;

                /**
                 * ProGnormsBean has its own separate sortId; nothing in this file orders anything
                 * by either.
                 */
                private int sortId;

                private int totalSales;

                /**
                 * Typed as Object, so it can hold any value or null; a caller must test its
                 * runtime type before casting, because a wrong cast throws ClassCastException.
                 */
                private Object pro_member_group;

                /**
                 * A wildcard list whose elements come out as Object; nothing here types them as
                 * ProGnormsBean.
                 */
                private List<?> harlan_gnorms;

                public int getExtStore() {
                    return extStore;
                }

                public void setExtStore(int extStore) {
                    this.extStore = extStore;
                }

                public String getMemberAddress() {
                    return memberAddress;
                }

                public void setMemberAddress(String memberAddress) {
                    this.memberAddress = memberAddress;
                }

                public String getMemberArea() {
                    return memberArea;
                }

                public void setMemberArea(String memberArea) {
                    this.memberArea = memberArea;
                }

                public String getMemberAttachment() {
                    return memberAttachment;
                }

                public void setMemberAttachment(String memberAttachment) {
                    this.memberAttachment = memberAttachment;
                }

                public String getMemberAvatar() {
                    return memberAvatar;
                }

                public void setMemberAvatar(String memberAvatar) {
                    this.memberAvatar = memberAvatar;
                }

                public int getMemberBalance() {
                    return memberBalance;
                }

                public void setMemberBalance(int memberBalance) {
                    this.memberBalance = memberBalance;
                }

                public String getMemberCity() {
                    return memberCity;
                }

                public void setMemberCity(String memberCity) {
                    this.memberCity = memberCity;
                }

                public String getMemberContact() {
                    return memberContact;
                }

                public void setMemberContact(String memberContact) {
                    this.memberContact = memberContact;
                }

                public String getMemberContactTel() {
                    return memberContactTel;
                }

                public void setMemberContactTel(String memberContactTel) {
                    this.memberContactTel = memberContactTel;
                }

                public String getMemberCorpAddr() {
                    return memberCorpAddr;
                }

                public void setMemberCorpAddr(String memberCorpAddr) {
                    this.memberCorpAddr = memberCorpAddr;
                }

                public String getMemberCorpName() {
                    return memberCorpName;
                }

                public void setMemberCorpName(String memberCorpName) {
                    this.memberCorpName = memberCorpName;
                }

                public int getMemberCouponnum() {
                    return memberCouponnum;
                }

                public void setMemberCouponnum(int memberCouponnum) {
                    this.memberCouponnum = memberCouponnum;
                }

                public int getMemberCredit() {
                    return memberCredit;
                }

                public void setMemberCredit(int memberCredit) {
                    this.memberCredit = memberCredit;
                }

                public String getMemberEmail() {
                    return memberEmail;
                }

                public void setMemberEmail(String memberEmail) {
                    this.memberEmail = memberEmail;
                }

                public int getMemberGender() {
                    return memberGender;
                }

                public void setMemberGender(int memberGender) {
                    this.memberGender = memberGender;
                }

                public int getMemberGroupId() {
                    return memberGroupId;
                }

                public void setMemberGroupId(int memberGroupId) {
                    this.memberGroupId = memberGroupId;
                }

                public String getMemberHandidcard() {
                    return memberHandidcard;
                }

                public void setMemberHandidcard(String memberHandidcard) {
                    this.memberHandidcard = memberHandidcard;
                }

                /**
                 * Returns this bean's own memberId, which may differ from ListBean.memberId on the
                 * record that holds it.
                 */
                public int getMemberId() {
                    return memberId;
                }

                public void setMemberId(int memberId) {
                    this.memberId = memberId;
                }

                public String getMemberIdcardfacade() {
                    return memberIdcardfacade;
                }

                public void setMemberIdcardfacade(String memberIdcardfacade) {
                    this.memberIdcardfacade = memberIdcardfacade;
                }

                public String getMemberIdcardreverse() {
                    return memberIdcardreverse;
                }

                public void setMemberIdcardreverse(String memberIdcardreverse) {
                    this.memberIdcardreverse = memberIdcardreverse;
                }

                public String getMemberLicense() {
                    return memberLicense;
                }

                public void setMemberLicense(String memberLicense) {
                    this.memberLicense = memberLicense;
                }

                public String getMemberMobile() {
                    return memberMobile;
                }

                public void setMemberMobile(String memberMobile) {
                    this.memberMobile = memberMobile;
                }

                public String getMemberName() {
                    return memberName;
                }

                public void setMemberName(String memberName) {
                    this.memberName = memberName;
                }

                public String getMemberPassword() {
                    return memberPassword;
                }

                public void setMemberPassword(String memberPassword) {
                    this.memberPassword = memberPassword;
                }

                public String getMemberProvince() {
                    return memberProvince;
                }

                public void setMemberProvince(String memberProvince) {
                    this.memberProvince = memberProvince;
                }

                public String getMemberRealname() {
                    return memberRealname;
                }

                public void setMemberRealname(String memberRealname) {
                    this.memberRealname = memberRealname;
                }

                public int getMemberRegdate() {
                    return memberRegdate;
                }

                public void setMemberRegdate(int memberRegdate) {
                    this.memberRegdate = memberRegdate;
                }

                public String getMemberRegip() {
                    return memberRegip;
                }

                public void setMemberRegip(String memberRegip) {
                    this.memberRegip = memberRegip;
                }

                public int getMemberType() {
                    return memberType;
                }

                public void setMemberType(int memberType) {
                    this.memberType = memberType;
                }

                public Object getPro_member_group() {
                    return pro_member_group;
                }

                public void setPro_member_group(Object pro_member_group) {
                    this.pro_member_group = pro_member_group;
                }

                public int getSortId() {
                    return sortId;
                }

                public void setSortId(int sortId) {
                    this.sortId = sortId;
                }

                public int getTotalSales() {
                    return totalSales;
                }

                public void setTotalSales(int totalSales) {
                    this.totalSales = totalSales;
                }

                public List<?> getHarlan_gnorms() {
                    return harlan_gnorms;
                }

                /**
                 * Replaces the whole list reference; the old list is not cleared, so anything else
                 * holding it keeps its contents.
                 */
                public void setHarlan_gnorms(List<?> harlan_gnorms) {
                    this.harlan_gnorms = harlan_gnorms;
                }
            }

            /**
             * Static nested type for the goods side of a record; it repeats ids found in ListBean,
             * gnormsId and memberId, as its own fields instead of sharing them.
             */
            public static class ProGnormsBean {


                /**
                 * A plain int id; no type in this file resolves it.
                 */
                private int adminId;

                private int gnormsId;

                /**
                 * A plain int count with no link in this code to goodsStock or goodsSalesnum.
                 */
                private int gnormsNum;

                /**
                 * The three text values One, Two and Three are declared with Three before Two;
                 * declaration order has no effect, since each has its own accessor.
                 */
                private String gnormsvalOne;

                private String gnormsvalThree;

                private String gnormsvalTwo;

                /**
                 * goodsCreditExcnum and goodsCreditRequire are kept separately; neither setter
                 * reads or limits the other.
                 */
                private int goodsCreditExcnum;

                private int goodsCreditRequire;

                /**
                 * goodsDes and goodsRemark are distinct strings; nothing falls back from one to
                 * the other when one is null.
                 */
                private String goodsDes;

                /**
                 * goodsEvaluatenum and goodsEvaluatescore are set independently; any average built
                 * from them, such as score 45 over num 9 giving 5, must guard num being 0, since
                 * int division by zero throws ArithmeticException.
                 */
                private int goodsEvaluatenum;

                private int goodsEvaluatescore;

                private int goodsId;

                /**
                 * An int rather than a boolean, so values other than 0 and 1 are stored as given.
                 */
                private int goodsIshotsale;

                /**
                 * The prices are doubles, unlike the int counters around them; a value such as
                 * 19.9 is stored and returned as the same double, with no rounding step here.
                 */
                private double goodsMallprice;

                private double goodsMarketprice;

                private String goodsPic;

                /**
                 * Object-typed, beside the String goodsPic and the wildcard goodsPicsList; all
                 * three are unrelated fields, and a setter on one leaves the others as they were.
                 */
                private Object goodsPics;

                private String goodsRemark;

                private int goodsSalesnum;

                /**
                 * goodsStarttime and goodsStoptime are independent ints; nothing checks that the
                 * start is not after the stop.
                 */
                private int goodsStarttime;

                private int goodsStatus;

                /**
                 * goodsSalesnum is not adjusted when the stock changes.
                 */
                private int goodsStock;

                private int goodsStoptime;

                private int goodsType;
                
                /**
                 * A second int type field with no relation in this code to goodsType.
                 */
                private int goodsType2;

                private String goodsUnit;

                /**
                 * Four Object fields follow, each accepting any value; detailst is a separate
                 * field from details, not another name for it.
                 */
                private Object harlan_gnorms_details;

                private Object harlan_gnorms_detailst;

                private Object harlan_goods;

                private Object harlan_member;


                /**
                 * Its own copy of a member id, set separately from ListBean.memberId and
                 * ProMemberBean.memberId.
                 */
                private int memberId;

                /**
                 * An int like assessPubtime but a different field; updating a record's
                 * assessPubtime leaves this one unchanged.
                 */
                private int pubtime;

                private int sortId;

                /**
                 * A wildcard list independent of goodsEvaluatenum; the count is not taken from the
                 * list size, so the two can differ.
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

                public String getGnormsvalOne() {
                    return gnormsvalOne;
                }

                public void setGnormsvalOne(String gnormsvalOne) {
                    this.gnormsvalOne = gnormsvalOne;
                }

                public String getGnormsvalThree() {
                    return gnormsvalThree;
                }

                public void setGnormsvalThree(String gnormsvalThree) {
                    this.gnormsvalThree = gnormsvalThree;
                }

                public String getGnormsvalTwo() {
                    return gnormsvalTwo;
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
                    return goodsDes;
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

                public String getGoodsRemark() {
                    return goodsRemark;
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

                /**
                 * No bound is checked, so setGoodsStock(-1) is kept and returned as -1.
                 */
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
                    return goodsUnit;
                }

                public void setGoodsUnit(String goodsUnit) {
                    this.goodsUnit = goodsUnit;
                }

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

                public Object getHarlan_goods() {
                    return harlan_goods;
                }

                public void setHarlan_goods(Object harlan_goods) {
                    this.harlan_goods = harlan_goods;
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

                public List<?> getEvaluateList() {
                    return evaluateList;
                }

                public void setEvaluateList(List<?> evaluateList) {
                    this.evaluateList = evaluateList;
                }

                public List<?> getGoodsPicsList() {
                    return goodsPicsList;
                }

                /**
                 * Stores the given list reference; passing null returns the field to its unset
                 * state.
                 */
                public void setGoodsPicsList(List<?> goodsPicsList) {
                    this.goodsPicsList = goodsPicsList;
                }

            }

        }

    }
}

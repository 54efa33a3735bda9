/*
 * Holds one member's profile, account, order-count and group data as a plain object of private
 * fields. Each field has one getter and one setter, and a nested class carries the group record.
 * The getters hold the null rules: every String getter returns an empty string for a null field,
 * the list getter returns an empty list, and the group getter returns its field as is, possibly
 * null. Setters store what they are given without checks, including null. A value read back
 * therefore differs from the one set only by that null-to-empty substitution.
 */
package com.fensavik.zclive.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * No constructor is declared, so the default no-argument one builds an instance with every field
 * null or 0, and values arrive through the setters.
 */
public class UserBean {
    /**
     * Like every int field here, this has no null state: 0 stands both for an explicit zero and
     * for a value never set, so a caller cannot tell the two apart.
     */
    private int extStore;

    private int sortId;
    /**
     * String fields may hold null after a setter call, yet each getter maps null to an empty
     * string, so getX().isEmpty() is true both for a missing value and for a real empty one.
     */
    private String memberAddress;
    private String memberArea;
    private String memberAttachment;
    private String memberAvatar;
    /**
     * Held as a whole int with no range check; negative values are stored as given.
     */
    private int memberBalance;
    private String memberCity;
    private String memberContact;
    private String memberContactTel;
    private String memberCorpAddr;
    private String memberCorpName;
    private int memberCouponnum;
    private int memberCredit;
    private String memberEmail;
    /**
     * Gender and type are bare ints; no constants or checks here limit them to particular codes.
     */
    private int memberGender;
    private int memberGroupId;
    private String memberHandidcard;
    private String memberId;
    private String memberIdcardfacade;
    private String memberIdcardreverse;
    private String memberLicense;
    private String memberLogindate;
    private String memberMobile;
    private String memberName;
    private String memberPassword;
    private String memberProvince;
    private String memberRealname;
    /**
     * This is an int while memberLogindate is a String, so the two arrive and are read back
     * through different types.
     */
    private int memberRegdate;
    private String memberRegip;
    private String memberSign;//用户签名
    private String memberToken;//用户的token
    private int memberType;//用户的类型
    private int totalSales;

    /**
     * The getters of the four order counts below test for zero and return 0 exactly when the field
     * is 0, so each returns the stored value unchanged.
     */
    private int orderWaitCommentNum;
    private int orderWaitPayNum;
    private int orderWaitSendoutNum;
    private int orderWaitTakeoverNum;
    /**
     * May stay null: unlike the String getters, getPro_member_group substitutes nothing, so
     * callers must check it before reading the group name or pic.
     */
    private ProMemberGroupBean pro_member_group;
    /**
     * Declared List<?>, so elements read back as Object and callers cannot add anything but null
     * through this type.
     */
    private  List<?> harlan_gnorms;

    public int getExtStore() {
        return extStore;
    }

    public void setExtStore(int extStore) {
        this.extStore = extStore;
    }

    public String getMemberAddress() {
        return memberAddress==null?"":memberAddress;
    }

    public void setMemberAddress(String memberAddress) {
        this.memberAddress = memberAddress;
    }

    public String getMemberArea() {
        return memberArea==null?"":memberArea;
    }

    public void setMemberArea(String memberArea) {
        this.memberArea = memberArea;
    }

    public String getMemberAttachment() {
        return memberAttachment==null?"":memberAttachment;
    }

    public void setMemberAttachment(String memberAttachment) {
        this.memberAttachment = memberAttachment;
    }

    public String getMemberAvatar() {
        return memberAvatar==null?"":memberAvatar;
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
        return memberCity==null?"":memberCity;
    }

    public void setMemberCity(String memberCity) {
        this.memberCity = memberCity;
    }

    public String getMemberContact() {
        return memberContact==null?"":memberContact;
    }

    public void setMemberContact(String memberContact) {
        this.memberContact = memberContact;
    }

    public String getMemberContactTel() {
        return memberContactTel==null?"":memberContactTel;
    }

    public void setMemberContactTel(String memberContactTel) {
        this.memberContactTel = memberContactTel;
    }

    public String getMemberCorpAddr() {
        return memberCorpAddr==null?"":memberCorpAddr;
    }

    public void setMemberCorpAddr(String memberCorpAddr) {
        this.memberCorpAddr = memberCorpAddr;
    }

    public String getMemberCorpName() {
        return memberCorpName==null?"":memberCorpName;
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
        return memberEmail==null?"":memberEmail;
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
        return memberHandidcard==null?"":memberHandidcard;
    }

    public void setMemberHandidcard(String memberHandidcard) {
        this.memberHandidcard = memberHandidcard;
    }

    /**
     * Returns "" when unset; LoginAyPresenter.isLogin relies on that for its isEmpty test and
     * separately rejects the literal text null.
     */
    public String getMemberId() {
        return memberId==null?"":memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    /**
     * A missing token reads as "", so a presence check must test for emptiness rather than for
     * null.
     */
    public String getMemberToken() {
        return memberToken==null?"":memberToken;
    }

    public void setMemberToken(String memberToken) {
        this.memberToken = memberToken;
    }

    public String getMemberLogindate() {
        return memberLogindate==null?"":memberLogindate;
    }

    public void setMemberLogindate(String memberLogindate) {
        this.memberLogindate = memberLogindate;
    }

    public String getMemberSign() {
        return memberSign==null?"":memberSign;
    }

    public void setMemberSign(String memberSign) {
        this.memberSign = memberSign;
    }

    public String getMemberIdcardfacade() {
        return memberIdcardfacade==null?"":memberIdcardfacade;
    }

    public void setMemberIdcardfacade(String memberIdcardfacade) {
        this.memberIdcardfacade = memberIdcardfacade;
    }

    public String getMemberIdcardreverse() {
        return memberIdcardreverse==null?"":memberIdcardreverse;
    }

    public void setMemberIdcardreverse(String memberIdcardreverse) {
        this.memberIdcardreverse = memberIdcardreverse;
    }

    public String getMemberLicense() {
        return memberLicense==null?"":memberLicense;
    }

    public void setMemberLicense(String memberLicense) {
        this.memberLicense = memberLicense;
    }

    public String getMemberMobile() {
        return memberMobile==null?"":memberMobile;
    }

    public void setMemberMobile(String memberMobile) {
        this.memberMobile = memberMobile;
    }

    public String getMemberName() {
        return memberName==null?"":memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberPassword() {
        return memberPassword==null?"":memberPassword;
    }

    public void setMemberPassword(String memberPassword) {
        this.memberPassword = memberPassword;
    }

    public String getMemberProvince() {
        return memberProvince==null?"":memberProvince;
    }

    public void setMemberProvince(String memberProvince) {
        this.memberProvince = memberProvince;
    }

    public String getMemberRealname() {
        return memberRealname==null?"":memberRealname;
    }

    public void setMemberRealname(String memberRealname) {
        this.memberRealname = memberRealname;
    }

    /**
     * Returned exactly as stored; the bean does no date conversion, so any formatting falls to the
     * caller.
     */
    public int getMemberRegdate() {
        return memberRegdate;
    }

    public void setMemberRegdate(int memberRegdate) {
        this.memberRegdate = memberRegdate;
    }

    public String getMemberRegip() {
        return memberRegip==null?"":memberRegip;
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

    public int getOrderWaitCommentNum() {
        return orderWaitCommentNum==0?0:orderWaitCommentNum;
    }

    public void setOrderWaitCommentNum(int orderWaitCommentNum) {
        this.orderWaitCommentNum = orderWaitCommentNum;
    }

    public int getOrderWaitPayNum() {
        return orderWaitPayNum==0?0:orderWaitPayNum;
    }

    public void setOrderWaitPayNum(int orderWaitPayNum) {
        this.orderWaitPayNum = orderWaitPayNum;
    }

    public int getOrderWaitSendoutNum() {
        return orderWaitSendoutNum==0?0:orderWaitSendoutNum;
    }

    public void setOrderWaitSendoutNum(int orderWaitSendoutNum) {
        this.orderWaitSendoutNum = orderWaitSendoutNum;
    }

    public int getOrderWaitTakeoverNum() {
        return orderWaitTakeoverNum==0?0:orderWaitTakeoverNum;
    }

    public void setOrderWaitTakeoverNum(int orderWaitTakeoverNum) {
        this.orderWaitTakeoverNum = orderWaitTakeoverNum;
    }

    public ProMemberGroupBean getPro_member_group() {
        return pro_member_group;
    }

    /**
     * Stores the reference itself, so later changes to the passed group object show through this
     * bean.
     */
    public void setPro_member_group(ProMemberGroupBean pro_member_group) {
        this.pro_member_group = pro_member_group;
    }

    public int getSortId() {
        return sortId;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }

    /**
     * totalSales, like sortId and extStore, is a plain stored int; nothing in this bean derives it
     * from the order counts or any other field.
     */
    public int getTotalSales() {
        return totalSales;
    }

    public void setTotalSales(int totalSales) {
        this.totalSales = totalSales;
    }

    /**
     * When the field is null, a new ArrayList is built on each call and not stored, so the field
     * stays null and repeated calls return distinct lists; a list that was set comes back as the
     * same reference.
     */
    public List<?> getHarlan_gnorms() {
        if(harlan_gnorms==null){
            return new ArrayList<> ();
        }
        return harlan_gnorms;
    }

    public void setHarlan_gnorms(List<?> harlan_gnorms) {
        this.harlan_gnorms = harlan_gnorms;
    }

    /**
     * Nested group record read through getPro_member_group; its two String getters follow the
     * outer empty-string rule and its ints default to 0.
     */
    public static class ProMemberGroupBean {
        /**
         * No check ties the min to the max; the setters accept any pair, including a min above the
         * max.
         */
        private int memberGroupCreditmax;
        private int memberGroupCreditmin;
        private int memberGroupGrade;
        /**
         * Separate from the outer memberGroupId; nothing here keeps the two in step, so they can
         * differ when set independently.
         */
        private int memberGroupId;
        private String memberGroupName;
        private String memberGroupPic;

        public int getMemberGroupCreditmax() {
            return memberGroupCreditmax;
        }

        public void setMemberGroupCreditmax(int memberGroupCreditmax) {
            this.memberGroupCreditmax = memberGroupCreditmax;
        }

        public int getMemberGroupCreditmin() {
            return memberGroupCreditmin;
        }

        public void setMemberGroupCreditmin(int memberGroupCreditmin) {
            this.memberGroupCreditmin = memberGroupCreditmin;
        }

        public int getMemberGroupGrade() {
            return memberGroupGrade;
        }

        public void setMemberGroupGrade(int memberGroupGrade) {
            this.memberGroupGrade = memberGroupGrade;
        }

        public int getMemberGroupId() {
            return memberGroupId;
        }

        public void setMemberGroupId(int memberGroupId) {
            this.memberGroupId = memberGroupId;
        }

        public String getMemberGroupName() {
            return memberGroupName==null?"":memberGroupName;
        }

        public void setMemberGroupName(String memberGroupName) {
            this.memberGroupName = memberGroupName;
        }

        public String getMemberGroupPic() {
            return memberGroupPic==null?"":memberGroupPic;
        }

        public void setMemberGroupPic(String memberGroupPic) {
            this.memberGroupPic = memberGroupPic;
        }
    }
}

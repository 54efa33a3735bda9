/*
 * Holds one marquee page as eight independent strings: two groups of four (picture address, title,
 * member name, text), one group per review. MarqueeView.startWithList copies the titles, names and
 * texts of both groups into one inflated item. The accessors only store and return, so any field
 * may be null and shows as empty text.
 */
package com.fensavik.zclive.beans;

/**
 * One entry of the home page's review marquee: a pair of reviews, the first* fields for the first
 * one and the plain fields for the second.
 */
public class Marquee {

    /**
     * The first* group fills the home_tv_first_* views; the getter names follow the field casing
     * as it stands, getFirstimgUrl and getFirsttitle.
     */
    private String firstimgUrl;

    private String firsttitle;

    private String firstUserName;

    private String firstContent;

    /**
     * The fields without a prefix are the second review and fill home_tv_title, home_tv_name and
     * home_tv_content.
     */
    private String imgUrl;

    private String title;

    private String userName;

    private String content;

    public String getFirstimgUrl() {
        return firstimgUrl;
    }

    public void setFirstimgUrl(String firstimgUrl) {
        this.firstimgUrl = firstimgUrl;
    }

    public String getFirsttitle() {
        return firsttitle;
    }

    public void setFirsttitle(String firsttitle) {
        this.firsttitle = firsttitle;
    }

    public String getFirstUserName() {
        return firstUserName;
    }

    public void setFirstUserName(String firstUserName) {
        this.firstUserName = firstUserName;
    }

    public String getFirstContent() {
        return firstContent;
    }

    public void setFirstContent(String firstContent) {
        this.firstContent = firstContent;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

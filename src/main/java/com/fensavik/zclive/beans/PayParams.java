/*
 * Carries two values, a string gid and an int productnum, each read and replaced only through its
 * own getter and setter.
 */
package com.fensavik.zclive.beans;

public class PayParams {
    private String gid;

    private int productnum;

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public int getProductnum() {
        return productnum;
    }

    public void setProductnum(int productnum) {
        this.productnum = productnum;
    }
}

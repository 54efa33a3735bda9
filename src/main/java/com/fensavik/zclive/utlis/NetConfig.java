package com.fensavik.zclive.utlis;

public class NetConfig {
    //微吧用户中心域名
    public static final String WB_BASE_URL = "https://app.shop.example/";

    /**
     * Each endpoint below is built from this when the class loads. The base must end with a slash,
     * since the paths below do not start with one. The setting zclive.baseUrl (a system property)
     * points it at another server, such as the shop server replacement on this machine.
     */
    public static final String BASE_URL = System.getProperty("zclive.baseUrl", "https://app.shop.example/");

    public static String aaa = "";

    /**
     * These are non-final statics, so any of them can be reassigned at run time without affecting
     * the others.
     */
    public static String login = BASE_URL + "app/login";
    public static String forget_pwd = BASE_URL + "app/forgetpwd";
    public static String register = BASE_URL + "app/register";
    public static String getCode = BASE_URL + "app/send_mes";
    public static String get_category = BASE_URL + "app/get_category";
    public static String get_product = BASE_URL + "app/get_product";
    public static String member_info = BASE_URL + "app/member_info";
    public static String cart_info = BASE_URL + "app/cart_info";
    public static String del_cart_info = BASE_URL + "app/del_cart_info";
    public static String del_cart_multi = BASE_URL + "app/del_cart_multi";
    public static String add_cart = BASE_URL + "app/add_cart";
    public static String master_discuss = BASE_URL + "app/master_discuss";
    /**
     * HOMEAD and banner_ad resolve to the same endpoint, as do getCode and otherWaySendCode.
     */
    public static String HOMEAD = BASE_URL + "app/advertisement";
    public static String banner_ad = BASE_URL + "app/advertisement";
    public static String alipay_way = BASE_URL + "app/order_detail_sign";
    public static String wechat_way = BASE_URL + "app/order_wechat_sign";

    //第三方登录
    public static String otherWayLogin = BASE_URL + "app/wechatLogin";
    //第三方登录绑定手机
    public static String otherLoginBindPhone = BASE_URL + "app/bindPhone";
    //第三方登录发送验证码
    public static String otherWaySendCode = BASE_URL + "app/send_mes";

}

/*
 * Model contract behind the login and forgot-password presenters. Each method returns void and
 * reports its outcome only through the MakeListener it is given.
 */
package com.fensavik.zclive.model.account;

import com.fensavik.zclive.listeners.MakeListener;

public interface LoginBiz {
    /**
     * Both presenters pass the view's flag.
     */
    void getCode(String mobile,String flag, MakeListener listener);
    void register(String mobile, String memberPassword, String memberPassword2, String memberCode, MakeListener listener);
    /**
     * login takes a password and loginByCode a verification code; LoginAyPresenter fills both
     * second arguments from getCodeOrPassword.
     */
    void login(String memberUser , String memberPassword, MakeListener listener);
    void loginByCode(String memberUser , String memberCode, MakeListener listener);

    void sendCodeByOtherWay(String  mobile, MakeListener listener);

    /**
     * 忘记密码
     */
    void forgetPwd(String memberUser, String memberPassword, String memberPassword2, String memberCode, MakeListener listener);

    /**
     * 其他登陆方式
     */
    void otherLoginWay(String loginWay, String openId, String account, String headUrl, MakeListener listener);

    /**
     * 第三方登陆没有绑定手机号的绑定手机号
     */
    void otherWayBindPhone(String memberId, String memberMobile,String smsVerify, MakeListener listener);
}

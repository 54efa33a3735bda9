/*
 * Screen contract that LoginAyPresenter drives: it supplies account, code-or-password and flag
 * inputs, toggles loading, and receives login, code and third-party results, errors and the
 * lost-login signal.
 */
package com.fensavik.zclive.model.account;

import com.fensavik.zclive.beans.UserBean;

public interface LoginAyView {
     String getAccount();
     /**
      * @name 获取密码或者是验证码
      */
     String getCodeOrPassword();
     /**
      * 登陆成功带数据
      */
     void loginSuccess(UserBean data);
     /**
      * 登陆成功不带数据
      */
     void loginSuccessWithoutData(String successMessage);
     /**
      * 获取验证码成功
      */
     void getCodeSuccess(String successMessage);
     void getCodeError(String errorMessage);
     void loginError(String errorMessage);
     /**
      * 三方登陆不带手机号的返回
      */
    void otherWayLoginWithoutPhoneS(String mesaage);
    /**
     * 三方登陆带数据的返回
     */
    void otherWayLoginS(UserBean data);
     /**
      * 重新登陆
      */
    void unLoginListener();

    /**
     * Called before password login, code login and code requests; the third-party and bind-phone
     * paths never call it.
     */
    void showLoading();

    void hideLoading();

    String getFlag();


}

package com.fensavik.zclive.model.account;

/**
 * View side of the forgot-password screen. ForgetPwdAyPresenter reads input through the getters
 * and reports results through the rest.
 */
public interface ForgetPwdAyView {
     String getAccount();
     String getCode();
     String getFlag();
     /**
      * @name 获取密码
      */
     String getPwd();
     /**
      * @param msg 更改成功
      */
     void changeSuccess(String msg);
     /**
      * @param msg 更改失败
      */
     void changeError(String msg);
      /**修改密码*/
     String getPwds();
    /**
     * 获取验证码成功
     */
     void getCodeSuccess(String msg);
     /**
      * Receives the model's error message when requesting a code fails.
      */
     void getCodeError(String msg);
     /**
      * 重新登陆
      */
    void unLoginListener();
    /**
     * 网络请求的回调
     */
    void showLoading();
    void hideLoading();

    //出现输入框不相同
    void inputDifferent(String msg);

}

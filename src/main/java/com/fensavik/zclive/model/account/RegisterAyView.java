/*
 * Lets the presenter read the registration form and the code flag, and receive loading, success,
 * error and unLogin results.
 */
package com.fensavik.zclive.model.account;

public interface RegisterAyView {

    String getAccount();

    String getPwd();

    String getPwds();

    String getCode();

    void showLoading();

    void hideLoading();

    void getCodeSuccess(String msg);

    void getCodeError(String msg);

    void registerSuccess(String msg);

    void registerError(String msg);

    void inputDifferent(String msg);

    void unLoginListener();

    String getFlag();
}

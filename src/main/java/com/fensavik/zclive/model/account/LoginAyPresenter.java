/*
 * Connects the login screen to a LoginModel. Each public request reads inputs from the view, calls
 * one model method with an anonymous MakeListener, and routes the callbacks to view methods.
 * Password login, code login and code requests show the loading indicator first and hide it in
 * most of their callbacks; the third-party and phone-binding paths never touch it. Where a data
 * result is forwarded, it is cast to UserBean first. isLogin instead checks the stored user
 * through MyUtils without any model call.
 */
package com.fensavik.zclive.model.account;

import android.text.TextUtils;
import android.util.Log;

import com.fensavik.zclive.beans.UserBean;
import com.fensavik.zclive.listeners.MakeListener;
import com.fensavik.zclive.utlis.MyUtils;

public class LoginAyPresenter {
    private LoginAyView mView;
    private LoginModel mModel;

    public LoginAyPresenter(LoginAyView mView) {
        this.mView = mView;
        mModel=new LoginModel ();
    }
    public void login(){
        mView.showLoading ();
        // getCodeOrPassword supplies the second argument here as a password and in loginByCode as
        // a code, so the view must hold the right kind for the method called.
        mModel.login (mView.getAccount (), mView.getCodeOrPassword (), new MakeListener () {
            @Override
            public void successListener(String successMessage) {
                mView.hideLoading ();
                mView.loginSuccessWithoutData (successMessage);
            }

            @Override
            public void errorListener(String errorMessage) {
                mView.hideLoading ();
                mView.loginError (errorMessage);
            }

            @Override
            public void successWithData(Object data) {
                mView.hideLoading ();
                // The cast requires the model to deliver a UserBean; any other non-null object
                // throws ClassCastException inside this callback.
                mView.loginSuccess ((UserBean) data);
            }

            @Override
            public void inputDifferent(String msg) {

            }

            @Override
            public void unLogin() {
                mView.hideLoading ();
                mView.unLoginListener ();
            }

        });
    }

    /**
     * Same flow as login, but through the model's loginByCode call. This one also hides the loading
     * indicator when inputs differ.
     */
    public void loginByCode(){
        mView.showLoading ();
        mModel.loginByCode (mView.getAccount (), mView.getCodeOrPassword (), new MakeListener () {
            @Override
            public void successListener(String successMessage) {
                mView.hideLoading ();
                mView.loginSuccessWithoutData (successMessage);
            }

            @Override
            public void errorListener(String errorMessage) {
                mView.hideLoading ();
                mView.loginError (errorMessage);
            }

            @Override
            public void successWithData(Object data) {
                mView.hideLoading ();
                mView.loginSuccess ((UserBean) data);
            }

            @Override
            public void inputDifferent(String msg) {
                mView.hideLoading ();
            }

            @Override
            public void unLogin() {
                mView.hideLoading ();
                mView.unLoginListener ();
            }

        });
    }
    /**
     * 第三方登陆
     */
    public void threeLogin(String loginWay,String account,String openId,String headUrl) {
        // Arguments are reordered: the model takes openId before account, while this method
        // receives account first.
        mModel.otherLoginWay(loginWay,openId,account,headUrl,new MakeListener() {
            @Override
            public void successListener(String successMessage) {
                Log.e ("aaa", "(LoginAyPresenter.java:93)<---->不带参数的登陆成功"+successMessage);
                mView.otherWayLoginWithoutPhoneS(successMessage);
            }

            @Override
            public void errorListener(String errorMessage) {//三方登陆错误
                Log.e ("aaa", "(LoginAyPresenter.java:99)<---->登录失败");
                mView.loginError(errorMessage);
            }

            @Override
            public void successWithData(Object data) {//带参数的登陆成功
                Log.e ("aaa", "(LoginAyPresenter.java:104)<---->带数据登录成功");
                mView.otherWayLoginS((UserBean) data);
            }

            @Override
            public void inputDifferent(String msg) {

            }

            @Override
            public void unLogin() {
                mView.unLoginListener();
            }

        });
    }

    /**
     * 第三方登陆没有绑定手机号的绑定手机号
     */
    public void otherWayBindPhone(String memberId) {
        // The member id comes from the caller, the mobile from getAccount and the SMS code from
        // getCodeOrPassword, matching otherWayBindPhone's memberMobile and smsVerify parameters.
        mModel.otherWayBindPhone(memberId, mView.getAccount(),mView.getCodeOrPassword(),new MakeListener() {
            @Override
            public void successListener(String successMessage) {
                mView.loginSuccessWithoutData(successMessage);
            }

            @Override
            public void errorListener(String errorMessage) {
                mView.loginError(errorMessage);
            }

            // A data result is dropped here; only message, error and lost-login outcomes reach the
            // view.
            @Override
            public void successWithData(Object data) {

            }

            @Override
            public void inputDifferent(String msg) {

            }

            @Override
            public void unLogin() {
                mView.unLoginListener();
            }

        });
    }

    public void getCode(){
        mView.showLoading ();
        // Same model call as the forgot-password screen's getCode, but a data result here is
        // treated as a completed login through loginSuccess.
        mModel.getCode (mView.getAccount (), mView.getFlag(), new MakeListener () {
            @Override
            public void successListener(String successMessage) {
                mView.hideLoading ();
                mView.getCodeSuccess (successMessage);
            }

            @Override
            public void errorListener(String errorMessage) {
                mView.hideLoading ();
                mView.getCodeError (errorMessage);
            }

            @Override
            public void successWithData(Object data) {
                mView.hideLoading ();
                mView.loginSuccess ((UserBean) data);
            }

            @Override
            public void inputDifferent(String msg) {

            }

            @Override
            public void unLogin() {
                mView.hideLoading ();
                mView.unLoginListener ();
            }
        });
    }

    public boolean  isLogin(){
        // Returns false when MyUtils has no user, when the member id is empty, or when it is the
        // text "null"; for example an id of "null" gives false and "12" gives true. Because
        // getMemberId turns a null field into "", the isEmpty test covers an unset id. getUser is
        // called up to three times in this check.
        if(MyUtils.getUser() == null ||  TextUtils.isEmpty(MyUtils.getUser().getMemberId()) ||"null".equals (MyUtils.getUser().getMemberId())){
            return false;
        }
        return  true;
    }

}

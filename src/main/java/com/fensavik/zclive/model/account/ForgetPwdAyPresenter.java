/*
 * Drives the forgot-password screen. It reads the account, new password, repeated password,
 * verification code and flag from the view, passes them to a LoginModel held as a LoginBiz, and
 * routes each MakeListener outcome back to the view. Both requests show the loading indicator
 * first, and every callback hides it. Each callback except successWithData then forwards its
 * message or signal.
 */
package com.fensavik.zclive.model.account;

import com.fensavik.zclive.listeners.MakeListener;

public class ForgetPwdAyPresenter {
    private ForgetPwdAyView mView;
    private LoginBiz mModel;

    /**
     * The model is created here, one per presenter, so the view is the only thing a caller
     * supplies.
     */
    public ForgetPwdAyPresenter(ForgetPwdAyView mView) {
        this.mView = mView;
        mModel=new LoginModel ();
    }

    public void getCode(){
        mView.showLoading ();
        // The view's flag is passed as the model's second getCode argument.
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

            // This screen shows no data results; the callback only clears the loading indicator.
            @Override
            public void successWithData(Object data) {
                mView.hideLoading ();
            }

            @Override
            public void inputDifferent(String msg) {
                mView.hideLoading ();
                mView.inputDifferent (msg);
            }

            @Override
            public void unLogin() {
                mView.hideLoading ();
                mView.unLoginListener ();
            }

        });
    }

    public void changePwd(){
        mView.showLoading ();
        // Arguments follow forgetPwd's declared order (account, password, repeated password,
        // code), and the presenter passes both password fields without comparing them.
        mModel.forgetPwd (mView.getAccount (), mView.getPwd (),mView.getPwds (), mView.getCode (), new MakeListener () {
            @Override
            public void successListener(String successMessage) {
                mView.hideLoading ();
                mView.changeSuccess (successMessage);
            }

            @Override
            public void errorListener(String errorMessage) {
                mView.hideLoading ();
                mView.changeError (errorMessage);
            }

            @Override
            public void successWithData(Object data) {
                mView.hideLoading ();
            }

            @Override
            public void inputDifferent(String msg) {
                mView.hideLoading ();
                mView.inputDifferent (msg);
            }

            @Override
            public void unLogin() {
                mView.hideLoading ();
                mView.unLoginListener ();
            }

        });
    }
}

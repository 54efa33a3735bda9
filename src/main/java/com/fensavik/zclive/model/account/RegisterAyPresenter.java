/*
 * Connects RegisterAyView to the account model for the registration screen. Each public method
 * shows loading, reads the current inputs from the view at call time, and hands them with an
 * anonymous MakeListener to LoginModel. Every callback hides loading first, then forwards its
 * message to the matching view method.
 */
package com.fensavik.zclive.model.account;

import com.fensavik.zclive.listeners.MakeListener;

public class RegisterAyPresenter {
    private RegisterAyView mView;
    private LoginBiz mModel;

    /**
     * The model is created here rather than passed in, so this presenter always talks to
     * LoginModel.
     */
    public RegisterAyPresenter(RegisterAyView view) {
        mView = view;
        mModel = new LoginModel();
    }


    public void register() {
        mView.showLoading();
        mModel.register(mView.getAccount(), mView.getPwd(), mView.getPwds(),mView.getCode(), new MakeListener() {

            @Override
            public void successListener(String msg) {
                mView.hideLoading();
                mView.registerSuccess(msg);
            }

            @Override
            public void errorListener(String msg) {
                mView.hideLoading();
                mView.registerError(msg);
            }

            @Override
            public void successWithData(Object t) {
                mView.hideLoading();

            }

            @Override
            public void inputDifferent(String msg) {
                mView.hideLoading();
                mView.inputDifferent(msg);
            }

            @Override
            public void unLogin() {
                mView.hideLoading();
                mView.unLoginListener();
            }
        });
    }


    public void getCode() {
        mView.showLoading();
        mModel.getCode(mView.getAccount(),mView.getFlag(), new MakeListener() {

            @Override
            public void successListener(String msg) {
                mView.hideLoading();
                mView.getCodeSuccess(msg);
            }

            @Override
            public void errorListener(String msg) {
                mView.hideLoading();
                mView.getCodeError(msg);
            }

            @Override
            public void successWithData(Object t) {
                mView.hideLoading();

            }

            // A mismatch is shown through registerError here, while register routes it to the
            // view's own inputDifferent method.
            @Override
            public void inputDifferent(String msg) {
                mView.hideLoading();
                mView.registerError(msg);
            }

            @Override
            public void unLogin() {
                mView.hideLoading();

                mView.unLoginListener();
            }
        });
    }

}

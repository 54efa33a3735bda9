/*
 * Bridges a WebActivityView and AlipayModel: getOrderInfo shows the loading state, asks the model
 * for order data, and maps each listener callback onto a hide-loading call plus the matching view
 * method. isLogin checks the stored user.
 */
package com.fensavik.zclive.model.alipay;

import android.text.TextUtils;

import com.fensavik.zclive.listeners.MakeListener;
import com.fensavik.zclive.utlis.MyUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;

public class WebActivityPresenter {
    private WebActivityView mView;
    private AlipayBiz mModel;

    public WebActivityPresenter(WebActivityView view) {
        this.mView = view;
        mModel = new AlipayModel();
    }

    public void getOrderInfo(String way, String orderId) {
        mView.showLoading();
        mModel.getOrderInfo(way, orderId, new MakeListener() {
            @Override
            public void successListener(String msg) {
                mView.hideLoding();
                mView.getOrderInfoSuccess(msg);
            }

            @Override
            public void errorListener(String msg) {
                mView.hideLoding();
                mView.getOrderInfoError(msg);
            }

            @Override
            public void successWithData(Object object) {
                mView.hideLoding();
                // Only the WeChat path in AlipayModel calls successWithData, so the object is a
                // PayReq here.
                mView.getWechatPatData((PayReq) object);
            }

            // inputDifferent only clears the loading state; AlipayModel never calls it.
            @Override
            public void inputDifferent(String msg) {
                mView.hideLoding();
            }

            @Override
            public void unLogin() {
                mView.hideLoding();
                mView.unLoginListener();
            }
        });
    }

    public boolean isLogin() {
        // Logged in means a stored user exists and has a non-empty member id; TextUtils.isEmpty
        // also treats a null id as empty.
        return !(MyUtils.getUser() == null || TextUtils.isEmpty(MyUtils.getUser().getMemberId()));
    }
}

/*
 * Callbacks the payment screen implements so the presenter can toggle loading, report order
 * results or errors, and send the user to log in.
 */
package com.fensavik.zclive.model.alipay;

import com.tencent.mm.opensdk.modelpay.PayReq;

public interface WebActivityView {
    void showLoading();

    void hideLoding();

    /**
     * 跳转到登陆界面
     */
    void unLoginListener();


    void getOrderInfoSuccess(String data);

    void getOrderInfoError(String error);
    void getWechatPatData(PayReq req);
}

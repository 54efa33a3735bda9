/*
 * Contract for fetching payment order data for an order, with results reported through a
 * MakeListener.
 */
package com.fensavik.zclive.model.alipay;

import com.fensavik.zclive.listeners.MakeListener;

public interface AlipayBiz {
    void getOrderInfo(String payWay, String orderId, MakeListener listener);
}

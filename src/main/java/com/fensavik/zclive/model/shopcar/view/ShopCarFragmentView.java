/*
 * Callbacks the cart presenter drives (loading toggles, cart data, refresh messages, errors,
 * logged-out notices), plus the member id.
 */
package com.fensavik.zclive.model.shopcar.view;

import com.fensavik.zclive.beans.ShopCar;

public interface ShopCarFragmentView {
    String getMemberId();

    void getShopCarList(ShopCar car);

    void showLoading();

    void hideLoding();

    void refreshData(String msg);

    void errorListener(String msg);
    void unLoginListener();
}

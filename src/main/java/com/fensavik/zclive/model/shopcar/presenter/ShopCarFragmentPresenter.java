/*
 * Turns shopping-cart screen actions into model calls and routes each result back to a
 * ShopCarFragmentView. Each request method calls showLoading first, then passes a MakeListener to
 * the ShopCarBiz model, and every callback starts with hideLoding, so the loading state clears
 * whatever the outcome. Cart data goes to getShopCarList, and successful quantity changes go to
 * refreshData with the success message. Failures go to errorListener and a logged-out reply goes
 * to unLoginListener. The view is held for the presenter's lifetime and also supplies the member
 * id for the calls that need it.
 */
package com.fensavik.zclive.model.shopcar.presenter;

import android.text.TextUtils;

import com.fensavik.zclive.beans.ShopCar;
import com.fensavik.zclive.listeners.MakeListener;
import com.fensavik.zclive.model.shopcar.ShopCarBiz;
import com.fensavik.zclive.model.shopcar.ShopCarModel;
import com.fensavik.zclive.model.shopcar.view.ShopCarFragmentView;
import com.fensavik.zclive.utlis.MyUtils;

public class ShopCarFragmentPresenter {
    private ShopCarFragmentView mView;
    private ShopCarBiz mModel;

    public ShopCarFragmentPresenter(ShopCarFragmentView view) {
        this.mView = view;
        // The model is always a new ShopCarModel, so this presenter cannot be given a different
        // ShopCarBiz.
        mModel = new ShopCarModel();
    }

    /**
     * 判断登录
     */
    public boolean isLogin() {
        // A user counts as logged in only when one exists and its member id is neither empty nor
        // the literal text "null". An id stored as the string "null" is therefore treated as
        // logged out.
        return MyUtils.getUser() != null && !TextUtils.isEmpty(MyUtils.getUser().getMemberId()) && !"null".equals(MyUtils.getUser().getMemberId());
    }

    /**
     * 获取数据
     */
    public void getShopCarDetail() {
        mView.showLoading();
        // The member id comes from the view at call time, not from the stored user, so the view
        // decides whose cart is requested.
        mModel.getShopDetail(mView.getMemberId(), new MakeListener() {
            @Override
            public void successListener(String successMsg) {
                // Only clears the loading state; cart contents reach the view through
                // successWithData instead.
                mView.hideLoding();
            }

            @Override
            public void errorListener(String errorMsg) {
                mView.hideLoding();
                mView.errorListener(errorMsg);
            }

            @Override
            public void successWithData(Object datas) {
                mView.hideLoding();
                // The cast assumes the model delivers a ShopCar for this request; any other type
                // throws ClassCastException here.
                mView.getShopCarList((ShopCar) datas);
            }

            @Override
            public void inputDifferent(String errorMsg) {
                // Apart from hiding the loading state, nothing is done here, so the inputDifferent
                // message is not shown.
                mView.hideLoding();
            }

            @Override
            public void unLogin() {
                mView.hideLoding();
                mView.unLoginListener();
            }
        });
    }

    /**
     * 增加数量
     *
     * @param gnormsId
     * @param goodsNum
     */
    public void increaseGoods(String gnormsId, String goodsNum) {
        mView.showLoading();
        // Sends the caller's spec id and count plus the view's member id; on success the view is
        // told to refresh through refreshData rather than given data.
        mModel.addOneGoods(gnormsId, goodsNum, mView.getMemberId(), new MakeListener() {
            @Override
            public void successListener(String successMsg) {
                mView.hideLoding();
                mView.refreshData(successMsg);
            }

            @Override
            public void errorListener(String errorMsg) {
                mView.hideLoding();
                mView.errorListener(errorMsg);
            }

            @Override
            public void successWithData(Object datas) {
                mView.hideLoding();
            }

            @Override
            public void inputDifferent(String errorMsg) {
                mView.hideLoding();
            }

            @Override
            public void unLogin() {
                mView.hideLoding();
                mView.unLoginListener();
            }
        });
    }

    /**
     * 减少数量
     *
     * @param cartId
     */
    public void decreaseGoods(String cartId) {
        mView.showLoading();
        // Removes by cart entry id alone, without the member id that increaseGoods sends.
        mModel.delectOneGoods(cartId, new MakeListener() {
            @Override
            public void successListener(String successMsg) {
                mView.hideLoding();
                mView.refreshData(successMsg);
            }

            @Override
            public void errorListener(String errorMsg) {
                mView.hideLoding();
                mView.errorListener(errorMsg);
            }

            @Override
            public void successWithData(Object datas) {
                mView.hideLoding();
            }

            @Override
            public void inputDifferent(String errorMsg) {
                mView.hideLoding();
            }


            @Override
            public void unLogin() {
                mView.hideLoding();
                mView.unLoginListener();
            }
        });
    }

    /**
     * 减少数量 多个id
     *
     * @param cartId
     */
    public void decreaseManyGoods(String cartId) {
        mView.showLoading();
        // Same flow as decreaseGoods, but the single cartId string goes to delectManyGoods, so any
        // joining of several ids into that string happens before this call.
        mModel.delectManyGoods(cartId, new MakeListener() {
            @Override
            public void successListener(String successMsg) {
                mView.hideLoding();
                mView.refreshData(successMsg);
            }

            @Override
            public void errorListener(String errorMsg) {
                mView.hideLoding();
                mView.errorListener(errorMsg);
            }

            @Override
            public void successWithData(Object datas) {
                mView.hideLoding();
            }

            @Override
            public void inputDifferent(String errorMsg) {
                mView.hideLoding();
            }

            @Override
            public void unLogin() {
                mView.hideLoding();
                mView.unLoginListener();
            }
        });
    }
}

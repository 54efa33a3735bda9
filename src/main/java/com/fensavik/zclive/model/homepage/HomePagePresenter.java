/*
 * Drives the home page: it requests categories, products, news and banners from HPInitDataModel
 * and forwards each result or error to HomePageView, opens WebViewActivity or LoginActivity
 * depending on login state, and runs a single high-accuracy location fix through an
 * AMapLocationClient. The three list loads show a loading state and hide it in every callback,
 * while the banner load leaves the loading state alone. The location client is created in
 * startLocation and released by destroyLocation, so destroyLocation relies on startLocation having
 * run first.
 */
package com.fensavik.zclive.model.homepage;

import android.content.Intent;
import android.text.TextUtils;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.fensavik.zclive.beans.BannerAD;
import com.fensavik.zclive.beans.GoodsBean;
import com.fensavik.zclive.beans.GoodsSortBean;
import com.fensavik.zclive.beans.HPNews;
import com.fensavik.zclive.listeners.MakeListener;
import com.fensavik.zclive.listeners.MyAMapLocation;
import com.fensavik.zclive.ui.activitys.LoginActivity;
import com.fensavik.zclive.ui.activitys.WebViewActivity;
import com.fensavik.zclive.utlis.MyUtils;

public class HomePagePresenter {
    private HomePageView mView;
    private HPInitDataBiz mModel;
    /**
     * Created by startLocation and kept so destroyLocation can release it; null until
     * startLocation runs.
     */
    private AMapLocationClient mLocationClient;

    public HomePagePresenter(HomePageView view) {
        this.mView = view;
        mModel = new HPInitDataModel();
    }

    public boolean isLogin() {
        // A user counts as logged in only when the stored user exists and its member id is
        // non-empty.
        return !(MyUtils.getUser() == null || TextUtils.isEmpty(MyUtils.getUser().getMemberId()));
    }

    //判断用户登陆状态并跳转

    public void startActivityOrLogin(boolean isLogin, String url) {
        // When the flag is true, MyUtils.getUser() is dereferenced directly, so the flag must
        // match a stored user.
        if (isLogin) {
            String memberId = MyUtils.getUser().getMemberId();
            String memberToken = MyUtils.getUser().getMemberToken();
            String memberSign = MyUtils.getUser().getMemberSign();
            String memberLogindate = MyUtils.getUser().getMemberLogindate();

            Intent intent = new Intent(mView.getContext(), WebViewActivity.class);
            // The credentials travel as a prebuilt query string in the "uid" extra, separate from
            // the page URL; for member id 42 it starts "?uid=42&memberToken=" and ends with
            // "&jumpType=jumpNative".
            intent.putExtra("uid", "?uid=" + memberId + "&memberToken=" + memberToken + "&memberSign=" + memberSign + "&memberLogindate=" + memberLogindate + "&jumpType=jumpNative");
            intent.putExtra("url", url);
            mView.getContext().startActivity(intent);
        } else {
            // Without login the url is dropped and only the login screen opens.
            Intent intent = new Intent(mView.getContext(), LoginActivity.class);
            mView.getContext().startActivity(intent);
        }
    }

    //带登陆状态的跳转

    public void startActivityWithLogin(String url) {
        // Unlike startActivityOrLogin this does not check login state, so a stored user must exist
        // before calling it.
        Intent intent = new Intent(mView.getContext(), WebViewActivity.class);
        String memberId = MyUtils.getUser().getMemberId();
        String memberToken = MyUtils.getUser().getMemberToken();
        String memberSign = MyUtils.getUser().getMemberSign();
        String memberLogindate = MyUtils.getUser().getMemberLogindate();

        intent.putExtra("uid", "?uid=" + memberId + "&memberToken=" + memberToken + "&memberSign=" + memberSign + "&memberLogindate=" + memberLogindate + "&jumpType=jumpNative");

        intent.putExtra("url", url);
        mView.getContext().startActivity(intent);
    }

    //不带登陆状态的跳转

    public void startActivityWithoutLogin(String url) {
        // Only the url extra is set, so the web screen gets no credentials.
        Intent intent = new Intent(mView.getContext(), WebViewActivity.class);
        intent.putExtra("url", url);
        mView.getContext().startActivity(intent);
    }

    public void startActivityWithLoginInUrl(String url) {
        // Builds the same intent as startActivityWithoutLogin, with no uid extra.
        Intent intent = new Intent(mView.getContext(), WebViewActivity.class);
        intent.putExtra("url", url);
        mView.getContext().startActivity(intent);
    }

    public void getSortList() {
        // The loading state shown here is cleared in every callback below, whichever way the
        // request ends.
        mView.showLoading();
        mModel.getSortList(new MakeListener() {
            @Override
            public void successListener(String msg) {
                mView.hideLoading();
            }

            @Override
            public void errorListener(String msg) {
                mView.hideLoading();
                mView.getDataError(msg);
            }

            @Override
            public void successWithData(Object bean) {
                mView.hideLoading();
                // The model's getSortList only sends a GoodsSortBean through successWithData, so
                // the cast holds.
                mView.getSortListSuccess((GoodsSortBean) bean);
            }

            @Override
            public void inputDifferent(String msg) {
                mView.hideLoading();
            }

            @Override
            public void unLogin() {
                mView.hideLoading();
                mView.unloginListener();
            }
        });
    }

    /**
     * Arguments pass straight to the model, where empty filters are left out and an empty pageVal
     * fails at once through errorListener.
     */
    public void getGroupDetail(String pageVal, String category, String orderBy, String orderSort, String area) {
        mView.showLoading();

        mModel.getGroupList(pageVal, category, orderBy, orderSort, area, new MakeListener() {
            @Override
            public void successListener(String msg) {
                mView.hideLoading();
            }

            @Override
            public void errorListener(String msg) {
                mView.hideLoading();
                mView.getDataError(msg);
            }

            @Override
            public void successWithData(Object bean) {
                mView.hideLoading();
                mView.getGroupListSuccess((GoodsBean) bean);
            }

            @Override
            public void inputDifferent(String msg) {
                mView.hideLoading();
            }

            @Override
            public void unLogin() {
                mView.hideLoading();
                mView.unloginListener();
            }
        });
    }

    public void getNewsList() {
        mView.showLoading();
        mModel.getNewsList(new MakeListener() {
            @Override
            public void successListener(String msg) {
                mView.hideLoading();
            }

            @Override
            public void errorListener(String msg) {
                mView.hideLoading();
                mView.getDataError(msg);
            }

            @Override
            public void successWithData(Object bean) {
                mView.hideLoading();
                mView.getNewsListSuccess((HPNews) bean);
            }

            @Override
            public void inputDifferent(String msg) {
                mView.hideLoading();
            }

            @Override
            public void unLogin() {
                mView.hideLoading();
                mView.unloginListener();
            }
        });

    }

    public void getConnerAd() {
        // There is no showLoading here and no callback hides it, so the banner request runs
        // without touching the loading indicator.
        mModel.getConnerAdList(new MakeListener() {
            @Override
            public void successListener(String msg) {
            }

            @Override
            public void errorListener(String msg) {
                mView.getDataError(msg);
            }

            @Override
            public void successWithData(Object o) {
                mView.getHpBannerListSuccess((BannerAD) o);

            }

            @Override
            public void inputDifferent(String msg) {

            }

            @Override
            public void unLogin() {
                mView.unloginListener();
            }
        });

    }

    //开启定位监听
    public void startLocation(MyAMapLocation location) {
        //声明mlocationClient对象
        mLocationClient = new AMapLocationClient(mView.getApplication());
        //设置定位回调监听
        mLocationClient.setLocationListener(location);

        //初始化定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
//设置定位模式为Hight_Accuracy高精度模式
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        // High-accuracy mode lets the client use both satellite and network positioning.
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        // With once-location on, the client delivers one fix to the listener and then stops
        // instead of updating continuously.
        mLocationOption.setOnceLocation(true);
        // Asks the single fix to use the most recent location available.
        mLocationOption.setOnceLocationLatest(true);
//设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // 停止定位后重新开始单次定位
        mLocationClient.stopLocation();
        // startLocation must follow setLocationOption so the single-fix options apply to this run.
        mLocationClient.startLocation();

    }

    /**
     * Releases the client of startLocation (and with it the listener) when the home page's view goes.
     */
    public void destroyLocation() {
        mLocationClient.onDestroy();
    }
}

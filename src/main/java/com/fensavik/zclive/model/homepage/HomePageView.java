/*
 * Screen-side callbacks for the home page: loading toggles, per-list success handlers, a shared
 * error handler and a not-logged-in hook, plus the Context used to start activities and the
 * application Context the location client is built from.
 */
package com.fensavik.zclive.model.homepage;

import android.content.Context;

import com.fensavik.zclive.beans.BannerAD;
import com.fensavik.zclive.beans.GoodsBean;
import com.fensavik.zclive.beans.GoodsSortBean;
import com.fensavik.zclive.beans.HPNews;

public interface HomePageView {
    void showLoading();

    void hideLoading();

    void getDataError(String error);

    Context getContext();

    String getUserId();

    void unloginListener();

    void getSortListSuccess(GoodsSortBean bean);

    void getGroupListSuccess(GoodsBean bean);

    void getNewsListSuccess(HPNews news);

    void getHpBannerListSuccess(BannerAD banner);

    Context getApplication();
}

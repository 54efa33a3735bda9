/*
 * Callbacks the category presenter drives, plus the Context used to launch activities and the page
 * value sent with each goods request.
 */
package com.fensavik.zclive.model.sort;

import android.content.Context;

import com.fensavik.zclive.beans.GoodsBean;
import com.fensavik.zclive.beans.GoodsSortBean;

public interface SortFragmentView {
    void showLoading();

    void hideLoading();

    void getSortListSuccess(GoodsSortBean bean);

    void getSortListError(String errorMsg);

    void unLoginListener();

    void getGoodsSuccess(GoodsBean datas);

    void getGoodsError(String errorMsg);

    Context getContext();

    String getPageVal();
}

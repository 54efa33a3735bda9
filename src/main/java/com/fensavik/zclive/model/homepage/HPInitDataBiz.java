/*
 * Home page data contract: category list, paged product list with optional filters, news list and
 * banner ads, each answered asynchronously through a MakeListener.
 */
package com.fensavik.zclive.model.homepage;

import com.fensavik.zclive.listeners.MakeListener;

public interface HPInitDataBiz {
    void getSortList(MakeListener listener);

    void getGroupList(String pageVal, String category, String orderBy, String orderSort, String area, MakeListener listener);

    void getNewsList(MakeListener listener);

    void getConnerAdList(MakeListener listener);


}

/*
 * Data source for the category screen: loads the category list and one page of goods, reporting
 * through MakeListener.
 */
package com.fensavik.zclive.model.sort;

import com.fensavik.zclive.listeners.MakeListener;

public interface SortBiz {
    void getSortList(MakeListener listener);

    void getGoodsListDetail(String pageval, String orderBy, String category, String orderSort, String area, MakeListener listener);
}

/*
 * Adds nothing of its own: every cell is bound by HPGoodsGvAdapter's getView and its
 * home_item_goods layout.
 */
package com.fensavik.zclive.ui.adapters;

import android.content.Context;

import com.fensavik.zclive.beans.GoodsBean;

import java.util.List;

/**
 * 分类页的商品网格，与首页商品网格显示相同，沿用 HPGoodsGvAdapter
 */
public class ClassifyfGvAdapter extends HPGoodsGvAdapter {

    public ClassifyfGvAdapter(Context context, List<GoodsBean.DataBean.ListBean> list) {
        super(context, list);
    }
}

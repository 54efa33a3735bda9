/*
 * Cart operations: fetch a member's cart, delete one or several entries, add a quantity of a goods
 * spec.
 */
package com.fensavik.zclive.model.shopcar;

import com.fensavik.zclive.listeners.MakeListener;

public interface ShopCarBiz {
	public void getShopDetail(String uid, MakeListener listener);

	public void delectOneGoods(String id, MakeListener listener);

	public void delectManyGoods(String ids, MakeListener listener);

	public void addOneGoods(String gnormsId, String gnormsNum, String uid, MakeListener listener);

}

/*
 * Implements the cart operations as form POSTs through OkHttpUtils, each ending in one
 * MakeListener callback. Every method first rejects empty arguments with errorListener and sends
 * no request. All replies follow one protocol: code 1 means success, 999999 maps to unLogin, and
 * any other code or an unparsable reply maps to errorListener. Only the fetch returns data. The
 * delete and add calls report success with a fixed message through successListener. isLogin is a
 * standalone check on the stored user.
 */
package com.fensavik.zclive.model.shopcar;

import android.text.TextUtils;
import android.util.Log;

import com.fensavik.zclive.beans.ShopCar;
import com.fensavik.zclive.listeners.MakeListener;
import com.fensavik.zclive.utlis.MyUtils;
import com.fensavik.zclive.utlis.NetConfig;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopCarModel implements ShopCarBiz {


	@Override
	public void getShopDetail(String memberId, final MakeListener listener) {

		// An empty member id is reported as a parameter error, not as unLogin.
		if (TextUtils.isEmpty(memberId)) {
			listener.errorListener("参数错误");
			return;
		}
		Log.e("aaa", "(ShopCarModel.java:39)<--memberId-->" + memberId);
		OkHttpUtils.post().url(NetConfig.cart_info).addParams("memberId", memberId).build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
				Log.e("aaa", "(ShopCarModel.java:34)<---->" + e.getMessage());
				listener.errorListener("网络错误");
			}

			@Override
			public void onResponse(String response, int id) {
				Log.e("aaa", "(ShopCarModel.java:41)<---->" + response);

				if (TextUtils.isEmpty(response)) {
					listener.errorListener("暂无数据");
				} else {
					try {
						JSONObject jsonObject = new JSONObject(response);
						int code = jsonObject.getInt("code");
						if (code == 1) {
							// Unlike MineModel, Gson deserializes the whole response rather than
							// just its data field, so ShopCar mirrors the top-level reply.
							ShopCar shopCar = new Gson().fromJson(response, ShopCar.class);
							listener.successWithData(shopCar);
						} else {
							if (code == 999999) {
								listener.unLogin();
							} else {
								listener.errorListener("获取数据失败");
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
						listener.errorListener("数据解析错误");
					}
				}
			}
		});
	}

	/**
	 * id is a cart entry id, sent as cartId; inside the callback, its own int id parameter shadows
	 * it.
	 */
	@Override
	public void delectOneGoods(String id, final MakeListener listener) {
		if (TextUtils.isEmpty(id)) {
			listener.errorListener("参数错误");
			return;
		}
		OkHttpUtils.post().url(NetConfig.del_cart_info).addParams("cartId", id).build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
				Log.e("aaa", "(ShopCarModel.java:89)<---->" + e.getMessage());
				listener.errorListener("网络错误");
			}

			@Override
			public void onResponse(String response, int id) {
				Log.e("aaa", "(ShopCarModel.java:96)<---->" + response);

				if (TextUtils.isEmpty(response)) {
					listener.errorListener("暂无数据");
				} else {
					try {
						JSONObject jsonObject = new JSONObject(response);
						int code = jsonObject.getInt("code");
						if (code == 1) {
							listener.successListener("删除成功");
						} else {
							if (code == 999999) {
								listener.unLogin();
							} else {
								listener.errorListener("删除失败");
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
						listener.errorListener("删除失败");
					}
				}
			}
		});
	}

	/**
	 * ids is sent unchanged as one cartIds value; its separator format is left to the caller and
	 * the server.
	 */
	@Override
	public void delectManyGoods(String ids, final MakeListener listener) {
		if (TextUtils.isEmpty(ids)) {
			listener.errorListener("参数错误");
			return;
		}
		Log.e("aaa", "(ShopCarModel.java:138)<---->" + ids);
		OkHttpUtils.post().url(NetConfig.del_cart_multi).addParams("cartIds", ids).build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
				Log.e("aaa", "(ShopCarModel.java:133)<---->" + e.getMessage());
				listener.errorListener("网络错误");
			}

			@Override
			public void onResponse(String response, int id) {
				Log.e("aaa", "(ShopCarModel.java:141)<---->" + response);

				if (TextUtils.isEmpty(response)) {
					listener.errorListener("暂无数据");
				} else {
					try {
						JSONObject jsonObject = new JSONObject(response);
						int code = jsonObject.getInt("code");
						if (code == 1) {
							listener.successListener("删除成功");
						} else {
							if (code == 999999) {
								listener.unLogin();
							} else {
								listener.errorListener("删除失败");
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
						listener.errorListener("删除失败");
					}
				}
			}
		});
	}

	/**
	 * All three values must be non-empty strings; gnormsNum is sent as text and never checked to
	 * be a number.
	 */
	@Override
	public void addOneGoods(String gnormsId, String gnormsNum, String memberId, final MakeListener listener) {
		if (TextUtils.isEmpty(gnormsId) || TextUtils.isEmpty(gnormsNum) || TextUtils.isEmpty(memberId)) {
			listener.errorListener("参数错误");
			return;
		}
		HashMap<String, String> params = new HashMap<>();
		params.put("gnormsId", gnormsId);
		params.put("gnormsNum", gnormsNum);
		params.put("memberId", memberId);
		OkHttpUtils.post().url(NetConfig.add_cart).params(params).build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
				Log.e("aaa", "(ShopCarModel.java:184)<---->" + e.getMessage());
				listener.errorListener("网络错误");
			}

			@Override
			public void onResponse(String response, int id) {
				Log.e("aaa", "(ShopCarModel.java:191)<---->" + response);

				if (TextUtils.isEmpty(response)) {
					listener.errorListener("暂无数据");
				} else {
					try {
						JSONObject jsonObject = new JSONObject(response);
						int code = jsonObject.getInt("code");
						if (code == 1) {
							listener.successListener("添加成功");
						} else {
							if (code == 999999) {
								listener.unLogin();
							} else {
								listener.errorListener("添加失败");
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
						listener.errorListener("添加失败");
					}
				}
			}
		});
	}

	/**
	 * This check is stricter than the presenter's: the member id must also differ from the literal
	 * string "null", so a stored id of "null" gives false.
	 */
	public boolean isLogin() {
		return MyUtils.getUser() != null && !TextUtils.isEmpty(MyUtils.getUser().getMemberId()) && !"null".equals(MyUtils.getUser().getMemberId());
	}
}

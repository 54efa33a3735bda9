/*
 * Posts the member's credentials to NetConfig.member_info and turns the reply into one
 * MakeListener callback. An empty member id goes straight to inputDifferent and sends no request.
 * A reply with code 1 has its data field parsed by Gson into a UserBean. Code 999999 yields
 * unLogin. Other codes, empty replies, network failures and JSON errors each yield errorListener
 * with a short message.
 */
package com.fensavik.zclive.model.mine;

import android.text.TextUtils;
import android.util.Log;

import com.fensavik.zclive.beans.UserBean;
import com.fensavik.zclive.listeners.MakeListener;
import com.fensavik.zclive.utlis.NetConfig;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MineModel implements MineBiz {

	@Override
	public void getUserInfo(String memberId, String memberToken, String memberSign, String memberLoginDate, final MakeListener listener) {
		// The check runs before the request, so callers hear about a missing login at once, on the
		// calling thread.
		if (TextUtils.isEmpty(memberId)) {
			listener.inputDifferent("未登录");
			return;
		}
		HashMap<String, String> params = new HashMap<>();
		params.put("memberId", memberId);
		params.put("memberToken", memberToken);
		params.put("memberLogindate", memberLoginDate);
		params.put("memberSign", memberSign);
		// Only the key names are logged, not the credential values.
		Log.e("aaa", "(MineModel.java:38)<-- params -->" + params.keySet());
		OkHttpUtils.post().url(NetConfig.member_info).params(params).build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
				Log.e("aaa", "(MineModel.java:32)<---->" + e.getMessage());
				listener.errorListener("网络错误");
			}

			@Override
			public void onResponse(String response, int id) {
				Log.e("aaa", "(MineModel.java:40)<---->" + response);

				if (TextUtils.isEmpty(response)) {
					listener.errorListener("暂无数据");
				} else {
					try {
						JSONObject jsonObject = new JSONObject(response);
						int code = jsonObject.getInt("code");
						if (code == 1) {
							// data is read as a string and parsed separately; a missing data field
							// throws JSONException and ends in the parse-error branch.
							String data = jsonObject.getString("data");
							UserBean userBean = new Gson().fromJson(data, UserBean.class);
							listener.successWithData(userBean);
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

}

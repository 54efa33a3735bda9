/*
 * Fetches the category list and pages of goods with OkHttpUtils POST requests and reports each
 * outcome through a MakeListener. Both requests read the reply the same way: an empty body is an
 * error, and otherwise the body is parsed as a JSONObject just to read its integer code. Only the
 * success code leads to a second, full parse of the body with Gson into the result bean. Other
 * codes, request failures and unparsable bodies each end in a fixed message passed to
 * errorListener or unLogin.
 */
package com.fensavik.zclive.model.sort;

import android.text.TextUtils;
import android.util.Log;

import com.fensavik.zclive.beans.GoodsBean;
import com.fensavik.zclive.beans.GoodsSortBean;
import com.fensavik.zclive.listeners.MakeListener;
import com.fensavik.zclive.utlis.NetConfig;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class SortModel implements SortBiz {
    @Override
    public void getSortList(final MakeListener listener) {

        // The category request posts no form parameters.
        OkHttpUtils.post()
                .url(NetConfig.get_category)
                .build()
                .execute(new StringCallback() {
                    // Request failures land here; the exception message is only logged, and the
                    // listener always gets the same fixed text.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("aaa", "(SortModel.java:23)<---->" + e.getMessage());
                        listener.errorListener("网络错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // code: 1 成功, 999999 未登录
                        Log.e("aaa", "(SortModel.java:32)<---->" + response);
                        if (TextUtils.isEmpty(response)) {
                            listener.errorListener("暂无数据");
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // getInt throws JSONException when the body has no code field or a
                                // non-numeric one, so a reply like {"msg":"x"} ends in the
                                // parse-error message, not the generic failure.
                                int code = jsonObject.getInt("code");
                                if (code == 1) {
                                    // Gson maps the whole reply onto the bean by field names; it
                                    // runs only after the code check, so error replies never reach
                                    // it.
                                    GoodsSortBean goodsSortBean = new Gson().fromJson(response, GoodsSortBean.class);
                                    listener.successWithData(goodsSortBean);
                                } else if (code == 999999) {
                                    listener.unLogin();
                                } else {
                                    listener.errorListener("获取数据失败");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                listener.errorListener("数据解析错误");
                            }
                        }
                    }
                });
    }

    @Override
    public void getGoodsListDetail(String pageval, String orderBy, String category, String orderSort, String area, final MakeListener listener) {
        // Only pageval and category are required. An empty value for either calls errorListener
        // before this method returns and sends no request, while orderBy, orderSort and area go
        // into the form unchecked.
        if ((TextUtils.isEmpty(pageval) || TextUtils.isEmpty(category))) {
            listener.errorListener("参数错误");
        } else {
            Map<String, String> params = new HashMap<String, String>();
            params.put("pageval", pageval);
            params.put("category", category);
            params.put("orderBy", orderBy);
            params.put("orderSort", orderSort);
            params.put("area", area);
            OkHttpUtils.post()
                    .url(NetConfig.get_product)
                    .params(params)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.e("aaa", "(SortModel.java:88)<---->" + e.getMessage());
                            listener.errorListener("网络错误");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.e("aaa", "(SortModel.java:95)<---->" + response);
                            // code: 1 成功, 999999 未登录
                            if (TextUtils.isEmpty(response)) {
                                listener.errorListener("暂无数据");
                            } else {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    // Same code handling as getSortList; for example, a reply
                                    // {"code":2} gives the generic failure, and a reply with no
                                    // code gives the parse-error message.
                                    int code = jsonObject.getInt("code");
                                    if (code == 1) {
                                        GoodsBean goodsBean = new Gson().fromJson(response, GoodsBean.class);
                                        listener.successWithData(goodsBean);
                                    } else if (code == 999999) {
                                        listener.unLogin();
                                    } else {
                                        listener.errorListener("获取数据失败");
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
}

/*
 * Loads the home page's four data sets from the server with asynchronous POST requests and reports
 * each one through a MakeListener. Every method follows the same path: a network failure or an
 * empty body gives errorListener, and otherwise the body is read as JSON and its "code" decides
 * the outcome. Code 1 makes Gson map the whole body onto the matching bean, which goes to
 * successWithData; code 999999 gives unLogin; other codes or unparseable JSON give errorListener.
 * Only getGroupList checks its input and sends parameters.
 */
package com.fensavik.zclive.model.homepage;

import android.text.TextUtils;
import android.util.Log;

import com.fensavik.zclive.beans.BannerAD;
import com.fensavik.zclive.beans.GoodsBean;
import com.fensavik.zclive.beans.GoodsSortBean;
import com.fensavik.zclive.beans.HPNews;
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

public class HPInitDataModel implements HPInitDataBiz {
    /**
     * Fetches the category list with no request parameters; success delivers a GoodsSortBean.
     */
    @Override
    public void getSortList(final MakeListener listener) {
        OkHttpUtils.post().url(NetConfig.get_category).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // Any transport failure is reported as a network error; the exception
                        // itself is only logged.
                        Log.e("aaa", "(HPInitDataModel.java:36)<---->" + e.getMessage());
                        listener.errorListener("网络错误");
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.e("aaa", "(HPInitDataModel.java:43)<---->" + response);
                        // TextUtils.isEmpty covers both null and "", so neither reaches the JSON
                        // parser.
                        if (TextUtils.isEmpty(response)) {
                            listener.errorListener("暂无数据");
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // getInt throws JSONException when "code" is absent or not
                                // numeric, and the catch below turns that into a parse error.
                                int code = jsonObject.getInt("code");
                                if (code == 1) {
                                    Gson gson = new Gson();
                                    // Gson reads the full response rather than a nested data
                                    // field, so GoodsSortBean's fields are matched against the
                                    // top-level keys of the reply.
                                    GoodsSortBean sortBean = gson.fromJson(response, GoodsSortBean.class);
                                    listener.successWithData(sortBean);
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

    /**
     * Fetches one page of products; pageVal is required, the other four filters are optional, and
     * success delivers a GoodsBean.
     */
    @Override
    public void getGroupList(String pageVal, String category, String orderBy, String orderSort, String area, final MakeListener listener) {
        // A missing page value ends the call with an error before any request is sent.
        if (TextUtils.isEmpty(pageVal)) {
            listener.errorListener("缺少参数");
            return;
        }

        // Only non-empty filters go into the form, so for pageVal "2", category "" and orderBy
        // "price" the map holds orderBy=price and pageval=2.
        Map<String, String> map = new HashMap<String, String>();
        if (!TextUtils.isEmpty(orderBy)) {
            map.put("orderBy", orderBy);
        }
        if (!TextUtils.isEmpty(category)) {
            map.put("category", category);
        }
        if (!TextUtils.isEmpty(orderSort)) {
            map.put("orderSort", orderSort);
        }
        if (!TextUtils.isEmpty(area)) {
            map.put("area", area);
        }
        // The page key is added unconditionally and spelled lowercase "pageval", so every request
        // carries it under that name.
        map.put("pageval", pageVal);
        Log.e("aaa", "(HPInitDataModel.java:94)<---->" + map);

        // The map goes out as POST form parameters to the product endpoint.
        OkHttpUtils.post().url(NetConfig.get_product)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("aaa", "(HPInitDataModel.java:101)<---->" + e.getMessage());
                        listener.errorListener("网络错误");
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.e("aaa", "(HPInitDataModel.java:110)<---->" + response);
                        if (TextUtils.isEmpty(response)) {
                            listener.errorListener("暂无参数");
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                int code = jsonObject.getInt("code");
                                // Same code rule as getSortList: 1 is success, 999999 routes to
                                // unLogin, anything else is a failure.
                                if (code == 1) {
                                    Gson gson = new Gson();
                                    GoodsBean bean = gson.fromJson(response, GoodsBean.class);
                                    listener.successWithData(bean);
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

    /**
     * Fetches the news list from the master_discuss endpoint with no parameters; success delivers
     * an HPNews.
     */
    @Override
    public void getNewsList(final MakeListener listener) {
        OkHttpUtils.post().url(NetConfig.master_discuss)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("aaa", "(HPInitDataModel.java:139)<---->" + e.getMessage());
                        listener.errorListener("网络错误");
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.e("aaa", "(HPInitDataModel.java:149)<---->" + response);
                        if (TextUtils.isEmpty(response)) {
                            listener.errorListener("暂无数据");
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                int code = jsonObject.getInt("code");
                                if (code == 1) {
                                    Gson gson = new Gson();
                                    HPNews hpNews = gson.fromJson(response, HPNews.class);
                                    listener.successWithData(hpNews);

                                } else if (code == 999999) {
                                    listener.unLogin();
                                } else {
                                    listener.errorListener("获取数据失败");
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                listener.errorListener("数据解析异常");

                            }
                        }
                    }
                });
    }

    /**
     * Fetches banner ads with no parameters; success delivers a BannerAD.
     */
    @Override
    public void getConnerAdList(final MakeListener listener) {
        OkHttpUtils.post().url(NetConfig.banner_ad)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("aaa", "(HPInitDataModel.java:180)<---->" + e.getMessage());
                        listener.errorListener("网络错误");
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.e("aaa", "(HPInitDataModel.java:187)<---->" + response);
                        if (TextUtils.isEmpty(response)) {
                            listener.errorListener("暂无数据");
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                int code = jsonObject.getInt("code");
                                // The BannerAD is built from the whole reply, the same way as the
                                // other lists.
                                if (code == 1) {
                                    Gson gson = new Gson();
                                    BannerAD bannerAD = gson.fromJson(response, BannerAD.class);
                                    listener.successWithData(bannerAD);
                                } else if (code == 999999) {
                                    listener.unLogin();
                                } else {
                                    listener.errorListener("获取数据失败");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                listener.errorListener("解析数据失败");
                            }
                        }

                    }
                });
    }
}

/*
 * Posts an order id to a payment endpoint chosen by the pay way and turns the server's JSON reply
 * into listener callbacks. Pay way "1" yields a filled PayReq through successWithData, and pay way
 * "2" yields the raw data string through successListener. A status code of 999999 goes to unLogin,
 * and other failures become errorListener with a message.
 */
package com.fensavik.zclive.model.alipay;

import android.util.Log;

import com.fensavik.zclive.listeners.MakeListener;
import com.fensavik.zclive.utlis.NetConfig;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class AlipayModel implements AlipayBiz {

    @Override
    public void getOrderInfo(final String payWay, String orderId, final MakeListener listener) {
        // An empty order id is rejected before any request is made, so the listener gets an error
        // and no network call happens.
        if (orderId.isEmpty()) {
            listener.errorListener("参数错误");
            return;
        }
        //先判断调用的是哪一种支付

        String url = "";
        // The pay way string selects the endpoint: "1" uses the WeChat URL and "2" the Alipay URL
        // from NetConfig.
        switch (payWay) {
            case "1":
                url = NetConfig.wechat_way;
                break;
            case "2":
                url = NetConfig.alipay_way;
                break;
        }
        // The request is asynchronous; the order id goes out as the "orderid" form parameter, and
        // every outcome arrives in the callback below.
        OkHttpUtils.post().url(url)
                .addParams("orderid", orderId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.e("aaa", "(AlipayModel.java:33)<---->" + e.getMessage());
                listener.errorListener("网络错误");
            }

            @Override
            public void onResponse(String response, int i) {
                Log.e("aaa", "(AlipayModel.java:41)<---->" + response);
                if (response.isEmpty()) {
                    listener.errorListener("暂无数据");
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.getInt("code");
                        // Only code 1 counts as success; for example {"code":999999} routes to
                        // unLogin, while {"code":0} produces the generic data error.
                        if (code == 1) {
                            switch (payWay) {
                                case "1":
                                    // For WeChat the "data" object must hold appid, partnerid,
                                    // prepayid, package, noncestr, timestamp and sign; any missing
                                    // key throws JSONException and ends in the catch below.
                                    JSONObject data = jsonObject.getJSONObject("data");
                                    //添加参数
                                    PayReq request = new PayReq();
                                    request.appId = data.getString("appid");
                                    request.partnerId = data.getString("partnerid");
                                    request.prepayId = data.getString("prepayid");
                                    request.packageValue = data.getString("package");
                                    request.nonceStr = data.getString("noncestr");
                                    request.timeStamp = data.getString("timestamp");
                                    request.sign = data.getString("sign");

                                    listener.successWithData(request);

                                    break;
                                case "2":
                                    // For Alipay the "data" field is passed on as a string,
                                    // unparsed.
                                    listener.successListener(jsonObject.getString("data"));

                                    break;

                            }
                        } else if (code == 999999) {
                            listener.unLogin();

                        } else {
                            listener.errorListener("数据有误");

                        }
                    } catch (JSONException e) {
                        // Malformed JSON or a missing "code" field lands here.
                        e.printStackTrace();
                        listener.errorListener("数据异常");

                    }


                }
            }
        });
    }

}

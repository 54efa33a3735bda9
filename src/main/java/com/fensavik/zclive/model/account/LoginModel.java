/*
 * Validates account form inputs, posts them as form fields through OkHttpUtils to the endpoints
 * named in NetConfig, and turns each JSON reply into MakeListener callbacks. Most request methods
 * follow one path: empty-input checks return early through errorListener, a HashMap of form fields
 * is built, and an asynchronous StringCallback reads the integer "code" from the reply. On success
 * the password, SMS-code, register, third-party and bind paths store the raw "data" JSON string in
 * SPUtils under "user", so that entry holds whichever success arrived last. A code of 999999 goes
 * to unLogin in every response handler except the phone bind one.
 */
package com.fensavik.zclive.model.account;

import android.text.TextUtils;
import android.util.Log;

import com.fensavik.zclive.beans.UserBean;
import com.fensavik.zclive.listeners.MakeListener;
import com.fensavik.zclive.utlis.NetConfig;
import com.fensavik.zclive.utlis.SPUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields, so calls share nothing but the "user" entry in SPUtils; overlapping requests
 * finish in the order their replies arrive, and the last success to arrive overwrites that entry.
 */
public class LoginModel implements LoginBiz {


    /**
     * Password login: checks the account first, then the password, so with both empty only the
     * account message is sent. It then posts member_text and memberPassword to NetConfig.login and
     * returns at once, with the result arriving later through the listener.
     */
    @Override
    public void login(String account, String pwd, final MakeListener listener) {
        if (TextUtils.isEmpty(account)) {
            listener.errorListener("请输入账号");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            listener.errorListener("请输入密码");
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("member_text", account);
        params.put("memberPassword", pwd);

        // execute runs the request asynchronously; a transport failure ends in onError and any
        // reply body ends in onResponse, and each branch below makes exactly one listener call.
        OkHttpUtils.post().url(NetConfig.login).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("aaa", "(LoginModel.java:27)<---->" + e.getMessage());
                listener.errorListener("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("aaa", "(LoginModel.java:35)<---->" + response);
                // An empty body is reported as no data instead of being handed to JSONObject,
                // which would throw on it.
                if (TextUtils.isEmpty(response)) {
                    listener.errorListener("暂无数据");
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response);

                        // getInt throws JSONException when "code" is missing or not numeric, which
                        // lands in the catch below as a parse failure.
                        int code = jsonObject.getInt("code");
                        if (code == 1) {
                            // getString returns "data" as JSON text even when it is an object,
                            // which is why otherLoginWay can later feed the same kind of string to
                            // Gson as a UserBean.
                            String data = jsonObject.getString("data");
                            SPUtils.put("user", data);
                            listener.successListener("登录成功");
                        } else if (code == 999999) {
                            listener.unLogin();
                        } else {
                            listener.errorListener("数据获取失败");
                        }

                    } catch (JSONException e) {
                        // Also reached when code is 1 but "data" is absent, since getString throws
                        // for a missing key.
                        e.printStackTrace();
                        listener.errorListener("数据解析失败");
                    }
                }
            }
        });
    }

    /**
     * SMS-code login: same endpoint as login, but the password is replaced by loginType "1" and
     * mobileCode, so the two requests differ only in their form fields.
     */
    @Override
    public void loginByCode(String account, String code, final MakeListener listener) {
        if (TextUtils.isEmpty(account)) {
            listener.errorListener("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            listener.errorListener("请输入验证码");
            return;
        }

        HashMap<String, String> params = new HashMap<>();

        params.put("loginType", "1");
        params.put("member_text", account);
        params.put("mobileCode", code);


        OkHttpUtils.post().url(NetConfig.login).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("aaa", "(LoginModel.java:75)<---->" + e.getMessage());
                listener.errorListener("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("aaa", "(LoginModel.java:82)<---->" + response);
                if (TextUtils.isEmpty(response)) {
                    listener.errorListener("暂无数据");
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response);

                        // This int code shadows the SMS code parameter of loginByCode. Inside this
                        // callback, code means the server result code.
                        int code = jsonObject.getInt("code");
                        if (code == 1) {
                            String data = jsonObject.getString("data");
                            SPUtils.put("user", data);
                            listener.successListener("登录成功");
                        } else if (code == 999999) {
                            listener.unLogin();
                        } else {
                            // Unlike login, the failure text comes from the server's "msg"; if msg
                            // is absent, getString throws and the user sees the parse-failure
                            // message instead.
                            String msg = jsonObject.getString("msg");
                            listener.errorListener(msg);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        listener.errorListener("数据解析失败");
                    }
                }
            }
        });
    }


    /**
     * Checks account, password and SMS code in that order, then posts regType "1" with
     * memberMobile, memberPassword and mobileCode to NetConfig.register.
     */
    @Override
    public void register(String account, String pwd, String pwds, String code, final MakeListener listener) {
        if (TextUtils.isEmpty(account)) {
            listener.errorListener("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            listener.errorListener("请输入密码");
            return;
        }

        if (TextUtils.isEmpty(code)) {
            listener.errorListener("请输入验证码");
            return;
        }

        HashMap<String, String> params = new HashMap<>();

        params.put("regType", "1");
        params.put("memberMobile", account);
        params.put("memberPassword", pwd);
        params.put("mobileCode", code);

        OkHttpUtils.post().url(NetConfig.register).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("aaa", "(LoginModel.java:115)<---->" + e.getMessage());

                listener.errorListener("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("aaa", "(LoginModel.java:122)<---->" + response);
                if (TextUtils.isEmpty(response)) {
                    listener.errorListener("暂无数据");
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response);

                        int code = jsonObject.getInt("code");
                        if (code == 1) {
                            // Registration success also stores data under "user", leaving a new
                            // account in the same stored state as after a login.
                            String data = jsonObject.getString("data");
                            SPUtils.put("user", data);
                            listener.successListener("注册成功");

                        } else if (code == 999999) {
                            listener.unLogin();
                        } else {
                            listener.errorListener("数据获取失败");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        listener.errorListener("数据解析失败");
                    }
                }
            }
        });
    }


    /**
     * Runs five checks in order (account, password, code, confirmation, then equality), and the
     * first failure ends the call. A mismatch goes to inputDifferent instead of errorListener so
     * the view can handle it on its own. Example: pwd "abc1" and pwds "abc2" pass the empty checks
     * and stop at inputDifferent without any request.
     */
    @Override
    public void forgetPwd(String account, String pwd, String pwds, String code, final MakeListener listener) {
        if (TextUtils.isEmpty(account)) {
            listener.errorListener("手机号为空");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            listener.errorListener("密码为空");
            return;
        }

        if (TextUtils.isEmpty(code)) {
            listener.errorListener("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(pwds)) {
            listener.errorListener("请输入确认密码");
            return;
        }
        if (!pwd.equals(pwds)) {
            listener.inputDifferent("两次输入的密码不一致");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // This endpoint takes the code as mobileCheckCode and the password as newpwd, not the
        // mobileCode and memberPassword keys used by register.
        params.put("memberMobile", account);
        params.put("mobileCheckCode", code);
        params.put("newpwd", pwd);

        OkHttpUtils.post().url(NetConfig.forget_pwd).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("aaa", "(LoginModel.java:155)<---->" + e.getMessage());
                listener.errorListener("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("aaa", "(LoginModel.java:162)<---->" + response);
                if (TextUtils.isEmpty(response)) {
                    listener.errorListener("暂无数据");
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response);

                        int code = jsonObject.getInt("code");
                        if (code == 1) {
                            // Success stores nothing in SPUtils, unlike login and register.
                            listener.successListener("修改成功");
                        } else if (code == 999999) {
                            listener.unLogin();
                        } else {
                            listener.errorListener("数据获取失败");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        listener.errorListener("数据解析失败");
                    }
                }
            }
        });
    }


    //pCodeType 发送短信类型：3、登录验证码类;4、找回密码类;5、第三方快捷登录
    @Override
    public void getCode(String account, String flag, final MakeListener listener) {
        // Only the phone number is checked here; flag is used as given.
        if (TextUtils.isEmpty(account)) {
            listener.errorListener("请输入手机号");
            return;
        }
        HashMap<String, String> params = new HashMap<>();

        // flag picks the pCodeType sent with the phone number: "register" sends none, "forget"
        // sends 4, "login" sends 3 and "threeLogin" sends 5. Any other flag matches no case and
        // leaves params empty.
        switch (flag) {
            case "register":
                params.put("memberMobile", account);
                break;
            case "forget":
                params.put("memberMobile", account);
                params.put("pCodeType", "4");
                break;
            case "login": //登录
                params.put("memberMobile", account);
                params.put("pCodeType", "3");
                break;
            case "threeLogin": //第三方快捷登录
                params.put("memberMobile", account);
                params.put("pCodeType", "5");
                break;
        }
        Log.e("aaa", "(LoginModel.java:282)<-- params -->" + params);

        OkHttpUtils.post().url(NetConfig.getCode).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("aaa", "(LoginModel.java:195)<---->" + e.getMessage());
                listener.errorListener("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("aaa", "(LoginModel.java:202)<---->" + response);
                if (TextUtils.isEmpty(response)) {
                    listener.errorListener("暂无数据");
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.getInt("code");
                        // Reply codes map to fixed messages: 101 and 102 share one, 103 and 104
                        // each have their own, 999999 goes to unLogin, and anything else gets a
                        // generic message, so a new server code needs its own branch to get
                        // specific text.
                        if (code == 1) {
                            listener.successListener("发送成功");
                        } else if (code == 102 || code == 101) {
                            listener.errorListener("未填写手机号");
                        } else if (code == 103) {
                            listener.errorListener("发送失败");
                        } else if (code == 104) {
                            listener.errorListener("手机号未注册过");
                        } else if (code == 999999) {
                            listener.unLogin();
                        } else {
                            listener.errorListener("未知错误");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        listener.errorListener("数据解析失败");
                    }
                }
            }
        });
    }

    /**
     * Third-party login: openId, name and head are sent as wechatUid, wechatNick and
     * wechatHeadPic, and way is not sent. If any of the three is empty, the call only logs and
     * returns, so the listener gets no callback.
     */
    @Override
    public void otherLoginWay(String way, String openId, String name, String head, final MakeListener listener) {
        if (TextUtils.isEmpty(openId) || TextUtils.isEmpty(name) || TextUtils.isEmpty(head)) {
            Log.e("aaa", "(LoginModel.java:339)<---->参数缺少");
            return;
        }
        HashMap<String, String> params = new HashMap<>();

        params.put("wechatUid", openId);
        params.put("wechatNick", name);
        params.put("wechatHeadPic", head);

        Log.e("aaa", "(LoginModel.java:343)<--params-->" + params.toString());

        OkHttpUtils.post().url(NetConfig.otherWayLogin)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("aaa", "(LoginModel.java:353)<---->" + e.getMessage());
                        listener.errorListener("网络错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("aaa", "(LoginModel.java:359)<---->" + response);

                        // Here an empty body and a parse failure both report login failure, not
                        // the no-data and parse messages the other methods use.
                        if (TextUtils.isEmpty(response)) {
                            listener.errorListener("登录失败");
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(response);

                                int code = jsonObject.getInt("code");
                                // On success "data" is stored under "user", the same as the other
                                // login paths, and mapped into UserBean.
                                if (code == 1) {
                                    String data = jsonObject.getString("data");
                                    SPUtils.put("user", data);
                                    //返回bean对象
                                    UserBean userBean = new Gson().fromJson(data, UserBean.class);

                                    // successWithData hands the parsed bean to the caller, unlike
                                    // the string-only success callbacks of the other methods.
                                    listener.successWithData(userBean);
                                } else if (code == 999999) {
                                    listener.unLogin();
                                } else if (code == 1701) {
                                    listener.errorListener("缺少参数");
                                } else if (code == 1702) {
                                    // For 1702 nothing is stored; data is parsed only to pull
                                    // memberId, which goes out through successListener, so on this
                                    // path the caller receives an id string instead of display
                                    // text.
                                    String data = jsonObject.getString("data");
                                    UserBean userBean = new Gson().fromJson(data, UserBean.class);
                                    String memberId = userBean.getMemberId();
                                    Log.e("aaa", "(LoginModel.java:385)<---->" + memberId);
                                    listener.successListener(memberId);
                                } else if (code == 1703) {
                                    listener.errorListener("三方登录失败");
                                } else {
                                    listener.errorListener("未知错误");
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                listener.errorListener("登录失败");
                            }
                        }
                    }
                });

    }

    /**
     * Only memberId is checked, and an empty one ends the call after a log line with no listener
     * callback. Phone and code are sent as given under memberMobile and mobileCheckCode, with
     * memberId sent as uid.
     */
    @Override
    public void otherWayBindPhone(String memberId, String memberPhone, String memberCode, final MakeListener listener) {
        if (TextUtils.isEmpty(memberId)){
            Log.e("aaa", "(LoginModel.java:406)<---->缺少参数" );
            return;
        }
        HashMap<String, String> params = new HashMap<>();

        params.put("uid", memberId);
        params.put("memberMobile", memberPhone);
        params.put("mobileCheckCode", memberCode);

        OkHttpUtils.post().url(NetConfig.otherLoginBindPhone).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("aaa", "(LoginModel.java:423)<---->" + e.getMessage());
                listener.errorListener("网络错误");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("aaa", "(LoginModel.java:428)<---->" + response);
                if (TextUtils.isEmpty(response)) {
                    listener.errorListener("网络错误");
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response);

                        int code = jsonObject.getInt("code");
                        // Any code but 1, 999999 included, reports bind failure; on success, data
                        // replaces the stored user the same way a login does.
                        if (code == 1) {
                            String data = jsonObject.getString("data");
                            SPUtils.put("user", data);
                            listener.successListener("成功");
                        } else {
                            listener.errorListener("绑定失败");
                        }
                    } catch (JSONException e) {
                        // A parse failure reports the same message as a transport failure.
                        e.printStackTrace();
                        listener.errorListener("网络错误");
                    }
                }
            }
        });
    }

    @Override
    public void sendCodeByOtherWay(String memberPhone, MakeListener listener) {

    }
}

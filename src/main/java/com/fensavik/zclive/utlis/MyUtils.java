package com.fensavik.zclive.utlis;

import android.text.TextUtils;

import com.fensavik.zclive.beans.UserBean;
import com.google.gson.Gson;

public class MyUtils {

    /**
     * The member stored under "user" by the login, register and bind paths, or null when none is
     * stored.
     */
    public static UserBean getUser() {
        String user = SPUtils.getString("user", "");
        if (TextUtils.isEmpty(user)) {
            return null;
        }
        return new Gson().fromJson(user, UserBean.class);
    }
}

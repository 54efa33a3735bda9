// Stand-in for the com.zhy okhttputils library (not served here): form POSTs handed on to okhttp3,
// written for this project.
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.PostFormBuilder;

public class OkHttpUtils {
    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }
}

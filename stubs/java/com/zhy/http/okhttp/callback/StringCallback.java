// Stand-in for the com.zhy okhttputils library (not served here): the answer of a request as text,
// delivered on the main thread, written for this project.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class StringCallback {
    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}

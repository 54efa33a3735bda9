// Stand-in for the ShareSDK sign-in and share service (cn.sharesdk, not served here): the outcome
// of a platform action, written for this project.
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> data);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}

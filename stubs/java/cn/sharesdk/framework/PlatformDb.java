// Stand-in for the ShareSDK sign-in and share service (cn.sharesdk, not served here): the user data
// an authorisation left on a platform, written for this project.
package cn.sharesdk.framework;

public class PlatformDb {
    String userId;
    String userName;
    String userIcon;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }
}

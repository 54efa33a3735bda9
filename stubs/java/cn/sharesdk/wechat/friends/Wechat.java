// Stand-in for the ShareSDK sign-in and share service (cn.sharesdk, not served here): the WeChat
// platform's name, written for this project.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}

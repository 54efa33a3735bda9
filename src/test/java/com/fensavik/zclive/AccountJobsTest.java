/*
 * Drives the account screens end to end: each test launches the app, types into the fields,
 * clicks, and waits for toasts, started activities or a stored member. Success is judged by what
 * the app leaves behind: HomeActivity as the next started activity and the UserBean stored under
 * "user", read back through MyUtils.getUser. SMS codes are taken from the server's record after
 * the screen's own get-code button is pressed, so the countdown and request paths run as they do
 * in use.
 */
package com.fensavik.zclive;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fensavik.zclive.beans.UserBean;
import com.fensavik.zclive.listeners.MakeListener;
import com.fensavik.zclive.model.account.LoginModel;
import com.fensavik.zclive.ui.activitys.ForgetPwdActivity;
import com.fensavik.zclive.ui.activitys.HomeActivity;
import com.fensavik.zclive.ui.activitys.RegisterActivity;
import com.fensavik.zclive.utlis.MyUtils;
import com.fensavik.zclive.utlis.SPUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.time.Duration;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Logging in (password, SMS code, WeChat), opening the app, registering and resetting the password,
 * run from the launcher against the shop server.
 */
public class AccountJobsTest extends AppTestBase {

    /**
     * Sets the text straight on the field; the screens read it back when their button is clicked.
     */
    private void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits until the app starts HomeActivity; the stored member then. */
    private UserBean awaitHome() {
        // Peeking does not consume the started intent, so the next line can still take it and
        // check its class.
        await("HomeActivity started", () -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Null when nothing was stored, as after the close button in
        // closeGoesHomeAndStoredSessionOpensHome.
        return MyUtils.getUser();
    }

    /** Asks for a code with the screen's get-code button: the countdown runs; the code the server sent. */
    private String askCode(Activity a, String mobile, String pCodeType) {
        type(a, R.id.et_account, mobile);
        click(a, R.id.tv_get_code);
        awaitToast("发送成功");
        // The button was disabled when it was pressed, before the request, and stays so while the
        // countdown runs.
        assertFalse(a.findViewById(R.id.tv_get_code).isEnabled());
        assertTrue(text(a, R.id.tv_get_code).endsWith("秒后重新获取"));
        // The tests pass 3 from code login, 5 from phone binding, 4 from reset and an empty string
        // from registering.
        return server.lastCode(mobile, pCodeType);
    }

    @Test
    public void passwordLoginGoesHomeWithSession() throws Exception {
        JSONObject member = newMember();
        Activity login = launchApp();
        type(login, R.id.et_account, member.getString("memberMobile"));
        // In password mode the password goes into et_code, the same field that holds the SMS code
        // in code mode.
        type(login, R.id.et_code, PASSWORD);
        click(login, R.id.btn_login);
        UserBean user = awaitHome();
        assertEquals(member.getString("memberId"), user.getMemberId());
        assertFalse(user.getMemberToken().isEmpty());
        // The login screen finishes itself when it goes home.
        assertTrue(login.isFinishing());
    }

    @Test
    public void emptyAccountOrPasswordIsToldAtOnceWithoutRequest() throws Exception {
        Activity login = launchApp();
        login.findViewById(R.id.btn_login).performClick();
        // told before the looper runs: no request went out
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        idle();
        type(login, R.id.et_account, newMember().getString("memberMobile"));
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        idle();
        // After idling, neither empty case has started an activity or stored a member.
        assertNull(shadowOf(app).peekNextStartedActivity());
        assertNull(MyUtils.getUser());
    }

    @Test
    public void codeLoginGoesHome() throws Exception {
        String mobile = newMember().getString("memberMobile");
        Activity login = launchApp();
        // tv_change_way switches the login screen to code mode, which shows the get-code button
        // and renames the title.
        click(login, R.id.tv_change_way);
        assertEquals("手机号登录", text(login, R.id.tv_login_way));
        assertEquals(View.VISIBLE, login.findViewById(R.id.tv_get_code).getVisibility());
        type(login, R.id.et_code, askCode(login, mobile, "3"));
        click(login, R.id.btn_login);
        assertEquals(mobile, awaitHome().getMemberMobile());
    }

    @Test
    public void unknownPhoneIsToldAndCodeButtonComesBack() {
        Activity login = launchApp();
        click(login, R.id.tv_change_way);
        type(login, R.id.et_account, newMobile());
        click(login, R.id.tv_get_code);
        awaitToast("手机号未注册过");
        View getCode = login.findViewById(R.id.tv_get_code);
        // Three seconds of looper time pass before the button is checked for its original text and
        // click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(getCode.isEnabled());
        assertEquals("获取验证码", text(login, R.id.tv_get_code));
    }

    @Test
    public void wechatLoginBindsPhoneThenLogsInDirectly() throws Exception {
        String uid = "wx" + newMobile(), mobile = newMobile();
        Activity login = launchApp();
        click(login, R.id.tv_wechat);
        // The uid is new and has no phone, so the login screen switches to bind-phone mode instead
        // of going home.
        ShareSDK.getPlatform(Wechat.NAME).completeAuthorization(uid, "微信用户", "http://img.example/a.png");
        await("bind-phone mode", () -> "绑定手机号".equals(text(login, R.id.tv_login_way)));
        // leaving the app to read the SMS and coming back keeps the bind-phone mode
        getInstrumentation().callActivityOnPause(login);
        getInstrumentation().callActivityOnResume(login);
        assertEquals("绑定手机号", text(login, R.id.tv_login_way));
        assertEquals(View.VISIBLE, login.findViewById(R.id.tv_get_code).getVisibility());
        // In bind-phone mode the switch to the other login way is hidden.
        assertEquals(View.GONE, login.findViewById(R.id.tv_change_way).getVisibility());
        type(login, R.id.et_code, askCode(login, mobile, "5"));
        click(login, R.id.btn_login);
        assertEquals(mobile, awaitHome().getMemberMobile());

        // the member now has a phone: the next WeChat login goes straight home
        SPUtils.clear(app);
        Activity again = launchApp();
        click(again, R.id.iv_wechat);
        ShareSDK.getPlatform(Wechat.NAME).completeAuthorization(uid, "微信用户", "http://img.example/a.png");
        assertEquals(mobile, awaitHome().getMemberMobile());

        // the model hands on the member of the answer's data
        Object[] got = new Object[1];
        // The dynamic proxy implements MakeListener and stores the first argument of whatever
        // method the model calls into got[0].
        new LoginModel().otherLoginWay(Wechat.NAME, uid, "微信用户", "http://img.example/a.png", (MakeListener) Proxy
                .newProxyInstance(MakeListener.class.getClassLoader(), new Class<?>[]{MakeListener.class}, (p, m, a) -> got[0] = a[0]));
        await("the model's answer", () -> got[0] != null);
        assertEquals(mobile, ((UserBean) got[0]).getMemberMobile());
    }

    @Test
    public void closeGoesHomeAndStoredSessionOpensHome() throws Exception {
        Activity login = launchApp();
        assertNull(shadowOf(app).peekNextStartedActivity());
        click(login, R.id.iv_close);
        // Closing goes home without logging in, so no member is stored.
        assertNull(awaitHome());
        assertTrue(login.isFinishing());

        loggedInMember();
        // With a member already stored, launching starts HomeActivity straight away and the
        // launcher screen finishes itself.
        Activity reopened = launchApp();
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(reopened.isFinishing());
    }

    @Test
    public void registerStoresSessionAndGoesHome() {
        String mobile = newMobile();
        Activity login = launchApp();
        click(login, R.id.tv_register);
        Activity register = openNext();
        assertTrue(register instanceof RegisterActivity);
        // Registering asks for its code with an empty pCodeType.
        type(register, R.id.et_code, askCode(register, mobile, ""));
        type(register, R.id.et_password, PASSWORD);
        type(register, R.id.et_password_s, PASSWORD);
        click(register, R.id.btn_register);
        awaitToast("注册成功");
        assertEquals(mobile, awaitHome().getMemberMobile());
    }

    @Test
    public void resetPasswordThenOnlyTheNewOneLogsIn() throws Exception {
        String mobile = newMember().getString("memberMobile");
        Activity login = launchApp();
        click(login, R.id.tv_forget);
        Activity forget = openNext();
        assertTrue(forget instanceof ForgetPwdActivity);
        type(forget, R.id.et_code, askCode(forget, mobile, "4"));
        // Different entries make the screen call inputDifferent, which clears both password
        // fields.
        type(forget, R.id.et_password, "newpass1");
        type(forget, R.id.et_password_s, "newpass2");
        forget.findViewById(R.id.btn_change).performClick();
        // told before the looper runs: no request went out; both entries cleared
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(forget, R.id.et_password) + text(forget, R.id.et_password_s));
        idle();
        type(forget, R.id.et_password, "newpass1");
        type(forget, R.id.et_password_s, "newpass1");
        click(forget, R.id.btn_change);
        awaitToast("修改成功");
        // changeSuccess finishes the reset screen, so the login activity underneath is used again
        // below.
        assertTrue(forget.isFinishing());

        type(login, R.id.et_account, mobile);
        type(login, R.id.et_code, PASSWORD);
        click(login, R.id.btn_login);
        // The old password is refused; the app shows its generic failure toast and stores no
        // member.
        awaitToast("数据获取失败");
        assertNull(MyUtils.getUser());
        type(login, R.id.et_code, "newpass1");
        click(login, R.id.btn_login);
        assertEquals(mobile, awaitHome().getMemberMobile());
    }
}

/*
 * Runs the login screen in three modes: account and password, phone and verification code, and
 * binding a phone after a WeChat login. The activity is the view for LoginAyPresenter. It supplies
 * the typed account, the code or password and the mode string through getFlag, and the presenter
 * reports back through the LoginAyView callbacks, which either show a message or move to
 * HomeActivity. WeChat authorization goes through ShareSDK, whose onComplete callback passes the
 * platform's user data to the presenter. The flag field decides what the login button does, and
 * isPhone picks between the two ordinary modes.
 */
package com.fensavik.zclive.ui.activitys;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.android.tu.loadingdialog.LoadingDailog;
import com.fensavik.zclive.R;
import com.fensavik.zclive.base.BaseActivity;
import com.fensavik.zclive.beans.UserBean;
import com.fensavik.zclive.model.account.LoginAyPresenter;
import com.fensavik.zclive.model.account.LoginAyView;
import com.fensavik.zclive.utlis.CountDownTimerUtils;

import java.util.HashMap;

public class LoginActivity extends BaseActivity implements LoginAyView, PlatformActionListener {
    @BindView(R.id.tv_login_way)
    TextView tvLoginWay;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_change_way)
    TextView tvChangeWay;
    private CountDownTimerUtils countDownTimerUtils;
    private LoginAyPresenter mPresenter;
    private LoadingDailog dialog;
    private boolean isPhone = false;//是否是用手机号登录
    /**
     * Mode string read by the login button and by the presenter through getFlag: "login" for the
     * ordinary modes, and "threeLogin" once a WeChat login still needs a phone bound.
     */
    private String flag = "login";
    /**
     * Member id saved by otherWayLoginWithoutPhoneS and sent back with the phone-binding request.
     */
    private String memberId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume. The dialog, timer and presenter are rebuilt, the layout is redrawn
        // from flag (bind-phone mode) or isPhone, and a user who is already logged in is sent
        // straight to HomeActivity.
        initView();
    }

    @Override
    protected void onDestroy() {
        // Both objects are first built in onResume, so this depends on onResume having run at
        // least once.
        countDownTimerUtils.cancel();
        dialog.dismiss();
        super.onDestroy();
    }

    private void initView() {
        LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(true);
        dialog = loadBuilder.create();
        // Countdown attached to the get-code label, built with 59 * 1000 and a step of 1000; a new
        // one replaces the old one each time the screen resumes.
        countDownTimerUtils = new CountDownTimerUtils(tvGetCode, 59 * 1000, 1000);
        // Because flag survives pauses, a screen already in phone-binding mode is redrawn in that
        // mode instead of falling back to the login form.
        if ("threeLogin".equals(flag)) {
            otherWayLoginWithoutPhoneS(memberId);
        } else {
            showLoginView();
        }
        mPresenter = new LoginAyPresenter(this);
        // If the presenter reports an existing login, the login form is skipped and this screen is
        // closed.
        if (mPresenter.isLogin()) {
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * 显示登录界面
     */
    private void showLoginView() {
        // Account mode hides the get-code control and masks the second field as a password; phone
        // mode shows the control and relabels the field for the code.
        if (!isPhone) {
            tvLoginWay.setText("账号登录");
            tvGetCode.setVisibility(View.INVISIBLE);
            etCode.setHint("密码");
            tvChangeWay.setText("手机号登录");
            etCode.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            tvLoginWay.setText("手机号登录");
            tvGetCode.setVisibility(View.VISIBLE);
            etCode.setHint("验证码");
            tvChangeWay.setText("账号密码登录");
            etCode.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
    }

    @OnClick({R.id.btn_login, R.id.iv_close, R.id.tv_register, R.id.tv_forget, R.id.tv_get_code, R.id.tv_change_way, R.id.tv_wechat, R.id.iv_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // In "threeLogin" mode the button binds the phone to the saved member id instead
                // of logging in.
                switch (flag) {
                    case "login":
                        if (isPhone) {
                            //点击手机号登录
                            mPresenter.loginByCode();
                        } else {
                            mPresenter.login();
                        }


                        break;
                    case "threeLogin":
                        mPresenter.otherWayBindPhone(memberId);
                        break;
                }
                break;
            case R.id.iv_close:
                startActivity(new Intent(this, HomeActivity.class));
                finish();
                break;
            case R.id.tv_change_way:
                // Toggles between account and phone login; flag stays "login" and only the layout
                // changes.
                isPhone = !isPhone;
                showLoginView();
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_forget:
                startActivity(new Intent(this, ForgetPwdActivity.class));
                break;
            case R.id.tv_get_code:
                // The countdown starts before the code request is sent, and getCodeError ends it
                // early if the request fails.
                countDownTimerUtils.start();
                mPresenter.getCode();
                break;
            case R.id.tv_wechat:
            case R.id.iv_wechat:
                wetchatLogin();
                break;
        }
    }

    /**
     * Clears any stored WeChat authorization, registers this activity as the listener and asks
     * ShareSDK for the user's profile, with results arriving in onComplete, onError or onCancel.
     * If authorization is still valid after the clear, only a toast is shown and no login is
     * attempted.
     */
    private void wetchatLogin() {
        Platform plat = ShareSDK.getPlatform(Wechat.NAME);
        plat.removeAccount(true);
        plat.SSOSetting(false);  //设置false表示使用SSO授权方式
        plat.setPlatformActionListener(this);
        plat.isClientValid();//判断是否存在微信客户端
        if (plat.isAuthValid()) {
            Toast.makeText(this, "已经授权过了", Toast.LENGTH_SHORT).show();
            return;
        }
        plat.showUser(null);//授权并获取用户信息

    }

    @Override
    public void loginSuccess(UserBean userBean) {
        // A login reported with user data only shows a toast; navigation happens in
        // loginSuccessWithoutData and otherWayLoginS.
        Toast.makeText(this, "带参数的登录返回", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void loginSuccessWithoutData(String msg) {
        // A successful login reported without user data opens HomeActivity and closes this screen.
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    @Override
    public void loginError(String msgError) {
        Toast.makeText(this, msgError, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        // Builds the dialog when none exists yet, and shows it only if it is not already visible.
        if (dialog == null) {
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(this)
                    .setMessage("加载中...")
                    .setCancelable(true)
                    .setCancelOutside(true);
            dialog = loadBuilder.create();
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public String getAccount() {
        return etAccount.getText().toString();
    }

    @Override
    public String getCodeOrPassword() {
        return etCode.getText().toString();
    }

    @Override
    public String getFlag() {
        return flag;
    }

    @Override
    public void getCodeSuccess(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getCodeError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        // Calls the countdown's finish handler at once instead of waiting for the countdown to run
        // out.
        countDownTimerUtils.onFinish();
    }

    @Override
    public void unLoginListener() {
        Toast.makeText(this, "Token验证失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void otherWayLoginS(UserBean bean) {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    @Override
    public void otherWayLoginWithoutPhoneS(String memberId) {
        // Switches the screen into phone-binding mode: it hides the mode switch, shows the code
        // field and stores memberId so the next login tap calls otherWayBindPhone.
        flag = "threeLogin";
        tvChangeWay.setVisibility(View.GONE);
        tvLoginWay.setText("绑定手机号");
        tvGetCode.setVisibility(View.VISIBLE);
        etCode.setHint("验证码");
        etCode.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        this.memberId = memberId;
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> data) {

        // Reads the authorized user's id, avatar and name from the platform's local store and
        // passes them, with the platform name, to the presenter's threeLogin.
        String name = platform.getName();
        //打印一下子先
        Log.e("aaa","(LoginActivity.java:210)<--授权成功回调-->" + name);
        String userId = platform.getDb().getUserId();
        String userIcon = platform.getDb().getUserIcon();
        String userName = platform.getDb().getUserName();
        mPresenter.threeLogin(name,userName,userId,userIcon);
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        Log.e("aaa","(LoginActivity.java:217)<--授权失败回调-->");
    }

    @Override
    public void onCancel(Platform platform, int action) {
        Log.e("aaa","(LoginActivity.java:222)<--授权取消回调-->");
    }
}

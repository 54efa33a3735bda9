/*
 * Runs the forgot-password screen as the view half of a presenter pair. The presenter is built
 * with this activity, clicks are forwarded to it, and the view methods hand over the trimmed
 * inputs and the fixed flag. The results come back through the success, error, loading and
 * inputDifferent callbacks. Asking for a code starts a 59-second countdown on the get-code button
 * before the request goes out. A failed request ends that countdown at once.
 */
package com.fensavik.zclive.ui.activitys;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.tu.loadingdialog.LoadingDailog;
import com.fensavik.zclive.R;
import com.fensavik.zclive.base.BaseActivity;
import com.fensavik.zclive.model.account.ForgetPwdAyPresenter;
import com.fensavik.zclive.model.account.ForgetPwdAyView;
import com.fensavik.zclive.utlis.CountDownTimerUtils;

/**
 * Resets the password of a phone account with an SMS code and the new password entered twice.
 */
public class ForgetPwdActivity extends BaseActivity implements ForgetPwdAyView {
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_s)
    EditText etPasswordS;
    private ForgetPwdAyPresenter mPresenter;
    private CountDownTimerUtils countDownTimerUtils;
    private LoadingDailog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        ButterKnife.bind(this);
        // The light-status-bar flag only takes effect from API 23, so the layout-under-bar and
        // dark-icon flags are set only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        initView();
    }

    private void initView() {
        // 59 * 1000 ms with a 1000 ms tick: onTick shows millisUntilFinished / 1000, so the button
        // reads about 59 seconds at first and counts down until onFinish restores it.
        countDownTimerUtils = new CountDownTimerUtils(tvGetCode, 59 * 1000, 1000);
        // Cancelable and closed by a touch outside, so the user can hide the loading dialog while
        // a request is still running.
        dialog = new LoadingDailog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(true).create();
        mPresenter = new ForgetPwdAyPresenter(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops later ticks from writing to the button of a destroyed screen.
        // Dismissing keeps the dialog window from outliving the activity.
        countDownTimerUtils.cancel();
        dialog.dismiss();
        super.onDestroy();
    }

    @OnClick({R.id.btn_change, R.id.rl_back, R.id.tv_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_change:
                mPresenter.changePwd();
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_get_code:
                // The countdown starts first, so the button is disabled as soon as it is tapped
                // and can't send a second request while the first is pending.
                countDownTimerUtils.start();
                mPresenter.getCode();
                break;
        }
    }

    /**
     * The new password is set: back to the login screen that opened this one.
     */
    @Override
    public void changeSuccess(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void changeError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public String getAccount() {
        return etAccount.getText().toString().trim();
    }

    @Override
    public String getCode() {
        return etCode.getText().toString().trim();
    }

    @Override
    public String getFlag() {
        // Always "forget" here; it tells the presenter which account flow this screen runs.
        return "forget";
    }

    @Override
    public String getPwd() {
        return etPassword.getText().toString().trim();
    }

    @Override
    public String getPwds() {
        return etPasswordS.getText().toString().trim();
    }

    @Override
    public void getCodeSuccess(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getCodeError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        // Calling onFinish directly gives the button back its text and click now, so the user can
        // ask again without waiting out the 59 seconds.
        countDownTimerUtils.onFinish();
    }

    @Override
    public void unLoginListener() {
        Toast.makeText(this, "Token验证失败，请重新登录", Toast.LENGTH_SHORT).show();
        // This screen is not finished, so back from the login screen returns here.
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void showLoading() {
        // The checks let the presenter call showLoading and hideLoading in any order without
        // showing the dialog twice or dismissing a hidden one.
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

    /**
     * Both password fields are cleared so the user has to type both again.
     */
    @Override
    public void inputDifferent(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        etPassword.setText("");
        etPasswordS.setText("");
    }
}

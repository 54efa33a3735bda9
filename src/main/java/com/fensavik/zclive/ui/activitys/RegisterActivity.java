/*
 * Runs the registration screen as the view for RegisterAyPresenter. The activity supplies the
 * trimmed account, the code, both password entries and the fixed mode "register". The presenter
 * calls back to show loading, to report code and registration results, or to signal that the
 * passwords do not match. Tapping get-code starts a countdown on the label before the request is
 * sent, and a failed request ends it early.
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
import com.fensavik.zclive.model.account.RegisterAyPresenter;
import com.fensavik.zclive.model.account.RegisterAyView;
import com.fensavik.zclive.utlis.CountDownTimerUtils;

public class RegisterActivity extends BaseActivity implements RegisterAyView {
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
    private RegisterAyPresenter mPresenter;
    private CountDownTimerUtils countDownTimerUtils;
    private LoadingDailog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        initView();
    }

    private void initView() {
        // The timer, dialog and presenter are built once in onCreate, so onDestroy can cancel and
        // dismiss them without checks.
        countDownTimerUtils = new CountDownTimerUtils(tvGetCode, 59 * 1000, 1000);
        dialog = new LoadingDailog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(true).create();
        mPresenter = new RegisterAyPresenter(this);
    }

    @Override
    protected void onDestroy() {
        countDownTimerUtils.cancel();
        dialog.dismiss();
        super.onDestroy();
    }


    @OnClick({R.id.btn_register, R.id.rl_back, R.id.tv_login, R.id.tv_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_register:
                mPresenter.register();
                break;
            case R.id.rl_back:
            // Back and the login link both close this screen and do nothing else.
            case R.id.tv_login:
                finish();
                break;
            case R.id.tv_get_code:
                countDownTimerUtils.start();
                mPresenter.getCode();
                break;
        }
    }

    @Override
    public void registerSuccess(String msg) {
        // Shows the server message and opens HomeActivity; this screen is not finished, so it
        // stays on the back stack.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        startActivity(new Intent(this,HomeActivity.class));
    }

    @Override
    public void registerError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public String getAccount() {
        // All four getters trim surrounding spaces, so input made only of spaces reaches the
        // presenter as an empty string.
        return etAccount.getText().toString().trim();
    }

    @Override
    public String getCode() {
        return etCode.getText().toString().trim();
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
        // Runs the countdown's finish handler right away, so the user does not wait it out after a
        // failed request.
        countDownTimerUtils.onFinish();
    }

    @Override
    public void showLoading() {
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
    public String getFlag() {
        // Tells the presenter that this request comes from registration.
        return "register";
    }

    @Override
    public void inputDifferent(String msg) {
        // Called when the two password entries differ; both fields are cleared so the user types
        // them again.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        etPassword.setText("");
        etPasswordS.setText("");
    }

    @Override
    public void unLoginListener() {
        // On a token failure the user is told to log in again, and LoginActivity is started on top
        // of this screen.
        Toast.makeText(this, "Token验证失败，请重新登录", Toast.LENGTH_SHORT).show();
        startActivity(new Intent(this, LoginActivity.class));
    }

}

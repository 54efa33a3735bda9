package com.fensavik.zclive.utlis;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on the get-code button: while it runs the button shows the seconds left and can't be
 * clicked; onFinish gives it back its text and its click.
 */
public class CountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        mTextView.setEnabled(false);
        mTextView.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }

    /**
     * Also called early (getCodeError): the timer is stopped so no later tick takes the click away.
     */
    @Override
    public void onFinish() {
        cancel();
        mTextView.setText("获取验证码");
        mTextView.setEnabled(true);
        mTextView.setClickable(true);
    }
}

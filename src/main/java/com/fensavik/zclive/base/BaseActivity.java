/*
 * Shared base for screens: onCreate applies a common layout, a translucent status bar and
 * pan-on-keyboard mode, then registers the instance with the application object; two helpers start
 * another activity, with or without a request code, and play a zoom transition on newer platforms.
 */
package com.fensavik.zclive.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import com.fensavik.zclive.R;
import com.fensavik.zclive.ZCLiveApplication;
import com.zhy.autolayout.AutoLayoutActivity;

public class BaseActivity extends AutoLayoutActivity {
    private boolean withoutUseStatusBarColor = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A subclass that calls setContentView again after super.onCreate replaces this layout.
        setContentView(R.layout.activity_base);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Runs last, so addActivity receives the instance after its window is configured.
        ZCLiveApplication.getInstance().addActivity(this);
    }

    /**
     * The first argument serves only as the Intent's context; the result comes back to this
     * activity's onActivityResult under requestCode.
     */
    public void startActivityAtBaseForResult(Activity startActivity, Class targetActivity, int requestCode) {
        Intent intent = new Intent(startActivity, targetActivity);
        startActivityForResult(intent, requestCode);
        // Build.VERSION.SDK is the API level as a string. The zoom transition runs only above
        // ECLAIR (level 5) and must follow the start call to apply to it.
        if (Integer.valueOf(Build.VERSION.SDK) > Build.VERSION_CODES.ECLAIR) {
            this.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
        }
    }

    public void startActivityAtBase(Activity startActivity, Class targetActivity) {
        startActivity(new Intent(startActivity, targetActivity));
        if (Integer.valueOf(Build.VERSION.SDK) > Build.VERSION_CODES.ECLAIR) {
            this.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
        }
    }
}

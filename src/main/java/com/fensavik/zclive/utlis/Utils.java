/*
 * Adjusts an activity's status bar. setStatusBar picks window flags and a bar colour by API level,
 * then may call setStatusTextColor, which switches only the light-status-bar bit of the decor
 * view's visibility.
 */
package com.fensavik.zclive.utlis;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.fensavik.zclive.R;

public class Utils {

    /**
     * Lays the content under the status bar. The bar takes the theme red when useThemeStatusBarColor,
     * else it is transparent; unless withoutUseStatusBarColor its text is dark.
     */
    public static void setStatusBar(Activity activity, boolean useThemeStatusBarColor, boolean withoutUseStatusBarColor) {
        Window window = activity.getWindow();
        // From API 21 the window draws the bar itself, so translucency is cleared and a colour is
        // set. Below that, only the translucent flag is available and no colour is applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // This call replaces all visibility bits, so it has to run before setStatusTextColor,
            // which reads them back and adds its flag.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            if (useThemeStatusBarColor) {
                window.setStatusBarColor(activity.getResources().getColor(R.color.e2041b));
            } else {
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (!withoutUseStatusBarColor) {
            setStatusTextColor(true, activity);
        }
    }

    /**
     * Dark status bar text when useDark, light text otherwise.
     */
    public static void setStatusTextColor(boolean useDark, Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // Read-modify-write keeps the bits set earlier. For example, LAYOUT_FULLSCREEN |
            // LAYOUT_STABLE stays set and only LIGHT_STATUS_BAR is added or removed.
            int vis = decorView.getSystemUiVisibility();
            if (useDark) {
                vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(vis);
        }
    }
}

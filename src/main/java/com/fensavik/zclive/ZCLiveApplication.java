package com.fensavik.zclive;

import android.app.Activity;
import android.app.Application;

import java.util.LinkedList;
import java.util.List;

/**
 * The application of the manifest. Every BaseActivity registers here when it is created, so that
 * exit() can close all of them at once.
 */
public class ZCLiveApplication extends Application {
    private static ZCLiveApplication instance;
    private List<Activity> activityList = new LinkedList<>();

    public static ZCLiveApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    /**
     * Finishes every registered activity. The process itself is left running.
     */
    public void exit() {
        for (Activity activity : activityList) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityList.clear();
    }
}

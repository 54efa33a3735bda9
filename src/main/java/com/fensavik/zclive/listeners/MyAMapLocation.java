package com.fensavik.zclive.listeners;

import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

/**
 * Location callback of the AMap SDK: a fix (error code 0) hands its city to setDataSuccess, any
 * other result hands the SDK's error text to setDataError.
 */
public class MyAMapLocation implements AMapLocationListener {
    private SetLocationData mSetLocationData;

    public MyAMapLocation(SetLocationData setLocationData) {
        this.mSetLocationData = setLocationData;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation == null) {
            return;
        }
        if (aMapLocation.getErrorCode() == 0) {
            mSetLocationData.setDataSuccess(aMapLocation.getCity());
        } else {
            Log.e("aaa", "(MyAMapLocation.java:27)<---->" + aMapLocation.getErrorCode() + " " + aMapLocation.getErrorInfo());
            mSetLocationData.setDataError(aMapLocation.getErrorInfo());
        }
    }

    public interface SetLocationData {
        void setDataSuccess(String city);

        void setDataError(String msgError);
    }
}

/*
 * Online customer-service page: it only inflates its layout and keeps no state or logic.
 */
package com.fensavik.zclive.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fensavik.zclive.R;

/**
 * <p>服务模块：<b>在线客服</b></p>
 */
public class ServiceOnLineFragment extends Fragment{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_service_online, container, false);
    }
}

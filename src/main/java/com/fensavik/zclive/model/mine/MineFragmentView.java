/*
 * Callbacks the presenter needs from the mine screen: credential getters, a Context for launching
 * activities, loading toggles and result notifications.
 */
package com.fensavik.zclive.model.mine;

import android.content.Context;

import com.fensavik.zclive.beans.UserBean;

public interface MineFragmentView {
	public String getUserId();

	public String getMemberToken();

	public String getMemberSign();

	public String getMemberLogindate();

	public Context getContext();

	public void showLoading();

	public void hideLoading();

	public void getUserInfoError(String msg);

	public void getUserInfoSuccess(UserBean user);

	public void noLoaginListener();

	public void unLoginListener();
}

/*
 * Connects the mine screen's view to MineModel. getUserInfo reads the four credentials from the
 * view and shows a loading indicator. It then turns each listener outcome into a view callback
 * after hiding that indicator. The other methods open WebViewActivity with the stored user's
 * credentials as a query string, or LoginActivity when the caller says the user is not logged in.
 */
package com.fensavik.zclive.model.mine;

import android.content.Intent;
import android.text.TextUtils;

import com.fensavik.zclive.beans.UserBean;
import com.fensavik.zclive.listeners.MakeListener;
import com.fensavik.zclive.ui.activitys.LoginActivity;
import com.fensavik.zclive.ui.activitys.WebViewActivity;
import com.fensavik.zclive.utlis.MyUtils;

public class MineFragmentPresenter {
	private MineFragmentView mView;
	private MineBiz mModel;

	public MineFragmentPresenter(MineFragmentView view) {
		mView = view;
		mModel = new MineModel();
	}

	/**
	 * Every listener branch hides loading before its view call; successListener only hides it and
	 * notifies the view of nothing else.
	 */
	public void getUserInfo() {
		mView.showLoading();
		mModel.getUserInfo(mView.getUserId(), mView.getMemberToken(), mView
				.getMemberSign(), mView.getMemberLogindate(),
				new MakeListener() {

					@Override
					public void successListener(String msg) {
						mView.hideLoading();
					}

					@Override
					public void errorListener(String msg) {
						mView.hideLoading();
						mView.getUserInfoError(msg);
					}

					@Override
					public void successWithData(Object object) {
						mView.hideLoading();
						mView.getUserInfoSuccess((UserBean) object);
					}

					// MineModel sends inputDifferent when the member id is empty, before any
					// request, so it maps to the not-logged-in callback.
					@Override
					public void inputDifferent(String msg) {
						mView.hideLoading();
						mView.noLoaginListener();
					}

					@Override
					public void unLogin() {
						mView.hideLoading();
						mView.unLoginListener();
					}
				});
	}

	/**
	 * Logged in means a stored user exists with a non-empty member id; this check does not reject
	 * the literal "null" id that ShopCarModel.isLogin rejects.
	 */
	public boolean isLogin() {
		return MyUtils.getUser() != null && !TextUtils.isEmpty(MyUtils.getUser().getMemberId());
	}

	/**
	 * isLogin comes from the caller and is not rechecked; the true branch needs MyUtils.getUser()
	 * to return a user.
	 */
	public void startActivityOrLogin(boolean isLogin, String url) {
		if (isLogin) {
			String memberId = MyUtils.getUser().getMemberId();
			String memberToken = MyUtils.getUser().getMemberToken();
			String memberLogindate = MyUtils.getUser().getMemberLogindate();
			String memberSign = MyUtils.getUser().getMemberSign();
			Intent intent = new Intent(mView.getContext(), WebViewActivity.class);
			// The "uid" extra is a ready-made query string, e.g.
			// ?uid=12&memberToken=t&memberLogindate=d&memberSign=s, kept apart from the "url"
			// extra.
			intent.putExtra("uid", "?uid=" + memberId + "&memberToken=" + memberToken +
					"&memberLogindate=" + memberLogindate + "&memberSign=" + memberSign);
			intent.putExtra("url", url);
			mView.getContext().startActivity(intent);
		} else {
			Intent intent = new Intent(mView.getContext(), LoginActivity.class);
			mView.getContext().startActivity(intent);
		}
	}

	/**
	 * Same as the two-argument overload, but it puts memberSign before memberLogindate and appends
	 * &status= with the given status.
	 */
	public void startActivityOrLogin(boolean isLogin, String url, String status) {
		if (isLogin) {
			String memberId = MyUtils.getUser().getMemberId();
			String memberToken = MyUtils.getUser().getMemberToken();
			String memberSign = MyUtils.getUser().getMemberSign();
			String memberLogindate = MyUtils.getUser().getMemberLogindate();
			Intent intent = new Intent(mView.getContext(), WebViewActivity.class);
			intent.putExtra("uid", "?uid=" + memberId + "&memberToken=" + memberToken +
					"&memberSign=" + memberSign + "&memberLogindate=" + memberLogindate + "&status=" + status);
			intent.putExtra("url", url);
			mView.getContext().startActivity(intent);
		} else {
			Intent intent = new Intent(mView.getContext(), LoginActivity.class);
			mView.getContext().startActivity(intent);
		}
	}

	/**
	 * No "uid" extra is added, so the page receives no credentials.
	 */
	public void startActivityWithoutLogin(String url) {
		Intent intent = new Intent(mView.getContext(), WebViewActivity.class);
		intent.putExtra("url", url);
		mView.getContext().startActivity(intent);
	}
}

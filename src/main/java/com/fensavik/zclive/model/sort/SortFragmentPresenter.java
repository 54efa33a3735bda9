/*
 * Presenter for the category screen that forwards category and goods requests to a SortModel and
 * maps each MakeListener outcome onto SortFragmentView calls. It also opens web pages and other
 * activities through the view's Context. Each request calls showLoading first and each callback
 * calls hideLoading, so the indicator clears on any outcome. Data results are cast to
 * GoodsSortBean or GoodsBean before reaching the view. The login check reads the stored user, and
 * both web-page methods add that user's fields only when the caller passes true.
 */
package com.fensavik.zclive.model.sort;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.fensavik.zclive.beans.GoodsBean;
import com.fensavik.zclive.beans.GoodsSortBean;
import com.fensavik.zclive.listeners.MakeListener;
import com.fensavik.zclive.ui.activitys.WebViewActivity;
import com.fensavik.zclive.utlis.MyUtils;

public class SortFragmentPresenter {
    private SortFragmentView mView;
    private SortBiz mModel;

    public SortFragmentPresenter(SortFragmentView view) {
        this.mView = view;
        mModel = new SortModel();
    }

    /**
     * 获取分类列表
     */
    public void getSortList() {
        mView.showLoading();
        // Only successWithData carries the categories; successListener and inputDifferent just
        // clear the loading state.
        mModel.getSortList(new MakeListener() {
            @Override
            public void successListener(String successMsg) {
                mView.hideLoading();
            }

            @Override
            public void errorListener(String errorMsg) {
                mView.hideLoading();
                mView.getSortListError(errorMsg);
            }

            @Override
            public void successWithData(Object datas) {
                mView.hideLoading();
                mView.getSortListSuccess((GoodsSortBean) datas);
            }

            @Override
            public void inputDifferent(String errorMsg) {
                mView.hideLoading();
            }

            @Override
            public void unLogin() {
                mView.hideLoading();
                mView.unLoginListener();
            }
        });
    }

    /**
     * Arguments map by position in the model: order to orderBy, cateId to category, type to
     * orderSort. The pageval comes from the view. An empty pageval or cateId fails in the model
     * without a request.
     */
    public void getGoodsList(String order, String cateId, String type, String area) {

        mView.showLoading();
        // pageval is read from the view on every call, so which page is fetched depends on what
        // the view returns at that moment.
        mModel.getGoodsListDetail(mView.getPageVal(), order, cateId, type, area, new MakeListener() {
            @Override
            public void successListener(String successMsg) {
                mView.hideLoading();
            }

            @Override
            public void errorListener(String errorMsg) {
                mView.hideLoading();
                mView.getGoodsError(errorMsg);
            }

            @Override
            public void successWithData(Object datas) {
                mView.hideLoading();
                mView.getGoodsSuccess((GoodsBean) datas);
            }

            @Override
            public void inputDifferent(String errorMsg) {
                mView.hideLoading();
            }

            @Override
            public void unLogin() {
                mView.hideLoading();
                mView.unLoginListener();
            }
        });
    }

    /**
     * 已登录时打开网页，并附带用户id
     *
     * @param isLogin 是否登录
     * @param url
     */
    public void startActivityWithUserId(boolean isLogin, String url) {
        if (isLogin) {
            Intent intent = new Intent(mView.getContext(), WebViewActivity.class);
            intent.putExtra("url", url);
            // The uid goes in its own extra with the "?uid=" prefix already attached, while the
            // url extra is left unchanged; nothing at all happens when isLogin is false.
            intent.putExtra("uid", "?uid=" + MyUtils.getUser().getMemberId());
            mView.getContext().startActivity(intent);
        }
    }

    /**
     * 判断登录
     */
    public boolean isLogin() {
        // Same test as the cart presenter: a member id that is empty or the text "null" counts as
        // logged out.
        return MyUtils.getUser() != null && !TextUtils.isEmpty(MyUtils.getUser().getMemberId()) && !"null".equals(MyUtils.getUser().getMemberId());
    }

    /**
     * 打开网页，已登录时在地址后附带用户信息
     *
     * @param isLogin      是否登录
     * @param url          网页地址
     */

    public void startActivityWithUserInfo(boolean isLogin, String url) {
        // Logged in, four user fields are appended with "&", so url must already contain a
        // query string. For example, "page?a=1" becomes "page?a=1&uid=7&memberToken=...". Values
        // are appended as they are, without URL encoding.
        if (isLogin) {
            Intent intent = new Intent(mView.getContext(), WebViewActivity.class);
            intent.putExtra("url", url + "&uid=" + MyUtils.getUser().getMemberId()
                    + "&memberToken=" + MyUtils.getUser().getMemberToken()
                    + "&memberSign=" + MyUtils.getUser().getMemberSign()
                    + "&memberLogindate=" + MyUtils.getUser().getMemberLogindate());
            mView.getContext().startActivity(intent);
        } else {
            // Logged out, the url is opened exactly as given, with no user fields.
            Intent intent = new Intent(mView.getContext(), WebViewActivity.class);
            intent.putExtra("url", url);
            mView.getContext().startActivity(intent);
        }
    }

    public void startActivityAtBase(Activity startActivity, Class targetActivity) {
        // The given activity only serves as the Intent's context; the launch itself goes through
        // the view's Context.
        Intent intent = new Intent(startActivity, targetActivity);
        mView.getContext().startActivity(intent);
    }
}

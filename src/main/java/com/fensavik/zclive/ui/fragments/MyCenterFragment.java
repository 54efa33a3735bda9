/*
 * Shows the signed-in member's profile page: avatar, nickname, grade, wallet balance, credit,
 * coupon count, badges for orders at each stage, and a partly masked phone number. onCreateView
 * binds the views, builds the loading dialog and only then creates the MineFragmentPresenter and
 * asks it for user info, so showLoading and hideLoading already have a dialog to work on. The
 * presenter answers through the MineFragmentView callbacks, and reads the member's id, token, sign
 * and login date through the getters here, which all come from the user stored in MyUtils. Most
 * taps hand a page path and the current login state to the presenter's startActivityOrLogin, and
 * the profile is fetched again each time the fragment is unhidden.
 */
package com.fensavik.zclive.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.tu.loadingdialog.LoadingDailog;
import com.fensavik.zclive.R;
import com.fensavik.zclive.beans.UserBean;
import com.fensavik.zclive.model.mine.MineFragmentPresenter;
import com.fensavik.zclive.model.mine.MineFragmentView;
import com.fensavik.zclive.ui.activitys.LoginActivity;
import com.fensavik.zclive.ui.activitys.SettingActivity;
import com.fensavik.zclive.utlis.MyUtils;
import com.fensavik.zclive.utlis.SPUtils;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyCenterFragment extends Fragment implements MineFragmentView{

    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_wallet_num)
    TextView tvWalletNum;
    @BindView(R.id.tv_sign_num)
    TextView tvSignNum;
    @BindView(R.id.tv_discount_num)
    TextView tvDiscountNum;
    /**
     * The four order-count views below act as badges: refreshData shows each only while its count
     * is above zero.
     */
    @BindView(R.id.tv_unpay_num)
    TextView tvUnpay;
    @BindView(R.id.tv_unsend_num)
    TextView tvUnSend;
    @BindView(R.id.tv_unget_num)
    TextView tvUnget;
    @BindView(R.id.tv_evaluation_num)
    TextView tvEvaluation;

    /**
     * Holds the ButterKnife binding made in onCreateView, released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Created in initData. It is used by the click handler and by onHiddenChanged to fetch the
     * profile again.
     */
    private MineFragmentPresenter mPresenter;
    /**
     * One loading dialog per view. Tapping outside it or pressing back can cancel it.
     */
    private LoadingDailog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_center, container, false);
        // Binding must happen before initView and initData, because refreshData and the click
        // handler use the bound fields.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();

        return view;
    }

    /**
     * Only builds the loading dialog. It is not shown until the presenter calls showLoading.
     */
    private void initView() {
        LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(getActivity())
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(true);
        dialog = loadBuilder.create();

    }

    private void initData() {
        mPresenter = new MineFragmentPresenter(this);
        mPresenter.getUserInfo();
    }

    @Override
    public void getUserInfoSuccess(UserBean bean) {
        refreshData(bean);
    }

    private void refreshData(UserBean bean) {

        // Glide loads the avatar from its source, crops it to fill, and places it in the circular
        // image view.
        Glide.with(getActivity())
                .load(bean.getMemberAvatar())
                .centerCrop()
                .into(civHead);

        tvNickname.setText(bean.getMemberName());
        // With no member group the grade text is emptied.
        if (bean.getPro_member_group() != null) {
            tvGrade.setText(bean.getPro_member_group().getMemberGroupName());
        } else {
            tvGrade.setText("");
        }
        // Balance, credit and coupon count are shown as raw String.valueOf text, with no unit or
        // number format.
        tvWalletNum.setText(String.valueOf(bean.getMemberBalance()));
        tvSignNum.setText(String.valueOf(bean.getMemberCredit()));
        tvDiscountNum.setText(String.valueOf(bean.getMemberCouponnum()));
        // Each badge follows the same rule. A count of 3 shows the view with "3". A count of 0 or
        // below sets it to GONE, so it takes no space.
        if (bean.getOrderWaitPayNum() > 0) {
            tvUnpay.setVisibility(View.VISIBLE);
            tvUnpay.setText(String.valueOf(bean.getOrderWaitPayNum()));
        } else {
            tvUnpay.setVisibility(View.GONE);
        }
        if (bean.getOrderWaitSendoutNum() > 0) {
            tvUnSend.setVisibility(View.VISIBLE);
            tvUnSend.setText(String.valueOf(bean.getOrderWaitSendoutNum()));
        } else {
            tvUnSend.setVisibility(View.GONE);
        }
        if (bean.getOrderWaitTakeoverNum() > 0) {
            tvUnget.setVisibility(View.VISIBLE);
            tvUnget.setText(String.valueOf(bean.getOrderWaitTakeoverNum()));
        } else {
            tvUnget.setVisibility(View.GONE);
        }
        if (bean.getOrderWaitCommentNum() > 0) {
            tvEvaluation.setVisibility(View.VISIBLE);
            tvEvaluation.setText(String.valueOf(bean.getOrderWaitCommentNum()));
        } else {
            tvEvaluation.setVisibility(View.GONE);
        }

        // Numbers longer than 10 characters have the characters at indices 3 to 6 replaced by four
        // asterisks, so "12345678901" becomes "123****8901". Numbers of 10 characters or fewer are
        // shown unchanged.
        String memberMobile = bean.getMemberMobile();
        StringBuffer sb = new StringBuffer(memberMobile);
        if (memberMobile.length() > 10) {
            tvPhone.setText(sb.replace(3, 7, "****").toString());
        } else {
            tvPhone.setText(memberMobile);
        }


    }

    @Override
    public void getUserInfoError(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void noLoaginListener() {

        startActivity(new Intent(getActivity(), LoginActivity.class));
        getActivity().finish();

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
    public String getUserId() {
        if (MyUtils.getUser() == null) {
            return "";
        } else {
            return MyUtils.getUser().getMemberId();
        }

    }

    @Override
    public String getMemberToken() {
        if (MyUtils.getUser() == null) {
            Log.e("aaa", "(MyCenterFragment.java:223)<---->no memberToken");
            return "";
        } else {
            String memberToken = MyUtils.getUser().getMemberToken();
            Log.e("aaa", "(MyCenterFragment.java:226)<--memberToken-->");
            return memberToken;
        }

    }

    @Override
    public String getMemberSign() {
        if (MyUtils.getUser() == null) {
            Log.e("aaa", "(MyCenterFragment.java:223)<---->no memberSign");
            return "";
        } else {
            String memberSign = MyUtils.getUser().getMemberSign();
            Log.e("aaa", "(MyCenterFragment.java:226)<--memberToken-->");
            return memberSign;
        }
    }

    @Override
    public String getMemberLogindate() {
        if (MyUtils.getUser() == null) {
            Log.e("aaa", "(MyCenterFragment.java:223)<---->no memberLoginDate");
            return "";
        } else {
            String memberLogindate = MyUtils.getUser().getMemberLogindate();
            Log.e("aaa", "(MyCenterFragment.java:226)<--memberToken-->" + memberLogindate);
            return memberLogindate;
        }

    }

    @Override
    public void unLoginListener() {
        Toast.makeText(getActivity(), "Token验证过期，请重新登录", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        SPUtils.clear(getActivity());
        startActivity(intent);
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @OnClick({R.id.ll_zp, R.id.iv_settings, R.id.ll_shop, R.id.ll_hot_activity, R.id.ll_grade, R.id.ll_repair,
            R.id.ll_wallet, R.id.tv_all_order, R.id.ll_unpay, R.id.ll_unsend, R.id.ll_unget, R.id.ll_evaluation, R.id.iv_news,
            R.id.ll_sign_award, R.id.ll_discount, R.id.ll_share, R.id.ll_about,R.id.tv_phone, R.id.ll_collect, R.id.ll_advise, R.id.ll_task, R.id.ll_scan_code})
    public void onViewClicked(View view) {
        // Almost every case passes the current isLogin() result and a page path to
        // startActivityOrLogin. Order-list entries add a status argument: "" for all orders, "0",
        // "1", "2" and "5" for the stages noted below.
        switch (view.getId()) {

            case R.id.iv_news:
                mPresenter.startActivityOrLogin(mPresenter.isLogin(), "user/myNews");
                break;
            case R.id.iv_settings:
                // When logged in, the member's credentials are passed to SettingActivity as a
                // single "uid" extra. Otherwise the login screen opens.
                if (mPresenter.isLogin()) {
                    UserBean user = MyUtils.getUser();
                    String memberId = user.getMemberId();
                    String memberToken = user.getMemberToken();
                    String memberSign = user.getMemberSign();
                    String memberLogindate = user.getMemberLogindate();

                    // Builds a query-style string that starts with the bare member id. For id 42
                    // it begins "42&memberToken=…", and the sign and login date follow.
                    String uId = memberId + "&memberToken="+memberToken+"&memberSign="+memberSign+"&memberLogindate="+memberLogindate;

                    Intent intent = new Intent(getActivity(), SettingActivity.class);
                    intent.putExtra("uid", uId);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }

                // Build.VERSION.SDK is the API level as a string. Above ECLAIR (5) means API 6 or later.
                // The transition applies to whichever activity was just started.
                if (Integer.valueOf(Build.VERSION.SDK) > Build.VERSION_CODES.ECLAIR) {
                    getActivity().overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
                }
                break;
            case R.id.tv_all_order:
                //全部订单,传空字符，默认全部订单消息
                mPresenter.startActivityOrLogin(mPresenter.isLogin(), "order/list.html", "");
                break;
            case R.id.ll_wallet:
                //我的钱包
                mPresenter.startActivityOrLogin(mPresenter.isLogin(), "user/myWallet");
                break;
            case R.id.ll_sign_award:
                //签到领奖
                mPresenter.startActivityOrLogin(mPresenter.isLogin(), "user/signin");
                break;
            case R.id.ll_discount:
                //我的优惠券
                mPresenter.startActivityOrLogin(mPresenter.isLogin(), "user/myvoucher");
                break;
            case R.id.ll_hot_activity:
                //热门活动
                mPresenter.startActivityOrLogin(mPresenter.isLogin(), "mall/activity");
                break;
            case R.id.ll_grade:
                //我的等级
                mPresenter.startActivityOrLogin(mPresenter.isLogin(), "user/myGrade");
                break;
            case R.id.ll_share:
                // 邀请好友
                mPresenter.startActivityOrLogin(mPresenter.isLogin(), "user/invitingFriends");
                break;
            case R.id.ll_repair:
                // 我的维修
                mPresenter.startActivityOrLogin(mPresenter.isLogin(), "user/mySalesRepair");
                break;
            case R.id.ll_shop:
                // 全民买单
                mPresenter.startActivityOrLogin(mPresenter.isLogin(), "product/integralMall.html");
                break;
            case R.id.ll_unpay:
                //待付款"0",待发货"1",待收货"2",待评价"5"
                mPresenter.startActivityOrLogin(mPresenter.isLogin(), "order/list.html", "0");
                break;
            case R.id.ll_unsend:
                //待发货
                mPresenter.startActivityOrLogin(mPresenter.isLogin(), "order/list.html", "1");
                break;
            case R.id.ll_unget:
                //待收货
                mPresenter.startActivityOrLogin(mPresenter.isLogin(), "order/list.html", "2");
                break;
            case R.id.ll_evaluation:
                //待评价
                mPresenter.startActivityOrLogin(mPresenter.isLogin(), "order/list.html", "5");
                break;
            case R.id.ll_zp:
                //大转盘
                mPresenter.startActivityOrLogin(mPresenter.isLogin(), "wheel/detail.html");
                break;
            case R.id.tv_phone:
                //用户信息
                mPresenter.startActivityOrLogin(mPresenter.isLogin(), "user/userinfo");
                break;
            case R.id.ll_collect:
                //我的收藏
                mPresenter.startActivityOrLogin(mPresenter.isLogin(), "user/collectProduct.html");
                break;
            case R.id.ll_scan_code:
                //我的二维码
                mPresenter.startActivityOrLogin(mPresenter.isLogin(), "user/qrcode");
                break;
            case R.id.ll_advise:
                //意见返馈
                mPresenter.startActivityOrLogin(mPresenter.isLogin(), "user/proposal");
                break;
            case R.id.ll_about:
                //关于我们
                mPresenter.startActivityWithoutLogin("mall/aboutUs");
                break;
            case R.id.ll_task:
                //趣口袋
                mPresenter.startActivityOrLogin(mPresenter.isLogin(), "mall/task");
                break;
            default:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //当Fragment隐藏或者出现
        Log.e("aaa", "(MyCenterFragment.java:347)<---->" + hidden);
        if (!hidden) {
            //当该Fragment的变为可见时，如果之后想要做一些网络请求之类的工作，应该放在此处执行，而不应该放在onCreate()中。
            mPresenter.getUserInfo();
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinding clears the bound view fields, so callbacks that arrive after this would find
        // them null.
        super.onDestroyView();
        unbinder.unbind();
    }
}

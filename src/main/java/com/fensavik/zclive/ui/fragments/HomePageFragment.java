/*
 * Shows the shop home screen: an ad banner, a scrolling news marquee, seven category tiles,
 * shortcut tiles and a paged goods grid. Taps turn into web paths that the presenter opens.
 * onCreateView binds the views and runs initView, which builds the loading dialog and adapter,
 * creates HomePagePresenter with this fragment as its view, and asks it for news, categories,
 * banner ads, location and the first goods page. The presenter answers through the HomePageView
 * callbacks. These fill listBeanList, mList and AdContent, which the click handlers later read by
 * index. onDestroyView unbinds the views and stops location, so callbacks that arrive after it are
 * ignored.
 */
package com.fensavik.zclive.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.tu.loadingdialog.LoadingDailog;
import com.fensavik.zclive.R;
import com.fensavik.zclive.beans.BannerAD;
import com.fensavik.zclive.beans.GoodsBean;
import com.fensavik.zclive.beans.GoodsSortBean;
import com.fensavik.zclive.beans.HPNews;
import com.fensavik.zclive.beans.Marquee;
import com.fensavik.zclive.listeners.MyAMapLocation;
import com.fensavik.zclive.model.homepage.HomePagePresenter;
import com.fensavik.zclive.model.homepage.HomePageView;
import com.fensavik.zclive.ui.activitys.LoginActivity;
import com.fensavik.zclive.ui.activitys.WebContentActivity;
import com.fensavik.zclive.ui.adapters.HPGoodsGvAdapter;
import com.fensavik.zclive.utlis.MyUtils;
import com.fensavik.zclive.view.MarqueeView;
import com.fensavik.zclive.view.MyGridView;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the HomePageView the presenter reports to, and as the SetLocationData target handed to
 * MyAMapLocation, so both network replies and location results come back through this fragment's
 * methods.
 */
public class HomePageFragment extends Fragment implements HomePageView, MyAMapLocation.SetLocationData {

    /**
     * These view fields are filled by ButterKnife in onCreateView and are only valid between that
     * bind and the unbind in onDestroyView.
     */
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.et_search)
    TextView etSearch;
    @BindView(R.id.cb_ad)
    ConvenientBanner cbAd;
    @BindView(R.id.scv_home)
    PullToRefreshScrollView scrollView;
    @BindView(R.id.mv_news)
    MarqueeView mvNews;
    /**
     * tvOne to tvSeven take, in order, the names of category entries 0 to 6 in getSortListSuccess.
     */
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.tv_five)
    TextView tvFive;
    @BindView(R.id.tv_six)
    TextView tvSix;
    @BindView(R.id.tv_seven)
    TextView tvSeven;
    @BindView(R.id.ev_eight)
    TextView evEight;
    @BindView(R.id.mgv_goods)
    MyGridView mgvGoods;
    /**
     * Holds the ButterKnife binding made in onCreateView, so onDestroyView can release it.
     */
    Unbinder unbinder;
    private View view;
    /**
     * Created in initView with this fragment as its view, so every data callback below is driven
     * by it.
     */
    private HomePagePresenter mPresenter;
    /**
     * Stays null until getSortListSuccess stores the category list; the category tile handlers
     * check for null before indexing it.
     */
    private List<GoodsSortBean.DataBean.ListBean> listBeanList;
    private LoadingDailog dialog;
    /**
     * This same list instance is handed to HPGoodsGvAdapter, so addAll or clear here changes what
     * the grid shows once notifyDataSetChanged runs. The grid click handler also indexes it by the
     * tapped position.
     */
    private List<GoodsBean.DataBean.ListBean> mList;
    private HPGoodsGvAdapter mAdapter;
    /**
     * Page number used only for the first goods request in initView; later pages are counted in
     * pageNo.
     */
    private int pageVal = 1;
    /**
     * Filter and sort arguments passed unchanged to every getGroupDetail call. Only area is ever
     * assigned, to "4" in initView.
     */
    private String category = "";
    private String orderBy = "";
    private String orderSort = "";
    private String area = "";
    /**
     * Page counter for pull-to-refresh. A pull-down resets it to 1 and each pull-up adds one, so
     * the second pull-up asks for page 3.
     */
    private int pageNo = 1;
    /**
     * Parallel to the banner image list: entry i is the content opened when banner page i is
     * tapped. getHpBannerListSuccess clears and refills it together with the images.
     */
    private List<String> AdContent = new ArrayList<>();

    /**
     * Builds one Marquee per pair of list entries, using the same pairing rule as
     * getNewsListSuccess but filling each item with fixed text instead of the entries' data.
     */
    private void setMarqueeView(List<HPNews.DataBean.ListBean> mList) {
        List<Marquee> marquees = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            if (i % 2 == 0) {
                if (i != mList.size() - 1) {
                    Marquee marquee = new Marquee();
                    marquee.setFirstimgUrl("aaa");
                    marquee.setFirsttitle("评论");
                    marquee.setImgUrl("aaa");
                    marquee.setTitle("评论");
                    marquee.setFirstUserName("张三");
                    marquee.setUserName("李四");
                    marquee.setFirstContent("这是一条评论这是一条评论这是一条评论");
                    marquee.setContent("这是另一条评论这是另一条评论这是另一条评论");
                    marquees.add(marquee);
                }
            }
        }
        mvNews.startWithList(marquees);
    }

    @OnClick({R.id.iv_fxhh, R.id.iv_sign, R.id.lick, R.id.iv_xsms, R.id.iv_xpsf, R.id.iv_pptj, R.id.iv_phb,
            R.id.ll_geli, R.id.ll_jinghong, R.id.ll_dasong, R.id.ll_sanm, R.id.ll_sjmg,
            R.id.ll_kjzq, R.id.ll_cgh, R.id.mlmission, R.id.ll_more, R.id.ll_shbx, R.id.iv_news,
            R.id.tv_sign, R.id.ll_center})
    public void onViewClicked(View view) {
        // When the user is logged in, product list and detail pages get uid, memberToken,
        // memberSign and memberLogindate appended to the path and open through
        // startActivityWithLoginInUrl. When logged out, the bare path goes to
        // startActivityWithoutLogin.
        switch (view.getId()) {
            // The area value selects which product list opens: 5 here, then 8, 7 and 6 for the
            // next three images, and 4 for ll_more, the same area as the home goods grid.
            case R.id.iv_fxhh:
                if (mPresenter.isLogin()) {
                    mPresenter.startActivityWithLoginInUrl("product/list?uid=" + MyUtils.getUser().getMemberId() + "&memberToken=" +
                            MyUtils.getUser().getMemberToken() + "&memberSign=" +
                            MyUtils.getUser().getMemberSign() + "&memberLogindate=" +
                            MyUtils.getUser().getMemberLogindate() + "&area=5");
                } else {
                    mPresenter.startActivityWithoutLogin("product/list?area=5");
                }
                break;
            // Both sign-in views share one case. When logged in, the bare path goes to
            // startActivityWithLogin rather than having credentials appended as the product list
            // paths do.
            case R.id.iv_sign:
            case R.id.tv_sign:
                if (mPresenter.isLogin()) {
                    mPresenter.startActivityWithLogin("user/signin");
                } else {
                    mPresenter.startActivityWithoutLogin("user/signin");
                }
                break;
            case R.id.lick:
                // Unlike the paired calls elsewhere, this uses a single presenter call that takes
                // the login state as an argument.
                mPresenter.startActivityOrLogin(mPresenter.isLogin(), "wheel/detail.html");
                break;
            case R.id.iv_xsms:
                if (mPresenter.isLogin()) {
                    mPresenter.startActivityWithLogin("product/timeSpike.html");
                } else {
                    mPresenter.startActivityWithoutLogin("product/timeSpike.html");
                }
                break;
            case R.id.iv_xpsf:
                if (mPresenter.isLogin()) {
                    mPresenter.startActivityWithLoginInUrl("product/list?uid=" + MyUtils.getUser().getMemberId() + "&memberToken=" +
                            MyUtils.getUser().getMemberToken() + "&memberSign=" +
                            MyUtils.getUser().getMemberSign() + "&memberLogindate=" +
                            MyUtils.getUser().getMemberLogindate() + "&area=8");
                } else {
                    mPresenter.startActivityWithoutLogin("product/list?area=8");
                }
                break;
            case R.id.iv_pptj:
                if (mPresenter.isLogin()) {
                    mPresenter.startActivityWithLoginInUrl("product/list?uid=" + MyUtils.getUser().getMemberId() + "&memberToken=" +
                            MyUtils.getUser().getMemberToken() + "&memberSign=" +
                            MyUtils.getUser().getMemberSign() + "&memberLogindate=" +
                            MyUtils.getUser().getMemberLogindate() + "&area=7");
                } else {
                    mPresenter.startActivityWithoutLogin("product/list?area=7");
                }
                break;
            case R.id.iv_phb:
                if (mPresenter.isLogin()) {
                    mPresenter.startActivityWithLoginInUrl("product/list?uid=" + MyUtils.getUser().getMemberId() + "&memberToken=" +
                            MyUtils.getUser().getMemberToken() + "&memberSign=" +
                            MyUtils.getUser().getMemberSign() + "&memberLogindate=" +
                            MyUtils.getUser().getMemberLogindate() + "&area=6");
                } else {
                    mPresenter.startActivityWithoutLogin("product/list?area=6");
                }
                break;
            case R.id.ll_geli:
                // Tiles ll_geli to ll_cgh map in order to category indices 0 to 6 of the list from
                // getSortListSuccess; until it has arrived a tap opens nothing.
                if (listBeanList == null) {
                    break;
                }
                // Reads index 0 of the loaded list. The tile handlers reach up to index 6, so the
                // list must hold at least seven entries or get throws IndexOutOfBoundsException.
                int gclassId0 = listBeanList.get(0).getGclassId();
                if (mPresenter.isLogin()) {
                    mPresenter.startActivityWithLoginInUrl("product/list?cid=" + gclassId0 + "&uid=" + MyUtils.getUser().getMemberId() +
                            "&memberToken=" + MyUtils.getUser().getMemberToken() +
                            "&memberSign=" + MyUtils.getUser().getMemberSign() +
                            "&memberLogindate=" + MyUtils.getUser().getMemberLogindate());
                } else {
                    mPresenter.startActivityWithoutLogin("product/list?cid=" + gclassId0);
                }
                break;
            case R.id.ll_jinghong:
                if (listBeanList == null) {
                    break;
                }
                int gclassId1 = listBeanList.get(1).getGclassId();
                if (mPresenter.isLogin()) {
                    mPresenter.startActivityWithLoginInUrl("product/list?cid=" + gclassId1 + "&uid=" + MyUtils.getUser().getMemberId() +
                            "&memberToken=" + MyUtils.getUser().getMemberToken() +
                            "&memberSign=" + MyUtils.getUser().getMemberSign() +
                            "&memberLogindate=" + MyUtils.getUser().getMemberLogindate());
                } else {
                    mPresenter.startActivityWithoutLogin("product/list?cid=" + gclassId1);
                }
                break;
            case R.id.ll_dasong:
                if (listBeanList == null) {
                    break;
                }
                int gclassId2 = listBeanList.get(2).getGclassId();
                if (mPresenter.isLogin()) {
                    mPresenter.startActivityWithLoginInUrl("product/list?&cid=" + gclassId2 + "&uid=" + MyUtils.getUser().getMemberId() +
                            "&memberToken=" + MyUtils.getUser().getMemberToken() +
                            "&memberSign=" + MyUtils.getUser().getMemberSign() +
                            "&memberLogindate=" + MyUtils.getUser().getMemberLogindate());
                } else {
                    mPresenter.startActivityWithoutLogin("product/list?cid=" + gclassId2);
                }
                break;
            case R.id.ll_sanm:
                if (listBeanList == null) {
                    break;
                }
                int gclassId3 = listBeanList.get(3).getGclassId();
                if (mPresenter.isLogin()) {
                    mPresenter.startActivityWithLoginInUrl("product/list?cid=" + gclassId3 + "&uid=" + MyUtils.getUser().getMemberId() +
                            "&memberToken=" + MyUtils.getUser().getMemberToken() +
                            "&memberSign=" + MyUtils.getUser().getMemberSign() +
                            "&memberLogindate=" + MyUtils.getUser().getMemberLogindate());
                } else {
                    mPresenter.startActivityWithoutLogin("product/list?cid=" + gclassId3);
                }
                break;
            case R.id.ll_sjmg:
                if (listBeanList == null) {
                    break;
                }
                int gclassId4 = listBeanList.get(4).getGclassId();
                if (mPresenter.isLogin()) {
                    mPresenter.startActivityWithLoginInUrl("product/list?cid=" + gclassId4 + "&uid=" + MyUtils.getUser().getMemberId() +
                            "&memberToken=" + MyUtils.getUser().getMemberToken() +
                            "&memberSign=" + MyUtils.getUser().getMemberSign() +
                            "&memberLogindate=" + MyUtils.getUser().getMemberLogindate());
                } else {
                    mPresenter.startActivityWithoutLogin("product/list?cid=" + gclassId4);
                }
                break;
            case R.id.ll_kjzq:
                if (listBeanList == null) {
                    break;
                }
                int gclassId5 = listBeanList.get(5).getGclassId();
                if (mPresenter.isLogin()) {
                    mPresenter.startActivityWithLoginInUrl("product/list?cid=" + gclassId5 + "&uid=" + MyUtils.getUser().getMemberId() +
                            "&memberToken=" + MyUtils.getUser().getMemberToken() +
                            "&memberSign=" + MyUtils.getUser().getMemberSign() +
                            "&memberLogindate=" + MyUtils.getUser().getMemberLogindate());
                } else {
                    mPresenter.startActivityWithoutLogin("product/list?cid=" + gclassId5);
                }
                break;
            case R.id.ll_cgh:
                if (listBeanList == null) {
                    break;
                }
                int gclassId6 = listBeanList.get(6).getGclassId();
                if (mPresenter.isLogin()) {
                    mPresenter.startActivityWithLoginInUrl("product/list?cid=" + gclassId6 + "&uid=" + MyUtils.getUser().getMemberId() +
                            "&memberToken=" + MyUtils.getUser().getMemberToken() +
                            "&memberSign=" + MyUtils.getUser().getMemberSign() +
                            "&memberLogindate=" + MyUtils.getUser().getMemberLogindate());
                } else {
                    mPresenter.startActivityWithoutLogin("product/list?cid=" + gclassId6);
                }
                break;
            // Same single-call pattern as R.id.lick, passing the login state with the task path.
            case R.id.mlmission:
                mPresenter.startActivityOrLogin(mPresenter.isLogin(), "mall/task");
                break;
            case R.id.ll_more:
                if (mPresenter.isLogin()) {
                    mPresenter.startActivityWithLoginInUrl("product/list?uid=" + MyUtils.getUser().getMemberId() + "&memberToken=" +
                            MyUtils.getUser().getMemberToken() + "&memberSign=" +
                            MyUtils.getUser().getMemberSign() + "&memberLogindate=" +
                            MyUtils.getUser().getMemberLogindate() + "&area=4");
                } else {
                    mPresenter.startActivityWithoutLogin("product/list?area=4");
                }
                break;
            case R.id.iv_news:
                mPresenter.startActivityOrLogin(mPresenter.isLogin(), "user/myNews");
                break;
            case R.id.ll_shbx:
                if (mPresenter.isLogin()) {
                    mPresenter.startActivityWithLogin("user/salesRepair");
                } else {
                    mPresenter.startActivityWithoutLogin("user/salesRepair");
                }
                break;
            case R.id.ll_center:
                if (mPresenter.isLogin()) {
                    mPresenter.startActivityWithLogin("product/search.html");
                } else {
                    mPresenter.startActivityWithoutLogin("product/search.html");
                }
                break;
        }
    }


    /**
     * Returns an empty string instead of a member id when MyUtils.getUser() gives null, so callers
     * always receive a non-null value.
     */
    @Override
    public String getUserId() {
        if (MyUtils.getUser() == null) {
            return "";
        }
        return MyUtils.getUser().getMemberId();
    }

    /**
     * Shows the dialog only when it is not already showing, so repeated calls from the presenter
     * do not stack. The dialog exists only after initView, so this must not be reached before
     * onCreateView.
     */
    @Override
    public void showLoading() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Dismisses only a visible dialog, so calling this twice, or after the user cancelled it, does
     * nothing.
     */
    @Override
    public void hideLoading() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void getGroupListSuccess(GoodsBean bean) {
        // Here and in the other replies and location results, one that arrives after
        // onDestroyView (views unbound, getView() null) is dropped.
        if (getView() == null) {
            return;
        }
        // Appends rather than replaces, which is how pull-up paging grows the grid. A pull-down
        // empties mList first, so the reply to page 1 refills it from scratch.
        List<GoodsBean.DataBean.ListBean> list = bean.getData().getList();
        mList.addAll(list);
        // Ends the pull indicator before the grid is redrawn. getDataError ends it too, so a
        // failed page request does not leave the footer spinning.
        scrollView.onRefreshComplete();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getDataError(String msg) {
        if (getView() == null) {
            return;
        }
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        scrollView.onRefreshComplete();
    }

    /**
     * Pairs consecutive reviews into one marquee item: entry i fills the first slot and entry i +
     * 1 the second. With five entries, i = 0 and 2 give items (0, 1) and (2, 3). i = 4 is the last
     * index, so it is skipped and the unpaired fifth entry is not shown.
     */
    @Override
    public void getNewsListSuccess(HPNews news) {
        if (getView() == null) {
            return;
        }
        List<HPNews.DataBean.ListBean> list = news.getData().getList();
        List<Marquee> marquees = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (i % 2 == 0) {
                if (i != list.size() - 1) {
                    Marquee marquee = new Marquee();
                    marquee.setFirstimgUrl("aaa");
                    marquee.setFirsttitle("评论");
                    marquee.setImgUrl("aaa");
                    marquee.setTitle("评论");
                    // Only the member names and review messages come from the reply; the image URL
                    // and title slots get fixed values for every item.
                    marquee.setFirstUserName(list.get(i).getPro_member().getMemberName());
                    marquee.setUserName(list.get(i + 1).getPro_member().getMemberName());
                    marquee.setFirstContent(list.get(i).getAssessMessage());
                    marquee.setContent(list.get(i + 1).getAssessMessage());
                    marquees.add(marquee);
                }
            }
        }
        // Replaces whatever the marquee was cycling with the new item list.
        mvNews.startWithList(marquees);
    }

    /**
     * Stores the category list for the tile click handlers and labels the seven tiles from entries
     * 0 to 6. A list shorter than seven makes one of these get calls throw.
     */
    @Override
    public void getSortListSuccess(GoodsSortBean bean) {
        if (getView() == null) {
            return;
        }
        listBeanList = bean.getData().getList();
        tvOne.setText(listBeanList.get(0).getGclassName());
        tvTwo.setText(listBeanList.get(1).getGclassName());
        tvThree.setText(listBeanList.get(2).getGclassName());
        tvFour.setText(listBeanList.get(3).getGclassName());
        tvFive.setText(listBeanList.get(4).getGclassName());
        tvSix.setText(listBeanList.get(5).getGclassName());
        tvSeven.setText(listBeanList.get(6).getGclassName());
    }

    /**
     * Splits each ad into its picture URL, which becomes a banner page, and its content, which
     * goes into AdContent at the same index. Example: ads A and B give pages [A.pic, B.pic] and
     * AdContent [A.content, B.content], so tapping page 1 opens B.content.
     */
    @Override
    public void getHpBannerListSuccess(BannerAD ad) {
        if (getView() == null) {
            return;
        }
        List<BannerAD.DataBean.ListBean> list = ad.getData().getList();
        // Clearing first keeps AdContent aligned with the new pages when the banner list is
        // delivered more than once.
        AdContent.clear();
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            strings.add(list.get(i).getAdPic());
            AdContent.add(list.get(i).getAdContent());
        }
        setConvenientBanner(strings);
    }

    /**
     * Hands the presenter the application context taken from the host activity. It depends on the
     * fragment still being attached.
     */
    @Override
    public Context getApplication() {
        return getActivity().getApplicationContext();
    }

    /**
     * Called when the presenter reports an expired login: shows a toast telling the user to sign
     * in again and opens LoginActivity.
     */
    @Override
    public void unloginListener() {
        Toast.makeText(getActivity(), "Token验证过期，请重新登录", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
    }

    /**
     * Page view for the banner. ConvenientBanner calls createView once per holder and UpdateUI
     * with each page's picture URL.
     */
    class NetWorkImageHolderView implements Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            // FIT_XY stretches the view's drawable, but UpdateUI loads every image through Glide
            // with centerCrop.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // A null URL loads nothing, so the page keeps whatever the ImageView last showed.
            if (data != null) {
                Glide.with(HomePageFragment.this.getActivity()).load(data).centerCrop().into(imageView);
            }

        }
    }

    /**
     * Gives the banner its own copy of the URL list, adds a two-state dot indicator centred
     * horizontally, and starts auto-paging every 2000 ms.
     */
    private void setConvenientBanner(List<String> imgStr) {
        List<String> strs = new ArrayList<>();
        strs.addAll(imgStr);
        cbAd.setPages(
                new CBViewHolderCreator<NetWorkImageHolderView>() {
                    @Override
                    public NetWorkImageHolderView createHolder() {
                        return new NetWorkImageHolderView();
                    }
                }, strs)
                .setPageIndicator(new int[]{R.drawable.conven_point_grey, R.drawable.conven_point_blue})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .startTurning(2000);
    }

    /**
     * Returns the host activity as the context; it is null when the fragment is detached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife must bind before initView runs, because initView and initListener use the
        // bound views.
        view = inflater.inflate(R.layout.fragment_home_page, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * Order matters. The dialog exists before the presenter is created, since showLoading needs
     * it. mList and the adapter exist before any request starts, since getGroupListSuccess appends
     * to mList and notifies the adapter.
     */
    private void initView() {
        LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(getActivity())
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(true);
        dialog = loadBuilder.create();
        mList = new ArrayList<>();
        mAdapter = new HPGoodsGvAdapter(getActivity(), mList);
        mgvGoods.setAdapter(mAdapter);
        mPresenter = new HomePagePresenter(this);
        mPresenter.getNewsList();
        mPresenter.getSortList();
        mPresenter.getConnerAd();
        // Location results come back through setDataSuccess or setDataError, because this fragment
        // is the SetLocationData target.
        mPresenter.startLocation(new MyAMapLocation(this));
        // Sets the area before the first goods request, and pull refreshes reuse it, so every grid
        // page comes from area 4.
        area = "4";
        mPresenter.getGroupDetail(String.valueOf(pageVal), category, orderBy, orderSort, area);
        initListener();
    }

    private void initListener() {
        // PULL_FROM_END lets only the bottom pull act, so onPullUpToRefresh drives paging. The
        // header labels and onPullDownToRefresh take effect only if the mode also includes the
        // start.
        scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // getLoadingLayoutProxy(false, true) addresses the footer layout, used for loading more.
        // (true, false) below addresses the header.
        scrollView.getLoadingLayoutProxy(false, true).setPullLabel("加载更多");
        scrollView.getLoadingLayoutProxy(false, true).setRefreshingLabel("加载中...");
        scrollView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载");
        scrollView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新");
        scrollView.getLoadingLayoutProxy(true, false).setRefreshingLabel("更新中...");
        scrollView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开更新");
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Stamps the header with the current date and time as the last update label before
                // reloading.
                String label = DateUtils.formatDateTime(
                        getActivity().getApplicationContext(), System.currentTimeMillis(),
                        DateUtils.FORMAT_ABBREV_ALL | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_SHOW_TIME);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // Empties the shared list so the page-1 reply replaces the grid's contents instead
                // of adding to them.
                if (mList != null && mList.size() > 0) {
                    mList.clear();
                }
                pageNo = 1;
                mPresenter.getGroupDetail(String.valueOf(pageNo), category, orderBy, orderSort, area);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The footer labels are rewritten on every pull-up, replacing those set at the top
                // of initListener.
                scrollView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
                scrollView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在为你加载更多内容...");
                scrollView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开自动加载...");
                // Increments before requesting, so the first pull-up after the initial load asks
                // for page 2.
                pageNo++;
                Log.e("aaa", "(HomePageFragment.java:200)<---->" + pageNo);
                mPresenter.getGroupDetail(String.valueOf(pageNo), category, orderBy, orderSort, area);
            }
        });
        mgvGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Log.e("aaa", "(HomePageFragment.java:211)<---->" + i);
                // The position indexes mList, the same list the adapter shows. Tapping the third
                // cell (i = 2) opens the detail page for mList.get(2).getGnormsId().
                int gnormsId = mList.get(i).getGnormsId();
                if (mPresenter.isLogin()) {
                    mPresenter.startActivityWithLoginInUrl("product/detail.html?gid=" + gnormsId + "&uid=" + MyUtils.getUser().getMemberId() +
                            "&memberToken=" + MyUtils.getUser().getMemberToken() +
                            "&memberSign=" + MyUtils.getUser().getMemberSign() +
                            "&memberLogindate=" + MyUtils.getUser().getMemberLogindate());
                } else {
                    mPresenter.startActivityWithoutLogin("product/detail.html?gid=" + gnormsId);
                }

            }
        });
        mvNews.setOnClick(new MarqueeView.OnClick() {
            @Override
            public void onClick() {

            }
        });
        // The tapped page's position selects the matching entry in AdContent, which
        // WebContentActivity receives under the "content" extra.
        cbAd.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                startActivity(new Intent(getActivity(), WebContentActivity.class).putExtra("content", AdContent.get(position)));
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView, so the bound view fields are
        // cleared after the view is destroyed. The location client goes with the view.
        unbinder.unbind();
        mPresenter.destroyLocation();
    }

    /**
     * Shows the city from a location result in the location label; results after the view is
     * destroyed are dropped.
     */
    @Override
    public void setDataSuccess(String city) {
        if (getView() == null) {
            return;
        }
        tvLocation.setText(city);
    }

    /**
     * Reports a location failure as a short toast; like the other callbacks, it is dropped once
     * the view is gone.
     */
    @Override
    public void setDataError(String msgError) {
        if (getView() == null) {
            return;
        }
        Toast.makeText(getActivity(), msgError, Toast.LENGTH_SHORT).show();
    }
}

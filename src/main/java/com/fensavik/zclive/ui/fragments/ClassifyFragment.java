/*
 * Shows goods categories in a list beside a pull-to-refresh grid of goods for the selected
 * category. On view creation the presenter is asked for the categories, and their arrival selects
 * the first one and requests its goods. Category taps, pull-down and pull-up each adjust pageNo,
 * then call getGoodsList with the four filter fields. The SortFragmentView callbacks append the
 * returned goods to mGvList, while getPageVal exposes the current page as a string. Tapping a grid
 * item hands a product detail path and the login state to the presenter.
 */
package com.fensavik.zclive.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.tu.loadingdialog.LoadingDailog;
import com.fensavik.zclive.R;
import com.fensavik.zclive.beans.GoodsBean;
import com.fensavik.zclive.beans.GoodsSortBean;
import com.fensavik.zclive.model.sort.SortFragmentPresenter;
import com.fensavik.zclive.model.sort.SortFragmentView;
import com.fensavik.zclive.ui.activitys.LoginActivity;
import com.fensavik.zclive.ui.adapters.ClassifyfGvAdapter;
import com.fensavik.zclive.ui.adapters.LvClassifyAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类
 */

public class ClassifyFragment extends Fragment implements SortFragmentView {

    /**
     * Starts at 1, goes back to 1 on pull-down or category change, goes up by one per pull-up and
     * back by one when that page's request fails.
     */
    private int pageNo = 1;
    /**
     * Passed unchanged to every getGoodsList call; nothing in this class assigns them, so they
     * stay empty strings.
     */
    private String orderBy = "";
    /**
     * The selected category's gclassId as a string, set from the first category on load and from
     * each category tap.
     */
    private String category = "";
    private String orderSort = "";
    private String area = "";

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.lv_classifyf)
    ListView lvClassifyf;
    @BindView(R.id.gv_classifyf_jianxingranliao)
    PullToRefreshGridView gvClassifyfJianxingranliao;
    Unbinder unbinder;

    /**
     * mLvList feeds the category list and mGvList the grid; mGvList gathers pages until a
     * pull-down or a category change clears it.
     */
    private List<GoodsSortBean.DataBean.ListBean> mLvList;
    private List<GoodsBean.DataBean.ListBean> mGvList;
    private LvClassifyAdapter mLvAdapter;
    private ClassifyfGvAdapter mGvAdapter;
    private LoadingDailog dialog;
    private SortFragmentPresenter mPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_classify, container, false);
        // Binding must happen before initView, which uses the bound views.
        unbinder = ButterKnife.bind(this, view);

        LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(getActivity())
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(true);
        // Built before initView starts the first request, so the loading callbacks find the dialog
        // already set.
        dialog = loadBuilder.create();

        initView();
        return view;
    }

    private void initView() {
        // The adapters receive these lists; later code edits them in place and calls
        // notifyDataSetChanged instead of installing new adapters.
        mLvList = new ArrayList<>();
        mGvList = new ArrayList<>();

        mLvAdapter = new LvClassifyAdapter(getActivity(), mLvList);
        mGvAdapter = new ClassifyfGvAdapter(getActivity(), mGvList);

        initListener();

        lvClassifyf.setAdapter(mLvAdapter);
        gvClassifyfJianxingranliao.setAdapter(mGvAdapter);

        mPresenter = new SortFragmentPresenter(ClassifyFragment.this);
        // Starts the chain: the category result in getSortListSuccess triggers the first goods
        // request.
        mPresenter.getSortList();
    }

    private void initListener() {
        // BOTH enables pull-down (reload from page 1) and pull-up (next page); the proxies with
        // (true, false) label the header and those with (false, true) label the footer.
        gvClassifyfJianxingranliao.setMode(PullToRefreshBase.Mode.BOTH);
        gvClassifyfJianxingranliao.getLoadingLayoutProxy(false, true).setPullLabel("加载更多");
        gvClassifyfJianxingranliao.getLoadingLayoutProxy(false, true).setRefreshingLabel("加载中...");
        gvClassifyfJianxingranliao.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载");
        gvClassifyfJianxingranliao.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新");
        gvClassifyfJianxingranliao.getLoadingLayoutProxy(true, false).setRefreshingLabel("更新中...");
        gvClassifyfJianxingranliao.getLoadingLayoutProxy(true, false).setReleaseLabel("松开更新");
        gvClassifyfJianxingranliao.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                String label = DateUtils.formatDateTime(getActivity().getApplicationContext(),
                        System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

                // getGoodsSuccess always appends, so the grid is emptied first to make page 1
                // replace the old results instead of following them.
                if (mGvList != null && mGvList.size() > 0) {
                    mGvList.clear();
                    mGvAdapter.notifyDataSetChanged();
                }
                pageNo = 1;
                mPresenter.getGoodsList(orderBy, category, orderSort, area);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The first pull-up replaces the footer labels set above, and later pull-ups set
                // them again.
                gvClassifyfJianxingranliao.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
                gvClassifyfJianxingranliao.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在为你加载更多内容...");
                gvClassifyfJianxingranliao.getLoadingLayoutProxy(false, true).setReleaseLabel("松开自动加载...");

                // Advance the page before requesting it; the new results are appended to what is
                // already shown. A failed request steps it back (getGoodsError).
                pageNo++;
                mPresenter.getGoodsList(orderBy, category, orderSort, area);
            }
        });


        lvClassifyf.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Example: tapping row 2 whose gclassId is 7 highlights that row, sets category to
                // "7", empties the grid and requests page 1.
                pageNo = 1;
                mGvList.clear();
                mGvAdapter.notifyDataSetChanged();
                mLvAdapter.setCurrentItemPosition(i);
                category = String.valueOf(mLvList.get(i).getGclassId());
                Log.e("aaa", "(ClassifyFragment.java:155)<---->" + category);
                mPresenter.getGoodsList(orderBy, category, orderSort, area);
            }
        });

        gvClassifyfJianxingranliao.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Log.e("aaa", "(ClassifyFragment.java:167)<--点击GridView的位置-->" + i);

                // Example: gnormsId 42 gives the path
                // "product/detail.html?gid=42&jumpType=jumpNative".
                int gnormsId = mGvList.get(i).getGnormsId();
                mPresenter.startActivityWithUserInfo(mPresenter.isLogin(), "product/detail.html?gid=" + gnormsId + "&jumpType=jumpNative");
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings when the view goes away while the fragment object may live
        // on.
        unbinder.unbind();
    }


    @OnClick(R.id.et_search)
    public void onViewClicked() {

    }

    @Override
    public void getSortListSuccess(GoodsSortBean bean) {
        initList(bean);
    }

    private void initList(GoodsSortBean bean) {
        // A null category list leaves the list empty, and only a non-empty one triggers the goods
        // request for its first entry.
        if (bean.getData().getList() != null) {
            mLvList.addAll(bean.getData().getList());
        }
        mLvAdapter.notifyDataSetChanged();

        if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
            category = String.valueOf(bean.getData().getList().get(0).getGclassId());
            mPresenter.getGoodsList(orderBy, category, orderSort, area);
        }
    }

    @Override
    public void getSortListError(String msgError) {
        Toast.makeText(getActivity(), msgError, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getGoodsSuccess(GoodsBean bean) {
        initGridView(bean);
        // Ends the pull animation; getGoodsError calls it as well, so a failed pull does not stay
        // stuck refreshing.
        gvClassifyfJianxingranliao.onRefreshComplete();
    }

    private void initGridView(GoodsBean bean) {
        // Appends unconditionally; replacing the results relies on the callers having cleared
        // mGvList before page 1.
        mGvList.addAll(bean.getData().getList());
        mGvAdapter.notifyDataSetChanged();
    }

    @Override
    public void getGoodsError(String msgError) {
        // The failed page is asked for again by the next pull-up.
        if (pageNo > 1) {
            // Example: a pull-up moves 3 to 4; if page 4 fails, this returns to 3, and the next
            // pull-up asks for 4 again. The guard keeps the page at 1 when page 1 itself fails.
            pageNo--;
        }
        Toast.makeText(getActivity(), msgError, Toast.LENGTH_SHORT).show();
        gvClassifyfJianxingranliao.onRefreshComplete();
    }

    @Override
    public void showLoading() {
        // The isShowing checks keep overlapping requests from showing the dialog twice or
        // dismissing one that is not shown.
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
    public String getPageVal() {
        // The page number as a decimal string, e.g. "1" after a reset.
        return String.valueOf(pageNo);
    }

    @Override
    public void unLoginListener() {
        // On an expired token the user is told and LoginActivity is opened on top; this fragment
        // is left in place.
        Toast.makeText(getActivity(), "Token验证过期，请重新登录", Toast.LENGTH_SHORT).show();
        startActivity(new Intent(getActivity(), LoginActivity.class));
    }
}

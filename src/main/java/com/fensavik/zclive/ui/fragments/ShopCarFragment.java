/*
 * Shopping-cart screen: it lists cart items through ShopAdapter, keeps a total for the checked
 * items, and lets the user change quantities, delete checked items or go to checkout. mList is the
 * same list instance the adapter draws from. getShopCarList appends to it, so each reload
 * (refreshData, onHiddenChanged) clears it first to avoid duplicate rows. The adapter reports
 * plus, minus and check taps through ModifyCountInterface. Each handler updates the item bean in
 * place, tells the presenter where a server call applies, and calls calculate to refresh the total
 * and the checkout count. An edit toggle swaps the checkout bar for the delete bar.
 */
package com.fensavik.zclive.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.tu.loadingdialog.LoadingDailog;
import com.fensavik.zclive.R;
import com.fensavik.zclive.beans.PayParams;
import com.fensavik.zclive.beans.ShopCar;
import com.fensavik.zclive.model.shopcar.presenter.ShopCarFragmentPresenter;
import com.fensavik.zclive.model.shopcar.view.ShopCarFragmentView;
import com.fensavik.zclive.ui.activitys.LoginActivity;
import com.fensavik.zclive.ui.activitys.WebViewActivity;
import com.fensavik.zclive.ui.adapters.ShopAdapter;
import com.fensavik.zclive.utlis.MyUtils;
import com.fensavik.zclive.utlis.SPUtils;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class ShopCarFragment extends Fragment implements ShopCarFragmentView, ShopAdapter.ModifyCountInterface {

    @BindView(R.id.lv_shopcar)
    ListView lvShopcar;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.tv_heji)
    TextView tvHeji;
    @BindView(R.id.tv_jiesuan)
    TextView tvJiesuan;
    @BindView(R.id.ll_jiesuan)
    LinearLayout llJiesuan;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_delect)
    TextView tvDelect;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;

    Unbinder unbinder;
    private View view;
    /**
     * False shows the checkout bar, true shows the delete bar. Toggled by tv_state.
     */
    private boolean isEdit = false;
    private ShopCarFragmentPresenter mPresenter;
    /**
     * Shared with mAdapter. Changes here show up only after notifyDataSetChanged.
     */
    private List<ShopCar.DataBean.ListBean> mList;
    private ShopAdapter mAdapter;
    /**
     * Both totals are rebuilt from scratch by calculate on every call.
     */
    private double totalPrice;
    private int totalCount;
    private LoadingDailog dialog;
    private ShopCar.DataBean.ListBean listBean;
    /**
     * Rebuilt on each checkout tap from the items checked at that moment.
     */
    private List<PayParams> mParamsList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_shop_car, container, false);
        unbinder = ButterKnife.bind(this, view);

        initView();
        initData();

        return view;
    }

    private void initView() {
        mList = new ArrayList<>();
        mAdapter = new ShopAdapter(mList, getActivity());
        // The adapter gets the mList instance itself, so the later clear and addAll calls change
        // what it shows.
        lvShopcar.setAdapter(mAdapter);

        LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(getActivity())
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(true);
        dialog = loadBuilder.create();

    }

    private void initData() {
        mPresenter = new ShopCarFragmentPresenter(this);
        // The first load needs no clear, because mList was just created empty in initView.
        mPresenter.getShopCarDetail();
        mAdapter.setModifyCountInterface(this);

    }

    @Override
    public void getShopCarList(ShopCar shopCar) {
        // Appends and does not replace, so callers must clear mList first when reloading.
        mList.addAll(shopCar.getData().getList());
        mAdapter.notifyDataSetChanged();
        calculate();
    }

    @Override
    public void errorListener(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void showLoading() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void hideLoding() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void refreshData(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        mList.clear();
        mPresenter.getShopCarDetail();
    }

    @Override
    public String getMemberId() {
        // Reads the id straight from the stored user, with no empty-string fallback.
        return MyUtils.getUser().getMemberId();

    }

    @Override
    public void unLoginListener() {
        //清除本地token
        SPUtils.clear(getActivity());
        Toast.makeText(getActivity(), "Token验证过期，请重新登录", Toast.LENGTH_SHORT).show();
        startActivity(new Intent(getActivity(), LoginActivity.class));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //当Fragment隐藏或者出现
        if (!hidden) {
            //当该Fragment的变为可见时，如果之后想要做一些网络请求之类的工作，应该放在此处执行，而不应该放在onCreate()中。
            mList.clear();
            mPresenter.getShopCarDetail();
        }
    }

    @Override
    public void doIncrease(final int childPosition, final View showCountView, boolean isChecked) {
        ShopCar.DataBean.ListBean listBean = mList.get(childPosition);
        // The count is raised locally and written straight into the row's count view. The
        // presenter is sent the gnorms id and the new absolute count, not a delta.
        int gnormsNum = listBean.getGnormsNum();
        gnormsNum++;
        listBean.setGnormsNum(gnormsNum);
        ((TextView) showCountView).setText(gnormsNum + "");
        mPresenter.increaseGoods(String.valueOf(listBean.getHarlan_gnorms().getGnormsId()), String.valueOf(gnormsNum));
        mAdapter.notifyDataSetChanged();
        calculate();
    }

    @Override
    public void doDecrease(final int childPosition, View showCountView, boolean isChecked) {
        ShopCar.DataBean.ListBean listBean = mList.get(childPosition);
        int gnormsNum = listBean.getGnormsNum();
        // A count of 1 is the floor. Pressing minus at 1 changes nothing and sends no request.
        // Above 1, only the cart id goes to decreaseGoods.
        if (gnormsNum == 1) {
            return;
        }
        gnormsNum--;
        listBean.setGnormsNum(gnormsNum);
        ((TextView) showCountView).setText(gnormsNum + "");
        mPresenter.decreaseGoods(String.valueOf(listBean.getCartId()));
        mAdapter.notifyDataSetChanged();
        calculate();
    }

    @Override
    public void choosePick(int position, boolean isChecked) {
        calculate();
    }


    @OnClick({R.id.cb_all, R.id.ll_delete, R.id.ll_jiesuan, R.id.tv_state})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_all:
                doCheckAll();
                break;
            case R.id.ll_delete:
                doDelect();
                break;
            case R.id.ll_jiesuan:
                doPay();
                break;
            case R.id.tv_state:
                //状态切换
                isEdit = !isEdit;
                if (isEdit) {
                    tvState.setText("完成");
                    llDelete.setVisibility(View.VISIBLE);
                    llJiesuan.setVisibility(View.GONE);
                    mAdapter.switchMode();
                } else {
                    tvState.setText("编辑");
                    llDelete.setVisibility(View.GONE);
                    llJiesuan.setVisibility(View.VISIBLE);
                    mAdapter.switchNormalMode();
                }
                break;
        }
    }

    //1.当该全选按钮状态值改变时触发事件,遍历每个selected状态的值
    private void doCheckAll() {
        // Copies the "select all" box state onto every item, so unticking it clears every
        // selection.
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setCheck(cbAll.isChecked());//数据源
        }
        mAdapter.notifyDataSetChanged();//适配器
        calculate();//计算器
    }

    private void doDelect() {
        // Joins the cart ids of checked items with commas: checked ids 5 and 9 give "5,9". With
        // nothing checked, an empty string is sent.
        String cartIds = "";
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isCheck())  {
                if (TextUtils.isEmpty(cartIds)) {
                    cartIds +=mList.get(i).getCartId();
                } else {
                    cartIds+="," +mList.get(i).getCartId();
                }
            }
        }
        mPresenter.decreaseManyGoods(cartIds);
    }

    private void doPay() {
        mParamsList = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            ShopCar.DataBean.ListBean listBean = mList.get(i);
            PayParams payParams = new PayParams();
            // A PayParams is made for every row, but only checked rows are added to the list.
            if (listBean.isCheck()) {
                String gnormsId = String.valueOf(mList.get(i).getGnormsId());
                int gnormsNum = mList.get(i).getGnormsNum();
                payParams.setGid(gnormsId);
                payParams.setProductnum(gnormsNum);
                mParamsList.add(payParams);
            }
        }
        // The checked items are serialized to JSON, then URL-encoded with UTF-8 so the whole array
        // travels as a single productInfo query parameter.
        String productInfo = new Gson().toJson(mParamsList);
        Log.e("aaa", "(ShopCarFragment.java:167)<--productInfo-->" + productInfo);

        try {
            String encode = URLEncoder.encode(productInfo, "UTF-8");
            Log.e("aaa", "(ShopCarFragment.java:168)<--encode-->" + encode);
            // The checkout page URL carries the member credentials and the encoded cart. Without a
            // login, the login screen opens and no order page is shown.
            if (mPresenter.isLogin()) {
                startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("url", "order/info.html?uid=" + MyUtils.getUser().getMemberId() + "&memberToken=" + MyUtils.getUser().getMemberToken() + "&memberSign=" + MyUtils.getUser().getMemberSign() + "&memberLogindate=" + MyUtils.getUser().getMemberLogindate() + "&productInfo=" + encode+ "&jumpType=jumpNative"));
            } else {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    private void calculate() {
        // Counts checked rows, not units. Two checked rows at 19.9 × 2 and 5.5 × 1 give a total of
        // 39.8 + 5.5 = 45.3, shown as "合计:  ¥45.3" and "结算(2)".
        totalCount = 0;
        totalPrice = 0.00;
        for (int i = 0; i < mList.size(); i++) {
            ShopCar.DataBean.ListBean listBean = mList.get(i);
            if (listBean.isCheck()) {
                totalCount++;
                //计算总价格 (in decimals, so prices with cents add up to a money amount)
                totalPrice = BigDecimal.valueOf(totalPrice).add(BigDecimal.valueOf(listBean.getHarlan_gnorms().getGoodsMallprice())
                        .multiply(BigDecimal.valueOf(listBean.getGnormsNum()))).doubleValue();
            }
        }
        // The text uses double's own toString, so a whole amount shows as "45.0" with no rounding
        // to two places.
        tvHeji.setText("合计:  ¥" + totalPrice);
        tvJiesuan.setText("结算(" + totalCount + ")");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


}

/*
 * Runs the app's main screen, a bottom bar of five tabs above a container that shows one fragment
 * at a time. The five fragments are built once and kept in an array whose positions match the tab
 * indices 0 to 4. Switching tabs hides the current fragment and adds or shows the target, so each
 * fragment keeps its state. A tab click recolors the labels, swaps the icons and sets the
 * status-bar text mode. The shop-car and personal-center tabs require a logged-in user, the
 * service tab opens a chat screen instead of a fragment, and the app exits only when back is
 * pressed twice within two seconds.
 */
package com.fensavik.zclive.ui.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fensavik.zclive.R;
import com.fensavik.zclive.ZCLiveApplication;
import com.fensavik.zclive.base.BaseActivity;
import com.fensavik.zclive.ui.fragments.ClassifyFragment;
import com.fensavik.zclive.ui.fragments.HomePageFragment;
import com.fensavik.zclive.ui.fragments.MyCenterFragment;
import com.fensavik.zclive.ui.fragments.ServiceOnLineFragment;
import com.fensavik.zclive.ui.fragments.ShopCarFragment;
import com.fensavik.zclive.utlis.MyUtils;
import com.fensavik.zclive.utlis.Utils;
import com.m7.imkfsdk.MainActivity;

public class HomeActivity extends BaseActivity {
    @BindView(R.id.iv_shop_car)
    ImageView ivShopCar;
    @BindView(R.id.tv_home_page)
    TextView tvHomePage;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.tv_shop_car)
    TextView tvShopCar;
    @BindView(R.id.fl_main_container)
    FrameLayout flMainContainer;
    @BindView(R.id.iv_home_page)
    ImageView ivHomePage;
    @BindView(R.id.iv_sort)
    ImageView ivSort;
    @BindView(R.id.iv_my_center)
    ImageView ivMyCenter;
    @BindView(R.id.tv_my_center)
    TextView tvMyCenter;
    @BindView(R.id.iv_service_online)
    ImageView ivServiceOnline;
    @BindView(R.id.tv_service_online)
    TextView tvServiceOnline;
    private HomePageFragment mHomePageFragment;
    /**
     * Holds the five tab fragments in tab order; setIndexSelected indexes into it, so the
     * positions must stay aligned with the indices used in onViewClicked.
     */
    private Fragment[] fragments;
    private ClassifyFragment mClassifyFragment;
    private ServiceOnLineFragment mService;
    /**
     * Index of the fragment currently visible in the container; it starts at 0, which matches the
     * home fragment added directly in initFragment.
     */
    private int mIndex;
    private ShopCarFragment myShopCarFragment;
    private MyCenterFragment mCenterFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        Utils.setStatusBar(this, false, false);
        initFragment();
    }

    private void initFragment() {
        mHomePageFragment = new HomePageFragment();
        mClassifyFragment = new ClassifyFragment();
        mService = new ServiceOnLineFragment();
        myShopCarFragment = new ShopCarFragment();
        mCenterFragment = new MyCenterFragment();
        fragments = new Fragment[]{mHomePageFragment, mClassifyFragment, mService, myShopCarFragment, mCenterFragment};
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The home fragment is added here rather than through setIndexSelected because mIndex is
        // already 0, so the setIndexSelected(0) call that follows returns at once without touching
        // the container.
        ft.add(R.id.fl_main_container, mHomePageFragment).commit();
        setIndexSelected(0);
        Utils.setStatusTextColor(false, this);
    }

    /**
     * Switches the visible fragment in one transaction. Example: with mIndex 0 and index 3,
     * fragment 0 is hidden, fragment 3 is added the first time and only shown after that, and
     * mIndex becomes 3. Fragments are never removed, so hidden ones keep their state, and
     * selecting the current index does nothing.
     */
    public void setIndexSelected(int index) {
        if (mIndex == index) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        /** 隐藏 */
        ft.hide(fragments[mIndex]);
        /** 判断 是否添加 */
        if (!fragments[index].isAdded()) {
            ft.add(R.id.fl_main_container, fragments[index]).show(fragments[index]);
        } else {
            ft.show(fragments[index]);
        }
        ft.commit();
        mIndex = index;
    }

    /**
     * Each tab branch gives its own label the selected color and the other four the unselected
     * color, swaps the icons, selects its fragment and passes that page's flag to the status-bar
     * text color.
     */
    @OnClick({R.id.ll_home_page, R.id.ll_my_center, R.id.ll_service_online, R.id.ll_shop_car, R.id.ll_sort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_home_page:
                setColorSelected(tvHomePage);
                setColorUnSelected(tvSort);
                setColorUnSelected(tvServiceOnline);
                setColorUnSelected(tvShopCar);
                setColorUnSelected(tvMyCenter);
                setImageResouce(ivHomePage);
                setIndexSelected(0);
                Utils.setStatusTextColor(false, this);
                break;
            case R.id.ll_sort:
                setColorSelected(tvSort);
                setColorUnSelected(tvHomePage);
                setColorUnSelected(tvServiceOnline);
                setColorUnSelected(tvShopCar);
                setColorUnSelected(tvMyCenter);
                setImageResouce(ivSort);
                setIndexSelected(1);
                Utils.setStatusTextColor(true, this);
                break;
            case R.id.ll_service_online:
                // The service tab never changes the fragment or the highlight: a logged-in user
                // goes to the chat screen and anyone else goes to LoginActivity.
                if (isLogin()) {
                    startM7Service();
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.ll_shop_car:
                // Shop car and personal center open only for a logged-in user; otherwise the
                // highlight stays where it was and LoginActivity is started.
                if (isLogin()) {
                    setColorSelected(tvShopCar);
                    setColorUnSelected(tvHomePage);
                    setColorUnSelected(tvServiceOnline);
                    setColorUnSelected(tvSort);
                    setColorUnSelected(tvMyCenter);
                    setImageResouce(ivShopCar);
                    setIndexSelected(3);
                    Utils.setStatusTextColor(true, this);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.ll_my_center:
                if (isLogin()) {
                    setColorSelected(tvMyCenter);
                    setColorUnSelected(tvHomePage);
                    setColorUnSelected(tvServiceOnline);
                    setColorUnSelected(tvShopCar);
                    setColorUnSelected(tvSort);
                    setImageResouce(ivMyCenter);
                    setIndexSelected(4);
                    Utils.setStatusTextColor(false, this);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
        }
    }

    private void setColorSelected(TextView tv) {
        tv.setTextColor(getResources().getColor(R.color.e2041b));
    }

    private void setColorUnSelected(TextView tv) {
        tv.setTextColor(getResources().getColor(R.color.a32));
    }

    /**
     * Resets all five icons to their plain drawables, then gives only the passed view its selected
     * variant, chosen by view id; a view with none of these five ids leaves every icon plain.
     */
    private void setImageResouce(ImageView selectIV) {
        ivHomePage.setImageResource(R.drawable.shouye);
        ivSort.setImageResource(R.drawable.fenlei);
        ivServiceOnline.setImageResource(R.drawable.zaixiankefu);
        ivShopCar.setImageResource(R.drawable.gouwuche);
        ivMyCenter.setImageResource(R.drawable.geren);
        switch (selectIV.getId()) {
            case R.id.iv_home_page:
                selectIV.setImageResource(R.drawable.shouye_xz);
                break;

            case R.id.iv_sort:
                selectIV.setImageResource(R.drawable.fenlei_xz);
                break;
            case R.id.iv_service_online:
                selectIV.setImageResource(R.drawable.zaixiankefu_xz);
                break;
            case R.id.iv_shop_car:
                selectIV.setImageResource(R.drawable.gouwuche_xz);
                break;
            case R.id.iv_my_center:
                selectIV.setImageResource(R.drawable.geren_xz);
                break;
        }
    }

    /**
     * A user counts as logged in only when MyUtils holds a user whose memberId is neither empty
     * nor the literal text "null".
     */
    public boolean isLogin() {
        if (MyUtils.getUser() != null) {
            if (TextUtils.isEmpty(MyUtils.getUser().getMemberId()) || "null".equals(MyUtils.getUser().getMemberId())) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Called only after isLogin returned true, so getUser() yields a user here; its name and id go
     * to the chat activity as extras.
     */
    private void startM7Service() {

        startActivity(new Intent(this, MainActivity.class)
                .putExtra("userName",MyUtils.getUser().getMemberName())
                .putExtra("userId",MyUtils.getUser().getMemberId()));
    }
    /**
     * Time of the last back press that showed the exit prompt; because it starts at 0, the first
     * press always shows the prompt.
     */
    private long exitTime=0;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a press at time t shows the toast and records t, a second press at t + 1500
            // ms exits the app, and one at t + 2500 ms shows the toast again. In every case the
            // key is consumed.
            if (System.currentTimeMillis() - exitTime > 2000) {
                Toast.makeText(getApplicationContext(),"再按一次退出应用",Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                ZCLiveApplication.getInstance().exit();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setColorSelected(tvHomePage);
        setColorUnSelected(tvSort);
        setColorUnSelected(tvServiceOnline);
        setColorUnSelected(tvShopCar);
        setColorUnSelected(tvMyCenter);
        setImageResouce(ivHomePage);
        setIndexSelected(0);
        Utils.setStatusTextColor(false, this);
    }
}

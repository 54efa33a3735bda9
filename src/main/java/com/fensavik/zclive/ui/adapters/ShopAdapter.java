/*
 * Binds shopping-cart items to list rows and shows one of two count layouts, picked by a mode flag
 * that switchMode and switchNormalMode set before refreshing the list. Row views are reused
 * through a ChildHolder kept in each view's tag. A checkbox click updates the item's check flag,
 * and both checkbox and +/- clicks pass to a ModifyCountInterface set by the host, which gets the
 * row position and, for +/-, the count TextView. After each +/- callback the edit-layout count is
 * copied from that TextView so both layouts show the same number.
 */
package com.fensavik.zclive.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fensavik.zclive.R;
import com.fensavik.zclive.beans.ShopCar;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * @desc : 购物车适配器
 */
public class ShopAdapter extends BaseAdapter {
    /**
     * currentMode picks which count layout getView shows: MODE_NORMAL shows ll_num and MODE_EDIT
     * shows ll_edit_num.
     */
    private static final int MODE_NORMAL = 0;
    private static final int MODE_EDIT = 1;
    private int currentMode = MODE_NORMAL;

    /**
     * Kept by reference, not copied, so the host can change this list and then call
     * notifyDataSetChanged.
     */
    private List<ShopCar.DataBean.ListBean> mList;
    private Context mContext;
    private ModifyCountInterface modifyCountInterface;

    public ShopAdapter(List<ShopCar.DataBean.ListBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    //这个方法主要是实现+ - 按钮的回调
    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        // Set this before rows can be clicked; the listeners made in getView call it directly.
        this.modifyCountInterface = modifyCountInterface;
    }

    @Override
    public int getCount() {
        // A null list gives an empty adapter rather than an exception.
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids follow the row's place in the list, not the item.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ChildHolder cholder;
        //view复用
        if (view == null) {
            // New row: each child view is looked up once and the holder is kept in the tag for
            // reuse.
            cholder = new ChildHolder();
            view = View.inflate(mContext, R.layout.item_listitem_lv, null);
            cholder.cb_check = view.findViewById(R.id.iv_select);
            cholder.tv_product_desc = view.findViewById(R.id.tv_name);
            cholder.tv_product_params = view.findViewById(R.id.tv_parameter);
            cholder.tv_price = view.findViewById(R.id.tv_price);
            cholder.iv_increase = view.findViewById(R.id.tv_add);
            cholder.iv_decrease = view.findViewById(R.id.tv_sub);
            cholder.tv_count = view.findViewById(R.id.tv_num);
            cholder.ll_num = view.findViewById(R.id.ll_number);
            /**编辑部分的控件**/
            cholder.iv_imag = view.findViewById(R.id.iv_imag);
            cholder.tv_editnum = view.findViewById(R.id.tv_editnum);
            cholder.ll_edit_num = view.findViewById(R.id.ll_edit_num);
            cholder.ll_course = view.findViewById(R.id.ll_course);
            view.setTag(cholder);//view的标记
        } else {
            // Recycled row: the holder saved at inflation is reused, so every field below must be
            // set again because the row may still show another item.
            cholder = (ChildHolder) view.getTag();
        }
        final ShopCar.DataBean.ListBean product = mList.get(i);
        if (product != null) {
            // Each mode sets both layouts' visibility, so a recycled row never keeps the other
            // mode's layout.
            if (currentMode == MODE_EDIT) {
                cholder.ll_edit_num.setVisibility(View.VISIBLE);
                cholder.ll_num.setVisibility(View.GONE);
            }
            if (currentMode == MODE_NORMAL) {
                cholder.ll_num.setVisibility(View.VISIBLE);
                cholder.ll_edit_num.setVisibility(View.GONE);
            }

            int gnormsNum = product.getGnormsNum();

            // Any exception while reading the nested goods data, such as a null gnorms object, is
            // printed and the rest of this block is skipped, but the listeners below are still
            // attached.
            try {
                cholder.tv_editnum.setText(String.valueOf(gnormsNum));
                cholder.tv_product_desc.setText(product.getHarlan_gnorms().getHarlan_goods().getGoodsName());
                double GoodsPrice = product.getHarlan_gnorms().getGoodsMallprice();
                String gnormsvalOne = product.getHarlan_gnorms().getGnormsvalOne();
                String gnormsvalTwo = product.getHarlan_gnorms().getGnormsvalTwo();
                String gnormsvalThree = product.getHarlan_gnorms().getGnormsvalThree();
                cholder.tv_price.setText("价格：¥" + GoodsPrice);
                cholder.tv_count.setText(String.valueOf(gnormsNum));
                cholder.cb_check.setChecked(product.isCheck());
                // Example: values "Red", "XL" and "Cotton" show as "Red""XL""Cotton" with no
                // separator, and a null value shows as null.
                cholder.tv_product_params.setText("\"" + gnormsvalOne + "\"" + "\"" + gnormsvalTwo + "\"" + "\"" + gnormsvalThree + "\"");
                String class_photo = product.getHarlan_gnorms().getGoodsPic();
                Glide.with(mContext)
                        .load(class_photo)
                        .centerCrop()
                        .into(cholder.iv_imag);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Final copy for the anonymous listeners; the listeners are replaced on every bind, so
            // i and product always belong to the item now shown.
            final ChildHolder holder = cholder;

            cholder.cb_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The item flag is updated before the callback, so the host sees the new state
                    // in mList.
                    product.setCheck(((CheckBox) view).isChecked());
                    holder.cb_check.setChecked(((CheckBox) view).isChecked());
                    modifyCountInterface.choosePick(i, ((CheckBox) view).isChecked());
                }
            });
            // 增加
            cholder.iv_increase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // doIncrease gets tv_count as the View to change; whatever text it leaves
                    // there is copied to tv_editnum so the edit layout matches.
                    modifyCountInterface.doIncrease(i, holder.tv_count, holder.cb_check.isChecked());
                    holder.tv_editnum.setText(holder.tv_count.getText().toString());

                }
            });
            //删减
            cholder.iv_decrease.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    modifyCountInterface.doDecrease(i, holder.tv_count, holder.cb_check.isChecked());
                    holder.tv_editnum.setText(holder.tv_count.getText().toString());
                }
            });
        }
        return view;
    }

    /**
     * Holds a row's child views so findViewById runs only when the row is inflated.
     */
    private class ChildHolder {//相当于过度类


        CheckBox cb_check;

        TextView tv_product_desc;

        TextView tv_product_params;

        TextView tv_price;

        TextView iv_decrease;

        TextView iv_increase;

        TextView tv_count;

        LinearLayout ll_num;
        /**
         * 编辑部分的控件
         */

        ImageView iv_imag;

        TextView tv_editnum;

        LinearLayout ll_edit_num;

        LinearLayout ll_course;
    }

    /**
     * Enters edit mode; notifyDataSetChanged rebinds the visible rows so each shows ll_edit_num.
     */
    public void switchMode() {
        currentMode = MODE_EDIT;
        notifyDataSetChanged();
    }

    public void switchNormalMode() {
        currentMode = MODE_NORMAL;
        notifyDataSetChanged();
    }


    // 定义一个接口, 通过回调来让Activity调用对应的方法
    public interface ModifyCountInterface {

        /**
         * position is the row index in mList, and v is that row's tv_count TextView.
         */
        void doIncrease(int position, View v, boolean isChecked);

        void doDecrease(int position, View v, boolean isChecked);

        void choosePick(int postion, boolean ischecked);

    }
}

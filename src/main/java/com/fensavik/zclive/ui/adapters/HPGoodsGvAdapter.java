/*
 * Binds goods beans to grid cells. getCount and getItem read straight from the list given to the
 * constructor. getView inflates home_item_goods only for a new cell and keeps its three views in a
 * ViewHolder tag for reuse. Price and picture come from the bean's Harlan_gnorms entry. The fields
 * are protected, so ClassifyfGvAdapter reuses this binding unchanged.
 */
package com.fensavik.zclive.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fensavik.zclive.R;
import com.fensavik.zclive.beans.GoodsBean;

import java.util.List;

/**
 * Goods grid of the home page: picture, name and price of each goods. The list is the caller's
 * own, so notifyDataSetChanged shows what the caller added to it.
 */
public class HPGoodsGvAdapter extends BaseAdapter {
    protected Context mContext;
    protected List<GoodsBean.DataBean.ListBean> mList;

    public HPGoodsGvAdapter(Context context, List<GoodsBean.DataBean.ListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // The list is not null-checked, so the constructor must be given a non-null list.
        return mList.size();
    }

    @Override
    public GoodsBean.DataBean.ListBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled cell already carries its ViewHolder in the tag, so findViewById runs only
        // once per inflated cell.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.home_item_goods, parent, false);
            holder = new ViewHolder();
            holder.ivPic = convertView.findViewById(R.id.home_iv_goods_pic);
            holder.tvName = convertView.findViewById(R.id.home_tv_goods_name);
            holder.tvPrice = convertView.findViewById(R.id.home_tv_goods_price);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GoodsBean.DataBean.ListBean bean = mList.get(position);
        holder.tvName.setText(bean.getGoodsName());
        GoodsBean.DataBean.ListBean.HarlanGnormsBean gnorms = bean.getHarlan_gnorms();
        // The else branch clears the price and picture. Without it, a cell recycled from another
        // goods would keep that goods' price and image.
        if (gnorms != null) {
            holder.tvPrice.setText("¥" + gnorms.getGoodsMallprice());
            Glide.with(mContext).load(gnorms.getGoodsPic()).centerCrop().into(holder.ivPic);
        } else {
            holder.tvPrice.setText("");
            holder.ivPic.setImageDrawable(null);
        }
        return convertView;
    }

    static class ViewHolder {
        ImageView ivPic;
        TextView tvName;
        TextView tvPrice;
    }
}

/*
 * Lists category names and marks one row as selected. currentItemPosition starts at 0,
 * setCurrentItemPosition moves it and redraws the list, and getView colours each row by comparing
 * its index with it. The list is held by reference, so rows added to it later appear only after
 * notifyDataSetChanged.
 */
package com.fensavik.zclive.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fensavik.zclive.R;
import com.fensavik.zclive.beans.GoodsSortBean;

import java.util.List;

/**
 * 分类页左侧的分类列表，选中的一项以红字白底标出
 */
public class LvClassifyAdapter extends BaseAdapter {
    private Context mContext;
    private List<GoodsSortBean.DataBean.ListBean> mList;
    /**
     * An index into mList, not a category id. A value at or past the size simply leaves no row
     * highlighted.
     */
    private int currentItemPosition = 0;

    public LvClassifyAdapter(Context context, List<GoodsSortBean.DataBean.ListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setCurrentItemPosition(int position) {
        this.currentItemPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getView and getItem are not asked for rows before a
        // list is given.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.sort_item_classify, viewGroup, false);
        }
        TextView tvName = view.findViewById(R.id.sort_tv_name);
        tvName.setText(mList.get(i).getGclassName());
        // Both branches set the text colour and the background because views are recycled. A row
        // that was once selected would otherwise keep its selected colours after the selection
        // moves.
        if (i == currentItemPosition) {
            tvName.setTextColor(mContext.getResources().getColor(R.color.e2041b));
            tvName.setBackgroundColor(Color.WHITE);
        } else {
            tvName.setTextColor(mContext.getResources().getColor(R.color.a32));
            tvName.setBackgroundColor(0xfff2f2f2);
        }
        return view;
    }
}

package com.fensavik.zclive.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.fensavik.zclive.R;
import com.fensavik.zclive.beans.Marquee;

import java.util.List;

/**
 * Home page review marquee: one entry at a time, each showing both reviews of its pair (title,
 * member name and text), turning to the next entry every few seconds.
 */
public class MarqueeView extends ViewFlipper {
    private static final int INTERVAL = 3000;
    private OnClick mOnClick;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        setInAnimation(context, android.R.anim.fade_in);
        setOutAnimation(context, android.R.anim.fade_out);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClick != null) {
                    mOnClick.onClick();
                }
            }
        });
    }

    /**
     * Replaces the entries shown by those of the list and starts turning when there is more than
     * one.
     */
    public void startWithList(List<Marquee> marquees) {
        stopFlipping();
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (Marquee marquee : marquees) {
            View item = inflater.inflate(R.layout.home_item_marquee, this, false);
            ((TextView) item.findViewById(R.id.home_tv_first_title)).setText(marquee.getFirsttitle());
            ((TextView) item.findViewById(R.id.home_tv_first_name)).setText(marquee.getFirstUserName());
            ((TextView) item.findViewById(R.id.home_tv_first_content)).setText(marquee.getFirstContent());
            ((TextView) item.findViewById(R.id.home_tv_title)).setText(marquee.getTitle());
            ((TextView) item.findViewById(R.id.home_tv_name)).setText(marquee.getUserName());
            ((TextView) item.findViewById(R.id.home_tv_content)).setText(marquee.getContent());
            addView(item);
        }
        if (marquees.size() > 1) {
            startFlipping();
        }
    }

    public void setOnClick(OnClick onClick) {
        this.mOnClick = onClick;
    }

    public interface OnClick {
        void onClick();
    }
}

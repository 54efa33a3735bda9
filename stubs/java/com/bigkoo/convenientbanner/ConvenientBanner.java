// Stand-in for the com.bigkoo convenientbanner library (not served here): a ViewPager with one page
// per item made by the holder, indicator dots, turning on a timer and reporting page clicks,
// written for this project.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner extends FrameLayout {

    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    private final ViewPager pager;
    private final LinearLayout dots;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int pageCount;
    private int[] indicator;
    private OnItemClickListener itemClickListener;
    private long turnMs;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (pageCount > 1) {
                // Turning from the last page jumps back to page 0 across the whole row, and a hand
                // swipe stops at either end; the real library loops endlessly by default, so the
                // first page simply follows the last in both cases.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % pageCount);
            }
            if (isAttachedToWindow()) {
                handler.postDelayed(this, turnMs);
            }
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        dots.setPadding(0, 0, 0, 16);
        addView(dots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markDots(position);
            }
        });
    }

    public <T> ConvenientBanner setPages(CBViewHolderCreator<? extends Holder<T>> creator, List<T> datas) {
        final List<View> pages = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            Holder<T> holder = creator.createHolder();
            View page = holder.createView(getContext());
            holder.UpdateUI(getContext(), i, datas.get(i));
            final int position = i;
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });
            pages.add(page);
        }
        pageCount = pages.size();
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        buildDots();
        return this;
    }

    public ConvenientBanner setPageIndicator(int[] ids) {
        indicator = ids;
        buildDots();
        return this;
    }

    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        int gravity = align == PageIndicatorAlign.ALIGN_PARENT_LEFT ? Gravity.LEFT
                : align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        ((LayoutParams) dots.getLayoutParams()).gravity = Gravity.BOTTOM | gravity;
        dots.requestLayout();
        return this;
    }

    /**
     * Turning goes on while the banner is being touched in this stub; the real library stops it
     * when a finger goes down and starts it again on release.
     */
    public ConvenientBanner startTurning(long autoTurningTime) {
        turnMs = autoTurningTime;
        handler.removeCallbacks(turn);
        handler.postDelayed(turn, turnMs);
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
        return this;
    }

    private void buildDots() {
        dots.removeAllViews();
        if (indicator == null) {
            return;
        }
        for (int i = 0; i < pageCount; i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(6, 0, 6, 0);
            dots.addView(dot);
        }
        markDots(pager.getCurrentItem());
    }

    private void markDots(int selected) {
        for (int i = 0; indicator != null && i < dots.getChildCount(); i++) {
            ((ImageView) dots.getChildAt(i)).setImageDrawable(
                    getContext().getResources().getDrawable(indicator[i == selected ? 1 : 0], null));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (turnMs > 0) {
            startTurning(turnMs);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}

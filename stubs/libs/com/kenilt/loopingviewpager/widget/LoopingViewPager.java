// Stand-in for com.kenilt.loopingviewpager.widget.LoopingViewPager (kenilt LoopingViewPager), which
// no reachable registry serves: a ViewPager that pages on past its last page to its first one and
// back. It lays the app's adapter out LOOPS times in a row and starts in the middle, so a page's
// position modulo the adapter's count is the app's page; getAdapter() still gives the app's adapter.
package com.kenilt.loopingviewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class LoopingViewPager extends ViewPager {
    private static final int LOOPS = 20000;
    private PagerAdapter realAdapter;

    public LoopingViewPager(Context context) {
        super(context);
    }

    public LoopingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        realAdapter = adapter;
        super.setAdapter(adapter == null ? null : new LoopingAdapter(adapter));
        if (adapter != null && adapter.getCount() > 1) {
            setCurrentItem(adapter.getCount() * (LOOPS / 2), false);
        }
    }

    @Override
    public PagerAdapter getAdapter() {
        return realAdapter;
    }

    private static class LoopingAdapter extends PagerAdapter {
        private final PagerAdapter real;

        LoopingAdapter(PagerAdapter real) {
            this.real = real;
            real.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getCount() {
            int count = real.getCount();
            return count > 1 ? count * LOOPS : count;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return real.instantiateItem(container, position % real.getCount());
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            real.destroyItem(container, position % real.getCount(), object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return real.isViewFromObject(view, object);
        }

        @Override
        public void startUpdate(ViewGroup container) {
            real.startUpdate(container);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            real.finishUpdate(container);
        }
    }
}

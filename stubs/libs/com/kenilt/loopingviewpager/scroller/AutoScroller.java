// Stand-in for com.kenilt.loopingviewpager.scroller.AutoScroller (kenilt LoopingViewPager), which no
// reachable registry serves. It turns the ViewPager to its next page every scrollInterval ms on the
// main thread, from the last page back to the first, while auto scroll is on and the lifecycle is
// resumed.
package com.kenilt.loopingviewpager.scroller;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class AutoScroller implements LifecycleEventObserver {
    private final ViewPager viewPager;
    private final Lifecycle lifecycle;
    private final long scrollInterval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean isAutoScroll = false;

    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getCount(), true);
            }
            handler.postDelayed(this, scrollInterval);
        }
    };

    public AutoScroller(ViewPager viewPager, Lifecycle lifecycle, long scrollInterval) {
        this.viewPager = viewPager;
        this.lifecycle = lifecycle;
        this.scrollInterval = scrollInterval;
        lifecycle.addObserver(this);
    }

    public void setAutoScroll(boolean autoScroll) {
        isAutoScroll = autoScroll;
        handler.removeCallbacks(scrollRunnable);
        if (autoScroll && lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            handler.postDelayed(scrollRunnable, scrollInterval);
        }
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME && isAutoScroll) {
            handler.removeCallbacks(scrollRunnable);
            handler.postDelayed(scrollRunnable, scrollInterval);
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            handler.removeCallbacks(scrollRunnable);
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            lifecycle.removeObserver(this);
        }
    }
}

// Stand-in for pl.pzienowicz AutoScrollViewPager (JitPack only, not on Maven Central): a ViewPager that turns its pages on a timer.
package pl.pzienowicz.autoscrollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class AutoScrollViewPager extends ViewPager {

    public enum Direction { LEFT, RIGHT }

    public enum SlideBorderMode { NONE, CYCLE, TO_PARENT }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable step = this::scrollOnce;
    private long interval = 1500;
    private Direction direction = Direction.RIGHT;
    private boolean cycle = true;
    private boolean borderAnimation = true;
    private SlideBorderMode slideBorderMode = SlideBorderMode.NONE;
    private boolean autoScroll;

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public void setBorderAnimation(boolean borderAnimation) {
        this.borderAnimation = borderAnimation;
    }

    /**
     * The mode is only stored and no touch handling reads it in this stub, unlike the library,
     * where CYCLE and TO_PARENT change what a swipe past the first or last page does.
     */
    public void setSlideBorderMode(SlideBorderMode slideBorderMode) {
        this.slideBorderMode = slideBorderMode;
    }

    public void startAutoScroll() {
        autoScroll = true;
        handler.removeCallbacks(step);
        handler.postDelayed(step, interval);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        handler.removeCallbacks(step);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(step);
        super.onDetachedFromWindow();
    }

    // Moves one page in the set direction; past either end it wraps round when cycle is on
    private void scrollOnce() {
        if (!autoScroll) return;
        PagerAdapter adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        if (count > 1) {
            int next = getCurrentItem() + (direction == Direction.LEFT ? -1 : 1);
            if (next < 0) {
                if (cycle) setCurrentItem(count - 1, borderAnimation);
            } else if (next >= count) {
                if (cycle) setCurrentItem(0, borderAnimation);
            } else {
                setCurrentItem(next, true);
            }
        }
        handler.postDelayed(step, interval);
    }
}

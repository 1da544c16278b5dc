/*
 * A ViewPager adapter that uses each inflated page view as its own page key, and whose page count
 * follows the item list. instantiateItem inflates the page, lets the listener fill it for that
 * position, attaches it and returns it. isViewFromObject matches by identity and destroyItem
 * detaches that same view, so the three methods depend on the key staying the view.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages of a banner slider: each page inflates the given layout and hands it to the listener to bind.
 */
public class BannerAdapter extends PagerAdapter {
    private Activity activity;
    private List items;
    private int layoutResId;
    private BannerClickListener listener;

    public BannerAdapter(Activity activity, List items, int layoutResId, BannerClickListener listener) {
        this.activity = activity;
        this.items = items;
        this.layoutResId = layoutResId;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated with attachToRoot false so that the container's layout params apply, and the
        // view is attached only once, by addView below.
        View view = LayoutInflater.from(activity).inflate(layoutResId, container, false);
        listener.bindBanner(view, items, position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public interface BannerClickListener {
        void bindBanner(View view, List items, int position);
    }
}

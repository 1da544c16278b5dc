/*
 * Binds a LinearLayout-rooted layout holding an ImageView, a TabLayout and a ViewPager. inflate or
 * inflateWithParent creates it from a layout resource, and bind looks up the three children,
 * returning an instance only when all are found and otherwise throwing a NullPointerException
 * naming the missing id's resource. bind only stores the references; it does not link the
 * TabLayout to the ViewPager.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

public final class TabbedPagerBinding {

    private final LinearLayout root;

    public final ImageView imageView;

    public final TabLayout tabLayout;

    public final ViewPager viewPager;

    private TabbedPagerBinding(
            LinearLayout  root,
            ImageView     imageView,
            TabLayout     tabLayout,
            ViewPager     viewPager) {
        this.root = root;
        this.imageView = imageView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Lookups are nested, so the first null stops the chain with id naming it; for example, a
     * missing TabLayout leaves id at 2131362479 and the ViewPager is never looked up.
     */
    public static TabbedPagerBinding bind(View view) {
        int id = 2131361995;

        ImageView imageView = ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = 2131362479;

            TabLayout tabLayout = ViewBindings.findChildViewById(view, id);
            if (tabLayout != null) {
                id = 2131364291;

                ViewPager viewPager = ViewBindings.findChildViewById(view, id);
                if (viewPager != null) {
                    return new TabbedPagerBinding((LinearLayout) view, imageView, tabLayout, viewPager);
                }
            }
        }

        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static TabbedPagerBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * Inflation itself never attaches; with attachToParent true, parent must be non-null or
     * addView throws.
     */
    public static TabbedPagerBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(2131558508, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }
}

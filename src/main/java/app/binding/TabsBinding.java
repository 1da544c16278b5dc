/*
 * Binds six descendants of a layout whose root is a LinearLayout: a RecyclerView, a LinearLayout,
 * a CustomTabLayout, a Toolbar, an AppBarLayout and a ViewPager. Both inflate overloads inflate
 * the layout resource and call bind. bind looks the six ids up in order and builds the binding
 * only if all are present; otherwise it throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.torlaro.android.utility.CustomTabLayout;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;

/**
 * {@link View} binding class for the layout with id 2131558455.
 */
public final class TabsBinding {
    /**
     * The root view of the layout.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final CustomTabLayout tabLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Called only from bind with non-null arguments. The fields it sets stay fixed for the life of
     * the binding.
     */
    private TabsBinding(@NonNull LinearLayout rootLayout, @NonNull RecyclerView recyclerView,
            @NonNull LinearLayout linearLayout, @NonNull CustomTabLayout tabLayout,
            @NonNull Toolbar toolbar, @NonNull AppBarLayout appBarLayout,
            @NonNull ViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.linearLayout = linearLayout;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.appBarLayout = appBarLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TabsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root is standalone and gets no layout
        // params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(2131558455, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it. The root
        // is attached before bind, so a failing bind leaves it in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabsBinding bind(@NonNull View rootView) {
        int id;
        // A break from any failed lookup skips the constructor and reaches the exception code
        // below the block.
        missingId: {
            id = 2131363051;
            // findChildViewById returns null when no descendant has the id; a view of an unrelated
            // class with this id fails the cast at the assignment instead.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131363282;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = 2131363794;
            // The assignment casts the found view to CustomTabLayout, so a view of another class
            // carrying this id throws ClassCastException rather than breaking out.
            CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = 2131363935;
            // This field uses the AppCompat Toolbar class, so a platform android.widget.Toolbar
            // carrying this id would fail the cast.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = 2131363936;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = 2131364291;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast rather than looked up. A root that is not a LinearLayout throws
            // ClassCastException here, after the six lookups pass.
            return new TabsBinding((LinearLayout) rootView, recyclerView, linearLayout, tabLayout,
                    toolbar, appBarLayout, viewPager);
        }
        // getResourceName expands the failed id into its full resource name. It throws
        // Resources.NotFoundException instead if no resource has that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

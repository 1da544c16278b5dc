/*
 * Binds a layout whose root is a DrawerLayout, giving callers direct references to its child views
 * that are each found once. Both inflate overloads inflate the layout, optionally attach it to a
 * parent, and pass the root to bind. bind looks up each required ID under the root, throws on the
 * first one that is absent, and hands every view to the private constructor. The root is cast
 * rather than looked up, so getRoot and the drawer field return the same object. headerLayout is a
 * copy of the container reference, and no field changes after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.torlaro.android.R;
import com.torlaro.android.utility.CustomTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Holds the views of an inflated layout, each looked up once by its ID.
 */
public final class MainScreenBinding3 {
    /**
     * Returned by getRoot; bind passes the cast root into this slot and into the drawer slot, so
     * both fields always hold one instance.
     */
    @NonNull
    private final DrawerLayout drawerRoot;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final BottomNavigationView bottomNav;
    @NonNull
    public final CircularImageView avatar;
    @NonNull
    public final CustomTabLayout tabs;
    /**
     * Holds the same DrawerLayout as drawerRoot, because bind supplies the cast root for both
     * constructor parameters.
     */
    @NonNull
    public final DrawerLayout drawer;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final FrameLayout fragmentHolder;
    @NonNull
    public final LinearLayout container;
    /**
     * Not a constructor parameter: the constructor copies the container reference into it, so both
     * fields always point to one LinearLayout.
     */
    public final LinearLayout headerLayout;
    @NonNull
    public final NavigationView navigationView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView userName;
    @NonNull
    public final ImageView iconA;
    @NonNull
    public final ImageView iconB;
    @NonNull
    public final ImageView iconC;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Private, so instances come only from bind, where each argument has already been checked to
     * be non-null. Parameter order differs from the order in which bind looks the views up.
     */
    private MainScreenBinding3(
            @NonNull DrawerLayout root,
            @NonNull AppBarLayout appBar,
            @NonNull BottomNavigationView bottomNav,
            @NonNull CircularImageView avatar,
            @NonNull CustomTabLayout tabs,
            @NonNull DrawerLayout drawer,
            @NonNull FrameLayout contentFrame,
            @NonNull FrameLayout fragmentHolder,
            @NonNull LinearLayout container,
            @NonNull NavigationView navigationView,
            @NonNull Toolbar toolbar,
            @NonNull TextView title,
            @NonNull TextView subtitle,
            @NonNull TextView userName,
            @NonNull ImageView iconA,
            @NonNull ImageView iconB,
            @NonNull ImageView iconC,
            @NonNull ViewPager viewPager) {
        this.drawerRoot = root;
        this.appBar = appBar;
        this.bottomNav = bottomNav;
        this.avatar = avatar;
        this.tabs = tabs;
        this.drawer = drawer;
        this.contentFrame = contentFrame;
        this.fragmentHolder = fragmentHolder;
        this.container = container;
        // Reads the container field assigned just above; moving this line before that assignment
        // would copy null into headerLayout, since reading a final field through this compiles
        // before it is set.
        this.headerLayout = this.container;
        this.navigationView = navigationView;
        this.toolbar = toolbar;
        this.title = title;
        this.subtitle = subtitle;
        this.userName = userName;
        this.iconA = iconA;
        this.iconB = iconB;
        this.iconC = iconC;
        this.viewPager = viewPager;
    }

    /**
     * Delegates with no parent and no attachment, so the root's layout_ attributes produce no
     * layout params and the view stays detached until the caller adds it.
     */
    @NonNull
    public static MainScreenBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent is still handed to the inflater when attachToParent is false, so the root
     * gets layout params suited to that parent; when attachToParent is true the caller must pass a
     * parent.
     */
    @NonNull
    public static MainScreenBinding3 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the inflated view itself;
        // attaching through the inflater would instead return parent, which bind could not cast.
        View root = inflater.inflate(2131558460, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the IDs in a fixed order and stops at the first one that is missing, so the
     * exception names only that ID. For example, a root lacking both R.id.app_bar and R.id.tabs
     * reports app_bar, which is checked first, and tabs is never reached.
     */
    @NonNull
    public static MainScreenBinding3 bind(@NonNull View rootView) {
        // One variable is reused for every lookup so that each throw site can hand missingId
        // exactly the ID that just failed.
        int id;
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = R.id.app_bar;
        AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
        if (appBar == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = R.id.content_frame;
        FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
        if (contentFrame == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = R.id.bottom_nav;
        BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
        if (bottomNav == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = R.id.container;
        LinearLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        // The root view itself is the drawer
        DrawerLayout drawer = (DrawerLayout) rootView;
        // The root was cast to DrawerLayout just above, so a root of another type fails there with
        // ClassCastException after the earlier lookups pass and before any later ID is checked.
        id = R.id.nav_view;
        NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
        if (navigationView == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = R.id.fragment_holder;
        FrameLayout fragmentHolder = ViewBindings.findChildViewById(rootView, id);
        if (fragmentHolder == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = R.id.icon_a;
        ImageView iconA = ViewBindings.findChildViewById(rootView, id);
        if (iconA == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = R.id.icon_b;
        ImageView iconB = ViewBindings.findChildViewById(rootView, id);
        if (iconB == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = R.id.subtitle;
        TextView subtitle = ViewBindings.findChildViewById(rootView, id);
        if (subtitle == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = R.id.icon_c;
        ImageView iconC = ViewBindings.findChildViewById(rootView, id);
        if (iconC == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = R.id.tabs;
        CustomTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
        if (tabs == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = R.id.avatar;
        CircularImageView avatar = ViewBindings.findChildViewById(rootView, id);
        if (avatar == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = R.id.user_name;
        TextView userName = ViewBindings.findChildViewById(rootView, id);
        if (userName == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = R.id.view_pager;
        ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
        if (viewPager == null) {
            throw new NullPointerException(missingId(rootView, id));
        }

        // The cast root is passed twice, as the getRoot value and as drawer. Arguments must follow
        // the constructor's parameter order, not the lookup order above.
        return new MainScreenBinding3(
                drawer,
                appBar,
                bottomNav,
                avatar,
                tabs,
                drawer,
                contentFrame,
                fragmentHolder,
                container,
                navigationView,
                toolbar,
                title,
                subtitle,
                userName,
                iconA,
                iconB,
                iconC,
                viewPager);
    }

    /**
     * Returns the inflated root itself, the same instance exposed through the drawer field.
     */
    @NonNull
    public DrawerLayout getRoot() {
        return drawerRoot;
    }

    /**
     * Builds the message from the full resource name of the ID, read through the root's Resources;
     * an ID those resources do not know makes getResourceName throw Resources.NotFoundException
     * instead.
     */
    @NonNull
    private static String missingId(@NonNull View rootView, int id) {
        return "Missing required view with ID: " + rootView.getResources().getResourceName(id);
    }
}

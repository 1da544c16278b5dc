/*
 * Binds a layout whose root is a RelativeLayout, holding direct references to its child views,
 * each found once. The single inflate overload inflates the layout, optionally attaches it to the
 * given parent, and passes the root to bind. bind looks up each required ID, throws on the first
 * one absent, and casts the root as it calls the private constructor. No field changes after
 * construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.torlaro.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of an inflated layout, each looked up once by its ID.
 */
public final class ProfileHeaderBinding3 {
    /**
     * Set from the root cast inside bind rather than from an ID lookup, so it is the inflated view
     * itself.
     */
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final CircleImageView avatarBadge;
    @NonNull
    public final CircleImageView thumbnail;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RelativeLayout header;
    @NonNull
    public final TextView detailA;
    @NonNull
    public final TextView detailB;
    @NonNull
    public final TextView footer;
    @NonNull
    public final TextView label;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;

    /**
     * Private, so instances come only from bind, where each child argument has already been
     * checked to be non-null.
     */
    private ProfileHeaderBinding3(
            @NonNull RelativeLayout root,
            @NonNull CircleImageView avatar,
            @NonNull CircleImageView avatarBadge,
            @NonNull CircleImageView thumbnail,
            @NonNull ImageView icon,
            @NonNull LinearLayout container,
            @NonNull NestedScrollView scrollView,
            @NonNull RelativeLayout header,
            @NonNull TextView detailA,
            @NonNull TextView detailB,
            @NonNull TextView footer,
            @NonNull TextView label,
            @NonNull TextView subtitle,
            @NonNull TextView title) {
        this.root = root;
        this.avatar = avatar;
        this.avatarBadge = avatarBadge;
        this.thumbnail = thumbnail;
        this.icon = icon;
        this.container = container;
        this.scrollView = scrollView;
        this.header = header;
        this.detailA = detailA;
        this.detailB = detailB;
        this.footer = footer;
        this.label = label;
        this.subtitle = subtitle;
        this.title = title;
    }

    /**
     * Only the three-argument form exists here, so callers always state a parent or null. A
     * non-null parent shapes the root's layout params even without attaching, and it must be
     * non-null when attachToParent is true.
     */
    @NonNull
    public static ProfileHeaderBinding3 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflater returns the inflated view, not parent; attaching
        // is done afterwards by addView, which keeps the view handed to bind correct.
        View root = inflater.inflate(2131558659, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks IDs in the order written and throws on the first missing one, so the message names
     * only that ID. The root is cast to RelativeLayout last, inside the constructor call, so a
     * root of another type passes every lookup and then fails with ClassCastException.
     */
    @NonNull
    public static ProfileHeaderBinding3 bind(@NonNull View rootView) {
        int id;
        id = R.id.detail_a;
        TextView detailA = ViewBindings.findChildViewById(rootView, id);
        if (detailA == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = R.id.avatar;
        CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
        if (avatar == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = R.id.detail_b;
        TextView detailB = ViewBindings.findChildViewById(rootView, id);
        if (detailB == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = R.id.avatar_badge;
        CircleImageView avatarBadge = ViewBindings.findChildViewById(rootView, id);
        if (avatarBadge == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = R.id.footer;
        TextView footer = ViewBindings.findChildViewById(rootView, id);
        if (footer == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = R.id.label;
        TextView label = ViewBindings.findChildViewById(rootView, id);
        if (label == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = R.id.container;
        LinearLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = R.id.subtitle;
        TextView subtitle = ViewBindings.findChildViewById(rootView, id);
        if (subtitle == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = R.id.header;
        RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
        if (header == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = R.id.scroll_view;
        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            throw new NullPointerException(missingId(rootView, id));
        }
        id = R.id.thumbnail;
        CircleImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
        if (thumbnail == null) {
            throw new NullPointerException(missingId(rootView, id));
        }

        // Arguments follow the constructor's parameter order, not the lookup order above; several
        // share a type, so a swap would compile and misassign views.
        return new ProfileHeaderBinding3(
                (RelativeLayout) rootView,
                avatar,
                avatarBadge,
                thumbnail,
                icon,
                container,
                scrollView,
                header,
                detailA,
                detailB,
                footer,
                label,
                subtitle,
                title);
    }

    /**
     * Returns the same RelativeLayout that was passed to bind.
     */
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Builds the message from the ID's full resource name via the root's Resources; an ID those
     * resources do not know makes getResourceName throw Resources.NotFoundException.
     */
    @NonNull
    private static String missingId(@NonNull View rootView, int id) {
        return "Missing required view with ID: " + rootView.getResources().getResourceName(id);
    }
}

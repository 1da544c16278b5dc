/*
 * Provides typed references to a layout rooted at a RelativeLayout, covering two CircleImageViews,
 * plain ImageViews, a RecyclerView, a CheckBox, a Button and several TextViews and layouts.
 * inflate and inflateWithParent create the tree from a layout resource and pass its root to bind.
 * bind runs sixteen id lookups in a fixed order and builds the instance only when all succeed; a
 * failed lookup ends it with a NullPointerException naming that id's resource. The root is exposed
 * twice, through getRoot and through the mainLayout field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;

public final class ProfileBinding {

    /**
     * Same object as mainLayout; both come from the view passed to bind.
     */
    private final RelativeLayout root;

    public final RelativeLayout container;

    public final Button actionButton;

    public final LinearLayout sectionLayout;

    public final CheckBox checkBox;

    public final LinearLayout optionsLayout;

    public final RecyclerView recyclerView;

    public final ImageView imageView;

    public final CircleImageView avatarImage;

    public final CircleImageView coverImage;

    public final ImageView badgeImage;

    public final LinearLayout statusLayout;

    /**
     * Not looked up by id: bind fills it with the root view itself, so it is the same object
     * getRoot returns.
     */
    public final RelativeLayout mainLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView detailText;

    public final LinearLayout actionsLayout;

    public final TextView statusText;

    /**
     * Private and called only from bind after every lookup returned non-null, so no field is null.
     * Parameters are positional and several share a type, such as the two CircleImageViews, so
     * swapping arguments in bind compiles but moves views between fields.
     */
    private ProfileBinding(
            RelativeLayout  root,
            RelativeLayout  container,
            Button          actionButton,
            LinearLayout    sectionLayout,
            CheckBox        checkBox,
            LinearLayout    optionsLayout,
            RecyclerView    recyclerView,
            ImageView       imageView,
            CircleImageView avatarImage,
            CircleImageView coverImage,
            ImageView       badgeImage,
            LinearLayout    statusLayout,
            RelativeLayout  mainLayout,
            TextView        titleText,
            TextView        subtitleText,
            TextView        detailText,
            LinearLayout    actionsLayout,
            TextView        statusText) {
        this.root = root;
        this.container = container;
        this.actionButton = actionButton;
        this.sectionLayout = sectionLayout;
        this.checkBox = checkBox;
        this.optionsLayout = optionsLayout;
        this.recyclerView = recyclerView;
        this.imageView = imageView;
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.badgeImage = badgeImage;
        this.statusLayout = statusLayout;
        this.mainLayout = mainLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.actionsLayout = actionsLayout;
        this.statusText = statusText;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Each lookup is nested in the previous null check, so the first missing child stops the
     * chain, and id is reassigned just before each lookup so the message names the missing one.
     * Example: if avatarImage is absent, id stays 2131362907 and coverImage, badgeImage and all
     * later views are never looked up.
     */
    public static ProfileBinding bind(View view) {
        int id = 2131361918;

        RelativeLayout container = ViewBindings.findChildViewById(view, id);
        if (container != null) {
            id = 2131361919;

            Button actionButton = ViewBindings.findChildViewById(view, id);
            if (actionButton != null) {
                id = 2131362135;

                LinearLayout sectionLayout = ViewBindings.findChildViewById(view, id);
                if (sectionLayout != null) {
                    id = 2131362153;

                    CheckBox checkBox = ViewBindings.findChildViewById(view, id);
                    if (checkBox != null) {
                        id = 2131362154;

                        LinearLayout optionsLayout = ViewBindings.findChildViewById(view, id);
                        if (optionsLayout != null) {
                            id = 2131362563;

                            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
                            if (recyclerView != null) {
                                id = 2131362886;

                                ImageView imageView = ViewBindings.findChildViewById(view, id);
                                if (imageView != null) {
                                    id = 2131362907;

                                    CircleImageView avatarImage = ViewBindings.findChildViewById(view, id);
                                    if (avatarImage != null) {
                                        id = 2131362910;

                                        CircleImageView coverImage = ViewBindings.findChildViewById(view, id);
                                        if (coverImage != null) {
                                            id = 2131362899;

                                            ImageView badgeImage = ViewBindings.findChildViewById(view, id);
                                            if (badgeImage != null) {
                                                id = 2131363719;

                                                LinearLayout statusLayout = ViewBindings.findChildViewById(view, id);
                                                if (statusLayout != null) {
                                                    // The root is cast here, after eleven lookups; a
                                                    // root that is not a RelativeLayout throws
                                                    // ClassCastException only when those eleven
                                                    // succeeded, otherwise the missing-view exception
                                                    // comes first.
                                                    RelativeLayout mainLayout = (RelativeLayout) view;
                                                    id = 2131363844;

                                                    TextView titleText = ViewBindings.findChildViewById(view, id);
                                                    if (titleText != null) {
                                                        id = 2131363845;

                                                        TextView subtitleText = ViewBindings.findChildViewById(view, id);
                                                        if (subtitleText != null) {
                                                            id = 2131363877;

                                                            TextView detailText = ViewBindings.findChildViewById(view, id);
                                                            if (detailText != null) {
                                                                id = 2131363951;

                                                                LinearLayout actionsLayout = ViewBindings.findChildViewById(view, id);
                                                                if (actionsLayout != null) {
                                                                    id = 2131364253;

                                                                    TextView statusText = ViewBindings.findChildViewById(view, id);
                                                                    if (statusText != null) {
                                                                        // view is cast a second time for the root argument,
                                                                        // so root and mainLayout hold the same object.
                                                                        return new ProfileBinding((RelativeLayout) view,
                                                                                container, actionButton, sectionLayout, checkBox, optionsLayout, recyclerView, imageView, avatarImage, coverImage, badgeImage, statusLayout,
                                                                                mainLayout, titleText, subtitleText, detailText, actionsLayout, statusText);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null; getResourceName turns the numeric id into a
        // readable name for the message.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Passes no parent, so no container supplies the root's layout params and nothing is attached.
     */
    public static ProfileBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the returned view is the layout's own root, which bind
     * casts and searches; a non-null parent still supplies layout params. With attachToParent
     * true, parent must not be null or addView throws.
     */
    public static ProfileBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(2131558510, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }
}

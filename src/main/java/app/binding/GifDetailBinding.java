/*
 * Binds a screen rooted in a LinearLayout to one object of final public fields covering two
 * GifImageView views from the pl.droidsonroids.gif library, a radio group with two radio buttons,
 * a RecyclerView, an action button and several text views and nested layouts. inflate creates the
 * tree from a layout resource and hands its root to bind. bind looks up twenty-five children by
 * resource id in a fixed order; it returns an instance only when all are present and otherwise
 * throws a NullPointerException naming the first missing id. The root fills two fields, rootView
 * and mainLayout, so both refer to one object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import pl.droidsonroids.gif.GifImageView;

public final class GifDetailBinding {
    public final Button actionButton;
    public final LinearLayout bottomLayout;
    public final LinearLayout buttonRowLayout;
    public final TextView captionText;
    public final TextView countText;
    public final TextView descriptionText;
    public final LinearLayout detailsLayout;
    public final RadioButton firstRadio;
    public final LinearLayout footerLayout;
    /**
     * A GifImageView reference; the binding only stores it and sets no drawable or playback state.
     */
    public final GifImageView gifImage;
    /**
     * The second GifImageView, checked right after gifImage; each is required on its own.
     */
    public final GifImageView gifPreview;
    public final LinearLayout headerLayout;
    public final ImageView iconImage;
    public final LinearLayout infoLayout;
    /**
     * Holds the same object as rootView, because bind passes the root for both constructor
     * parameters.
     */
    public final LinearLayout mainLayout;
    public final TextView nameText;
    public final LinearLayout pageLayout;
    public final TextView pageNumberText;
    /**
     * The group and its two buttons are bound as separate references. The buttons are looked up by
     * their own ids, not through the group, so each must be findable on its own.
     */
    public final RadioGroup radioGroup;
    public final TextView ratingText;
    /**
     * Only located here; this class sets neither an adapter nor a layout manager on it.
     */
    public final RecyclerView recyclerView;
    /**
     * The passed root, kept private and returned by getRoot; mainLayout exposes the same object
     * publicly.
     */
    private final LinearLayout rootView;
    public final RadioButton secondRadio;
    public final LinearLayout sideLayout;
    public final TextView statusText;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Private; reached only from bind with every argument non-null. Parameter order differs from
     * the field declaration order, and bind passes its root twice, for rootView and for
     * mainLayout.
     */
    private GifDetailBinding(LinearLayout rootView, LinearLayout headerLayout, TextView captionText, GifImageView gifImage, GifImageView gifPreview, LinearLayout infoLayout, ImageView iconImage, LinearLayout buttonRowLayout, LinearLayout footerLayout, LinearLayout pageLayout, LinearLayout bottomLayout, LinearLayout mainLayout, TextView descriptionText, RadioButton firstRadio, RadioGroup radioGroup, RadioButton secondRadio, RecyclerView recyclerView, Button actionButton, TextView statusText, LinearLayout detailsLayout, TextView countText, TextView pageNumberText, TextView ratingText, TextView nameText, TextView titleText, TextView subtitleText, LinearLayout sideLayout) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.captionText = captionText;
        this.gifImage = gifImage;
        this.gifPreview = gifPreview;
        this.infoLayout = infoLayout;
        this.iconImage = iconImage;
        this.buttonRowLayout = buttonRowLayout;
        this.footerLayout = footerLayout;
        this.pageLayout = pageLayout;
        this.bottomLayout = bottomLayout;
        this.mainLayout = mainLayout;
        this.descriptionText = descriptionText;
        this.firstRadio = firstRadio;
        this.radioGroup = radioGroup;
        this.secondRadio = secondRadio;
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
        this.statusText = statusText;
        this.detailsLayout = detailsLayout;
        this.countText = countText;
        this.pageNumberText = pageNumberText;
        this.ratingText = ratingText;
        this.nameText = nameText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.sideLayout = sideLayout;
    }

    /**
     * Inflates detached so the parent only supplies layout parameters, then attaches by hand when
     * asked. Passing attachToParent true with a null parent fails at addView with a
     * NullPointerException.
     */
    public static GifDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(2131558475, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * No parent means no layout parameters from a container and no attachment; the caller places
     * the returned root.
     */
    public static GifDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GifDetailBinding bind(View view) {
        // Seeded with the first lookup's id, so a missing headerLayout reaches the throw with
        // 2131362135 and no assignment. Every other failure overwrites this value in its own else
        // branch.
        int resourceId = 2131362135;
        LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362135);
        if (headerLayout != null) {
            TextView captionText = (TextView) ViewBindings.findChildViewById(view, 2131362151);
            if (captionText != null) {
                // Both GIF views are required. A layout that has the first but not the second is
                // reported with 2131362357.
                GifImageView gifImage = (GifImageView) ViewBindings.findChildViewById(view, 2131362354);
                if (gifImage != null) {
                    GifImageView gifPreview = (GifImageView) ViewBindings.findChildViewById(view, 2131362357);
                    if (gifPreview != null) {
                        LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362803);
                        if (infoLayout != null) {
                            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, 2131362886);
                            if (iconImage != null) {
                                LinearLayout buttonRowLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131363026);
                                if (buttonRowLayout != null) {
                                    LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131363027);
                                    if (footerLayout != null) {
                                        LinearLayout pageLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131363028);
                                        if (pageLayout != null) {
                                            LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131363029);
                                            if (bottomLayout != null) {
                                                // The root is cast here, partway through the walk,
                                                // and needs no null check because it is the passed
                                                // view itself. A root that is not a LinearLayout
                                                // fails with ClassCastException at this line, even
                                                // when children checked later are missing.
                                                LinearLayout mainLayout = (LinearLayout) view;
                                                TextView descriptionText = (TextView) ViewBindings.findChildViewById(view, 2131363242);
                                                if (descriptionText != null) {
                                                    // firstRadio is checked before radioGroup although
                                                    // its id 2131363505 is the larger one. If both are
                                                    // absent, the message names firstRadio's id, because
                                                    // the walk stops at the first null.
                                                    RadioButton firstRadio = (RadioButton) ViewBindings.findChildViewById(view, 2131363505);
                                                    if (firstRadio != null) {
                                                        RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, 2131363504);
                                                        if (radioGroup != null) {
                                                            RadioButton secondRadio = (RadioButton) ViewBindings.findChildViewById(view, 2131363508);
                                                            if (secondRadio != null) {
                                                                // A RecyclerView found here is stored as is; a child
                                                                // with this id of any other type fails the cast.
                                                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131363522);
                                                                if (recyclerView != null) {
                                                                    Button actionButton = (Button) ViewBindings.findChildViewById(view, 2131363611);
                                                                    if (actionButton != null) {
                                                                        // From here on the checks cover text views and one
                                                                        // layout; any of them missing stops the walk just as
                                                                        // the widgets above do.
                                                                        TextView statusText = (TextView) ViewBindings.findChildViewById(view, 2131363823);
                                                                        if (statusText != null) {
                                                                            LinearLayout detailsLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131363849);
                                                                            if (detailsLayout != null) {
                                                                                TextView countText = (TextView) ViewBindings.findChildViewById(view, 2131363861);
                                                                                if (countText != null) {
                                                                                    TextView pageNumberText = (TextView) ViewBindings.findChildViewById(view, 2131363863);
                                                                                    if (pageNumberText != null) {
                                                                                        TextView ratingText = (TextView) ViewBindings.findChildViewById(view, 2131363865);
                                                                                        if (ratingText != null) {
                                                                                            TextView nameText = (TextView) ViewBindings.findChildViewById(view, 2131363867);
                                                                                            if (nameText != null) {
                                                                                                TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131363915);
                                                                                                if (titleText != null) {
                                                                                                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, 2131363923);
                                                                                                    if (subtitleText != null) {
                                                                                                        LinearLayout sideLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131363952);
                                                                                                        if (sideLayout != null) {
                                                                                                            // Success path: mainLayout is passed both as
                                                                                                            // rootView and as mainLayout, so getRoot and the
                                                                                                            // public field return the same view.
                                                                                                            return new GifDetailBinding(mainLayout, headerLayout, captionText, gifImage, gifPreview, infoLayout, iconImage, buttonRowLayout, footerLayout, pageLayout, bottomLayout, mainLayout, descriptionText, firstRadio, radioGroup, secondRadio, recyclerView, actionButton, statusText, detailsLayout, countText, pageNumberText, ratingText, nameText, titleText, subtitleText, sideLayout);
                                                                                                        }
                                                                                                        // Reached only when all twenty-four earlier children
                                                                                                        // were found and only sideLayout is missing.
                                                                                                        resourceId = 2131363952;
                                                                                                    } else {
                                                                                                        resourceId = 2131363923;
                                                                                                    }
                                                                                                } else {
                                                                                                    resourceId = 2131363915;
                                                                                                }
                                                                                            } else {
                                                                                                resourceId = 2131363867;
                                                                                            }
                                                                                        } else {
                                                                                            resourceId = 2131363865;
                                                                                        }
                                                                                    } else {
                                                                                        resourceId = 2131363863;
                                                                                    }
                                                                                } else {
                                                                                    resourceId = 2131363861;
                                                                                }
                                                                            } else {
                                                                                resourceId = 2131363849;
                                                                            }
                                                                        } else {
                                                                            resourceId = 2131363823;
                                                                        }
                                                                    } else {
                                                                        resourceId = 2131363611;
                                                                    }
                                                                } else {
                                                                    // For example, when only recyclerView is missing,
                                                                    // every check through secondRadio passes, this
                                                                    // branch sets 2131363522, and the message carries
                                                                    // that id's resource name.
                                                                    resourceId = 2131363522;
                                                                }
                                                            } else {
                                                                resourceId = 2131363508;
                                                            }
                                                        } else {
                                                            resourceId = 2131363504;
                                                        }
                                                    } else {
                                                        resourceId = 2131363505;
                                                    }
                                                } else {
                                                    resourceId = 2131363242;
                                                }
                                            } else {
                                                resourceId = 2131363029;
                                            }
                                        } else {
                                            // Lookups of ids 2131363026 through 2131363029 run in
                                            // ascending order, so among those four the smallest
                                            // missing id is the one reported.
                                            resourceId = 2131363028;
                                        }
                                    } else {
                                        resourceId = 2131363027;
                                    }
                                } else {
                                    resourceId = 2131363026;
                                }
                            } else {
                                resourceId = 2131362886;
                            }
                        } else {
                            resourceId = 2131362803;
                        }
                    } else {
                        resourceId = 2131362357;
                    }
                } else {
                    resourceId = 2131362354;
                }
            } else {
                resourceId = 2131362151;
            }
        }
        // Every failing branch lands here with resourceId naming the first missing child.
        // getResourceName resolves it against the view's resources and throws
        // Resources.NotFoundException if the id is unknown there.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resourceId)));
    }

    /**
     * Returns the bound root as a LinearLayout, the same object as mainLayout.
     */
    public LinearLayout getRoot() {
        return this.rootView;
    }
}

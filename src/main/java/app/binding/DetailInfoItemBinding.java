/*
 * Holds typed references to the children of a row whose root is a LinearLayout: two nested
 * layouts, eight text views and one image. Its only entry point, bind, looks each child up by
 * resource id in a fixed order. A null result stops the walk with a NullPointerException naming
 * that id; when every lookup succeeds, the root and all eleven children go to the private
 * constructor. Fields are final and public, so callers read them directly after one bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class DetailInfoItemBinding {
    public final TextView amountText;
    public final TextView dateText;
    public final TextView feeText;
    public final LinearLayout headerLayout;
    public final TextView labelText;
    public final LinearLayout rowLayout;
    /**
     * The view given to bind, cast to LinearLayout; unlike the children it is not exposed as a
     * public field.
     */
    private final LinearLayout rootView;
    public final TextView sourceText;
    public final ImageView statusIcon;
    public final TextView targetText;
    public final TextView timeText;
    public final TextView totalText;

    /**
     * Private, so instances come only from bind, which passes an argument only after checking it
     * is non-null.
     */
    private DetailInfoItemBinding(LinearLayout rootView, LinearLayout headerLayout, TextView labelText, LinearLayout rowLayout, TextView dateText, TextView feeText, TextView sourceText, TextView targetText, TextView timeText, TextView amountText, TextView totalText, ImageView statusIcon) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.labelText = labelText;
        this.rowLayout = rowLayout;
        this.dateText = dateText;
        this.feeText = feeText;
        this.sourceText = sourceText;
        this.targetText = targetText;
        this.timeText = timeText;
        this.amountText = amountText;
        this.totalText = totalText;
        this.statusIcon = statusIcon;
    }

    public static DetailInfoItemBinding bind(View view) {
        // Seeded with the first id looked up, so when headerLayout is missing the throw reports
        // 2131362043 without any assignment. Each else branch replaces it with the id whose lookup
        // returned null.
        int id = 2131362043;
        // Each findChildViewById result is cast straight to the expected widget type. A child with
        // the right id but another type fails the cast with ClassCastException instead of reaching
        // the NullPointerException below.
        LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362043);
        if (headerLayout != null) {
            TextView labelText = (TextView) ViewBindings.findChildViewById(view, 2131362261);
            if (labelText != null) {
                LinearLayout rowLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362833);
                if (rowLayout != null) {
                    TextView dateText = (TextView) ViewBindings.findChildViewById(view, 2131363434);
                    if (dateText != null) {
                        TextView feeText = (TextView) ViewBindings.findChildViewById(view, 2131363703);
                        if (feeText != null) {
                            TextView sourceText = (TextView) ViewBindings.findChildViewById(view, 2131363762);
                            if (sourceText != null) {
                                TextView targetText = (TextView) ViewBindings.findChildViewById(view, 2131363835);
                                if (targetText != null) {
                                    TextView timeText = (TextView) ViewBindings.findChildViewById(view, 2131364014);
                                    if (timeText != null) {
                                        TextView amountText = (TextView) ViewBindings.findChildViewById(view, 2131364016);
                                        if (amountText != null) {
                                            TextView totalText = (TextView) ViewBindings.findChildViewById(view, 2131364038);
                                            if (totalText != null) {
                                                ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(view, 2131364138);
                                                if (statusIcon != null) {
                                                    // Reached only when all eleven lookups succeeded.
                                                    // The passed view is cast to LinearLayout only here,
                                                    // so a root of another type fails at this point,
                                                    // after every child was found.
                                                    return new DetailInfoItemBinding((LinearLayout) view, headerLayout, labelText, rowLayout, dateText, feeText, sourceText, targetText, timeText, amountText, totalText, statusIcon);
                                                }
                                                id = 2131364138;
                                            } else {
                                                id = 2131364038;
                                            }
                                        } else {
                                            id = 2131364016;
                                        }
                                    } else {
                                        id = 2131364014;
                                    }
                                } else {
                                    id = 2131363835;
                                }
                            } else {
                                id = 2131363762;
                            }
                        } else {
                            id = 2131363703;
                        }
                    } else {
                        id = 2131363434;
                    }
                } else {
                    id = 2131362833;
                }
            } else {
                id = 2131362261;
            }
        }
        // Only the first missing id in lookup order is reported. If both labelText and timeText
        // were absent, labelText's branch sets 2131362261 and the walk never reaches timeText.
        // getResourceName turns the id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

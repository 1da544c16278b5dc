/*
 * Collects typed references to a layout rooted at a LinearLayout: four Buttons, five ImageViews,
 * four TextViews and several LinearLayouts. inflate and inflateWithParent create the tree from a
 * layout resource and pass its root to bind. bind runs seventeen id lookups in a fixed order and
 * builds the instance only when every one succeeds; the first lookup that returns null ends it
 * with a NullPointerException naming that id's resource. Some fields do not map one-to-one onto
 * looked-up views: the root is stored twice and one found view is reachable through two fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class ControlPanelBinding {

    /**
     * Root of the bound tree; bind also passes this same object in the leftLayout position.
     */
    private final LinearLayout root;

    public final LinearLayout panelLayout;

    public final Button firstButton;

    public final Button secondButton;

    public final Button thirdButton;

    public final Button fourthButton;

    /**
     * Holds the root view rather than a looked-up child, because bind passes root in this
     * constructor position.
     */
    public final LinearLayout leftLayout;

    /**
     * Holds the view bind finds right after the four buttons; middleLayout is set to this same
     * object.
     */
    public final LinearLayout rightLayout;
    public final LinearLayout middleLayout;

    public final ImageView firstIcon;

    public final ImageView secondIcon;

    public final ImageView thirdIcon;

    public final ImageView fourthIcon;

    public final ImageView fifthIcon;

    public final LinearLayout topLayout;

    public final LinearLayout bottomLayout;

    public final TextView firstLabel;

    public final TextView secondLabel;

    public final TextView thirdLabel;

    public final TextView fourthLabel;

    /**
     * Private and called only from bind after every lookup returned non-null, so no field is null.
     * Arguments are matched by position and many share a type, so reordering them in bind compiles
     * but moves views between fields.
     */
    private ControlPanelBinding(
            LinearLayout root,
            LinearLayout panelLayout,
            Button       firstButton,
            Button       secondButton,
            Button       thirdButton,
            Button       fourthButton,
            LinearLayout leftLayout,
            LinearLayout rightLayout,
            ImageView    firstIcon,
            ImageView    secondIcon,
            ImageView    thirdIcon,
            ImageView    fourthIcon,
            ImageView    fifthIcon,
            LinearLayout topLayout,
            LinearLayout bottomLayout,
            TextView     firstLabel,
            TextView     secondLabel,
            TextView     thirdLabel,
            TextView     fourthLabel) {
        this.root = root;
        this.panelLayout = panelLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        // Copies the rightLayout reference instead of taking a parameter, so middleLayout and
        // rightLayout are one view and a change made through either shows in both.
        this.middleLayout = this.rightLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.fifthIcon = fifthIcon;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Every lookup sits inside the previous null check, so the first missing child stops the
     * chain. id is reassigned just before each lookup, so when control falls out of the nest it
     * names the view that was missing. Example: if every view up to leftLayout is found but
     * firstIcon is absent, id stays 2131362885 and the message names that resource.
     */
    public static ControlPanelBinding bind(View view) {
        int id = 2131362001;

        LinearLayout panelLayout = ViewBindings.findChildViewById(view, id);
        if (panelLayout != null) {
            id = 2131362059;

            Button firstButton = ViewBindings.findChildViewById(view, id);
            if (firstButton != null) {
                id = 2131362061;

                Button secondButton = ViewBindings.findChildViewById(view, id);
                if (secondButton != null) {
                    id = 2131362066;

                    Button thirdButton = ViewBindings.findChildViewById(view, id);
                    if (thirdButton != null) {
                        id = 2131362067;

                        Button fourthButton = ViewBindings.findChildViewById(view, id);
                        if (fourthButton != null) {
                            // The cast runs after five lookups and before the remaining twelve. A
                            // root that is not a LinearLayout fails here with ClassCastException
                            // only if panelLayout and the four buttons were found; otherwise the
                            // missing-view exception comes first.
                            LinearLayout root = (LinearLayout) view;
                            id = 2131362437;

                            LinearLayout leftLayout = ViewBindings.findChildViewById(view, id);
                            if (leftLayout != null) {
                                id = 2131362885;

                                ImageView firstIcon = ViewBindings.findChildViewById(view, id);
                                if (firstIcon != null) {
                                    id = 2131362887;

                                    ImageView secondIcon = ViewBindings.findChildViewById(view, id);
                                    if (secondIcon != null) {
                                        id = 2131362891;

                                        ImageView thirdIcon = ViewBindings.findChildViewById(view, id);
                                        if (thirdIcon != null) {
                                            id = 2131362894;

                                            ImageView fourthIcon = ViewBindings.findChildViewById(view, id);
                                            if (fourthIcon != null) {
                                                id = 2131362896;

                                                ImageView fifthIcon = ViewBindings.findChildViewById(view, id);
                                                if (fifthIcon != null) {
                                                    id = 2131363359;

                                                    LinearLayout topLayout = ViewBindings.findChildViewById(view, id);
                                                    if (topLayout != null) {
                                                        id = 2131363397;

                                                        LinearLayout bottomLayout = ViewBindings.findChildViewById(view, id);
                                                        if (bottomLayout != null) {
                                                            id = 2131364013;

                                                            TextView firstLabel = ViewBindings.findChildViewById(view, id);
                                                            if (firstLabel != null) {
                                                                id = 2131364039;

                                                                TextView secondLabel = ViewBindings.findChildViewById(view, id);
                                                                if (secondLabel != null) {
                                                                    id = 2131364040;

                                                                    TextView thirdLabel = ViewBindings.findChildViewById(view, id);
                                                                    if (thirdLabel != null) {
                                                                        id = 2131364113;

                                                                        TextView fourthLabel = ViewBindings.findChildViewById(view, id);
                                                                        if (fourthLabel != null) {
                                                                            // The argument list has one more entry than there
                                                                            // are looked-up views: root fills both the first and
                                                                            // seventh positions, and the found leftLayout local
                                                                            // fills the rightLayout parameter.
                                                                            return new ControlPanelBinding(root,
                                                                                    panelLayout, firstButton, secondButton, thirdButton, fourthButton, root, leftLayout, firstIcon, secondIcon, thirdIcon, fourthIcon, fifthIcon,
                                                                                    topLayout, bottomLayout, firstLabel, secondLabel, thirdLabel, fourthLabel);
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
        }

        // Reached only when a lookup returned null; the resource name puts the numeric id into
        // readable form for the message.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Passes no parent, so the inflater has no container from which to create the root's layout
     * params and attaches nothing.
     */
    public static ControlPanelBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the returned view is the layout's own root, which bind
     * casts and searches; a non-null parent still supplies layout params. With attachToParent
     * true, parent must be non-null, otherwise addView throws.
     */
    public static ControlPanelBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(2131558512, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }
}

/*
 * Binds a layout whose root is a LinearLayout to public references for that root and forty-one
 * descendant views, including a TabLayout, a ViewPager and a ProgressBar. inflate turns the layout
 * resource into a view tree, may add it to a parent, and passes its root to bind. bind resolves
 * the descendants one id at a time in a fixed order and fills one field straight from the root. It
 * then either builds the binding through the private constructor or throws, naming the first id it
 * could not find. The field sectionThree and the private rootView refer to the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class TabbedPageBinding {
    /**
     * Private and returned by getRootView. It is the same object as the public sectionThree field.
     */
    private final LinearLayout rootView;

    public final TextView primaryText;

    public final TextView secondaryText;

    public final LinearLayout firstContainer;

    public final LinearLayout secondContainer;

    public final LinearLayout thirdContainer;

    public final TextView labelText;

    public final LinearLayout rowContainer;

    public final TextView infoText;

    public final TextView captionText;

    public final FrameLayout frameContainer;

    public final ImageView iconImage;

    public final ProgressBar progressBar;

    public final ImageView imageOne;

    public final ImageView imageTwo;

    public final LinearLayout panelOne;

    public final Button actionButton;

    public final TextView statusText;

    public final LinearLayout sectionOne;

    public final LinearLayout sectionTwo;

    /**
     * Not found by id like its neighbours: bind assigns the root itself here, so this field and
     * getRootView return the same LinearLayout.
     */
    public final LinearLayout sectionThree;

    public final TextView valueText;

    public final TextView valueLabel;

    public final LinearLayout contentOne;

    public final LinearLayout contentTwo;

    /**
     * A Material components TabLayout, so the view declared at its id must be that class or a
     * subclass for bind to succeed.
     */
    public final TabLayout tabLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public final LinearLayout bodyLayout;

    public final TextView detailText;

    public final TextView noteText;

    public final TextView footerText;

    public final TextView hintText;

    public final TextView counterText;

    public final TextView badgeText;

    public final LinearLayout footerLayout;

    public final RelativeLayout topRelative;

    public final RelativeLayout bottomRelative;

    public final TextView emptyText;

    public final TextView errorText;

    /**
     * Must be an androidx ViewPager or a subclass at its id in the layout, for the same reason as
     * tabLayout.
     */
    public final ViewPager viewPager;

    public final TextView pageText;

    public final LinearLayout bottomLayout;

    /**
     * Takes forty-three arguments in a fixed order. Many adjacent ones share a type, such as runs
     * of TextView and LinearLayout, so a swapped pair would compile and bind fields to the wrong
     * views. Only bind calls it, and only with every argument non-null.
     */
    private TabbedPageBinding(LinearLayout rootView, TextView primaryText,
            TextView secondaryText, LinearLayout firstContainer, LinearLayout secondContainer,
            LinearLayout thirdContainer, TextView labelText, LinearLayout rowContainer,
            TextView infoText, TextView captionText, FrameLayout frameContainer, ImageView iconImage,
            ProgressBar progressBar, ImageView imageOne, ImageView imageTwo,
            LinearLayout panelOne, Button actionButton, TextView statusText,
            LinearLayout sectionOne, LinearLayout sectionTwo, LinearLayout sectionThree,
            TextView valueText, TextView valueLabel, LinearLayout contentOne,
            LinearLayout contentTwo, TabLayout tabLayout, TextView titleText,
            TextView subtitleText, LinearLayout bodyLayout, TextView detailText,
            TextView noteText, TextView footerText, TextView hintText, TextView counterText,
            TextView badgeText, LinearLayout footerLayout, RelativeLayout topRelative,
            RelativeLayout bottomRelative, TextView emptyText, TextView errorText,
            ViewPager viewPager, TextView pageText, LinearLayout bottomLayout) {
        this.rootView = rootView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.thirdContainer = thirdContainer;
        this.labelText = labelText;
        this.rowContainer = rowContainer;
        this.infoText = infoText;
        this.captionText = captionText;
        this.frameContainer = frameContainer;
        this.iconImage = iconImage;
        this.progressBar = progressBar;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.panelOne = panelOne;
        this.actionButton = actionButton;
        this.statusText = statusText;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.valueText = valueText;
        this.valueLabel = valueLabel;
        this.contentOne = contentOne;
        this.contentTwo = contentTwo;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyLayout = bodyLayout;
        this.detailText = detailText;
        this.noteText = noteText;
        this.footerText = footerText;
        this.hintText = hintText;
        this.counterText = counterText;
        this.badgeText = badgeText;
        this.footerLayout = footerLayout;
        this.topRelative = topRelative;
        this.bottomRelative = bottomRelative;
        this.emptyText = emptyText;
        this.errorText = errorText;
        this.viewPager = viewPager;
        this.pageText = pageText;
        this.bottomLayout = bottomLayout;
    }

    /**
     * Returns the LinearLayout bind received, the same object as sectionThree.
     */
    public LinearLayout getRootView() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout root's own layout parameters are not resolved against
     * a container, and the caller must attach the root.
     */
    public static TabbedPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent while not attaching through the inflater still lets it build layout
     * parameters suited to that parent. parent must be non-null when attachToParent is true.
     */
    public static TabbedPageBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the returned view is the layout root, not parent, which
        // is what bind expects.
        View root = inflater.inflate(2131558513, parent, false);
        // Attaching comes before bind, so if a view is missing, the exception is thrown while the
        // root is already a child of parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups are not in ascending id order. The id tried for footerText is higher than the
     * one tried next for hintText, and the same holds for footerLayout before topRelative and for
     * emptyText before errorText. The error always names the first failing lookup in this written
     * order, not the lowest missing id.
     */
    public static TabbedPageBinding bind(View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Leaving the block by break skips the later root cast and the constructor, falling
        // through to the error code with id set to the failing lookup.
        missingId: {
            id = 2131361988;
            TextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = 2131362033;
            TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            id = 2131362041;
            LinearLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
            if (firstContainer == null) {
                break missingId;
            }

            id = 2131362043;
            LinearLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
            if (secondContainer == null) {
                break missingId;
            }

            id = 2131362135;
            LinearLayout thirdContainer = ViewBindings.findChildViewById(rootView, id);
            if (thirdContainer == null) {
                break missingId;
            }

            id = 2131362209;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = 2131362246;
            LinearLayout rowContainer = ViewBindings.findChildViewById(rootView, id);
            if (rowContainer == null) {
                break missingId;
            }

            id = 2131362315;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = 2131362367;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = 2131362368;
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = 2131362822;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131362846;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = 2131362886;
            ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }

            id = 2131362902;
            ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }

            id = 2131363047;
            LinearLayout panelOne = ViewBindings.findChildViewById(rootView, id);
            if (panelOne == null) {
                break missingId;
            }

            id = 2131363060;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = 2131363063;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = 2131363065;
            LinearLayout sectionOne = ViewBindings.findChildViewById(rootView, id);
            if (sectionOne == null) {
                break missingId;
            }

            id = 2131363066;
            LinearLayout sectionTwo = ViewBindings.findChildViewById(rootView, id);
            if (sectionTwo == null) {
                break missingId;
            }

            // The root itself, not a lookup: findChildViewById searches only the root's children
            // and would never match the root's own id. The cast sits mid-sequence, so a root that
            // is not a LinearLayout passes the first nineteen lookups and then fails here with
            // ClassCastException, before valueText is searched.
            LinearLayout sectionThree = (LinearLayout) rootView;

            id = 2131363167;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = 2131363225;
            TextView valueLabel = ViewBindings.findChildViewById(rootView, id);
            if (valueLabel == null) {
                break missingId;
            }

            id = 2131363463;
            LinearLayout contentOne = ViewBindings.findChildViewById(rootView, id);
            if (contentOne == null) {
                break missingId;
            }

            id = 2131363488;
            LinearLayout contentTwo = ViewBindings.findChildViewById(rootView, id);
            if (contentTwo == null) {
                break missingId;
            }

            // findChildViewById is generic, and its result is cast to the variable's type at this
            // assignment. A view of another class declared with this id fails here with
            // ClassCastException instead of producing the missing-view message. The same applies
            // to every typed lookup in these bind methods.
            id = 2131363786;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = 2131363823;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131363844;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131363952;
            LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }

            id = 2131364072;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = 2131364073;
            TextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            id = 2131364076;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = 2131364047;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = 2131364050;
            TextView counterText = ViewBindings.findChildViewById(rootView, id);
            if (counterText == null) {
                break missingId;
            }

            id = 2131364051;
            TextView badgeText = ViewBindings.findChildViewById(rootView, id);
            if (badgeText == null) {
                break missingId;
            }

            id = 2131364204;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = 2131364195;
            RelativeLayout topRelative = ViewBindings.findChildViewById(rootView, id);
            if (topRelative == null) {
                break missingId;
            }

            id = 2131364225;
            RelativeLayout bottomRelative = ViewBindings.findChildViewById(rootView, id);
            if (bottomRelative == null) {
                break missingId;
            }

            id = 2131364253;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = 2131364200;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = 2131364201;
            // As with tabLayout, a non-ViewPager at this id throws ClassCastException at this
            // assignment, and pageText and bottomLayout are then never searched.
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = 2131364315;
            TextView pageText = ViewBindings.findChildViewById(rootView, id);
            if (pageText == null) {
                break missingId;
            }

            id = 2131364318;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            // The root is cast to LinearLayout again for the private field. It is the same object
            // already cast for sectionThree, so this cast cannot fail once that earlier one has
            // passed.
            return new TabbedPageBinding((LinearLayout) rootView, primaryText, secondaryText,
                    firstContainer, secondContainer, thirdContainer, labelText, rowContainer,
                    infoText, captionText, frameContainer, iconImage, progressBar, imageOne,
                    imageTwo, panelOne, actionButton, statusText, sectionOne, sectionTwo,
                    sectionThree, valueText, valueLabel, contentOne, contentTwo, tabLayout,
                    titleText, subtitleText, bodyLayout, detailText, noteText, footerText,
                    hintText, counterText, badgeText, footerLayout, topRelative, bottomRelative,
                    emptyText, errorText, viewPager, pageText, bottomLayout);
        }
        // Reached only through a break. For example, if errorText is absent, id holds the value
        // set just before its lookup, and viewPager, pageText and bottomLayout are never searched.
        // getResourceName turns id into a package:type/entry name for the message and throws
        // itself if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so no partly bound TabbedPageBinding escapes. Callers
        // that must tolerate a missing view have to catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

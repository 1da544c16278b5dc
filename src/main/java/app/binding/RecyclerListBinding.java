/*
 * Binds a layout whose root is a CoordinatorLayout to typed references for that root and eleven of
 * its descendants, among them a RecyclerView. inflate builds the tree, may attach it, and hands
 * its root to bind. bind resolves each child id in turn and either constructs the binding or
 * throws, naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

public final class RecyclerListBinding {
    private final CoordinatorLayout rootView;

    /**
     * Points to the same object as the private rootView, giving public field access to the root.
     */
    public final CoordinatorLayout coordinatorView;

    public final LinearLayout headerLayout;

    public final RecyclerView listView;

    public final TextView titleText;

    public final ImageView imageView;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final TextView fourthText;

    public final RelativeLayout bottomRelative;

    public final TextView fifthText;

    public final TextView sixthText;

    /**
     * Receives the root twice, as rootView and coordinatorView, and both come from the one cast in
     * bind. Only bind calls this, with every argument non-null.
     */
    private RecyclerListBinding(CoordinatorLayout rootView, CoordinatorLayout coordinatorView,
            LinearLayout headerLayout, RecyclerView listView, TextView titleText,
            ImageView imageView, TextView firstText, TextView secondText, TextView thirdText,
            TextView fourthText, RelativeLayout bottomRelative, TextView fifthText,
            TextView sixthText) {
        this.rootView = rootView;
        this.coordinatorView = coordinatorView;
        this.headerLayout = headerLayout;
        this.listView = listView;
        this.titleText = titleText;
        this.imageView = imageView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.bottomRelative = bottomRelative;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
    }

    public CoordinatorLayout getRootView() {
        return rootView;
    }

    public static RecyclerListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false, so inflate returns the layout root itself, which bind needs.
     * parent must be non-null when attachToParent is true, because addView is then called on it,
     * and that happens before bind can fail.
     */
    public static RecyclerListBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558514, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecyclerListBinding bind(View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        missingId: {
            // Taken from the root rather than looked up, because findChildViewById searches only
            // the root's children and would never match the root's own id. This cast comes before
            // any lookup, so a root that is not a CoordinatorLayout fails with ClassCastException
            // before a missing view could be reported.
            CoordinatorLayout coordinatorView = (CoordinatorLayout) rootView;

            id = 2131361955;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = 2131362280;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = 2131362467;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131362886;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131363067;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = 2131363068;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = 2131363738;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = 2131363842;
            TextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            id = 2131363948;
            RelativeLayout bottomRelative = ViewBindings.findChildViewById(rootView, id);
            if (bottomRelative == null) {
                break missingId;
            }

            id = 2131364320;
            TextView fifthText = ViewBindings.findChildViewById(rootView, id);
            if (fifthText == null) {
                break missingId;
            }

            id = 2131364324;
            TextView sixthText = ViewBindings.findChildViewById(rootView, id);
            if (sixthText == null) {
                break missingId;
            }

            // coordinatorView is passed both as the private root and as the public field, so both
            // refer to the view handed to bind.
            return new RecyclerListBinding(coordinatorView, coordinatorView,
                    headerLayout, listView, titleText, imageView, firstText, secondText, thirdText,
                    fourthText, bottomRelative, fifthText, sixthText);
        }
        // Reached only through a break, with id still holding the last id tried. For example, if
        // titleText is absent, the message names its id, and imageView and the later views are
        // never searched. getResourceName gives the package:type/entry form and throws if the id
        // is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so no partly bound RecyclerListBinding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

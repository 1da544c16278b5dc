/*
 * Holds typed references to the views of one inflated layout whose root is a ConstraintLayout, so
 * screen code can reach twenty-two descendant views without doing its own lookups. Creation runs
 * one way: inflate turns the layout resource into a view tree, may add it to a parent, and hands
 * the root to bind. bind looks up each required child by resource id in a fixed order and stops at
 * the first one it cannot find. Otherwise it passes the root and all results to the private
 * constructor. Once built, the object's references never change, and the root it exposes is the
 * same view that was passed to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class FormScreenBinding {
    /**
     * Kept private and returned by getRootView. It is the very object bind received, cast to
     * ConstraintLayout, so it is not one of the public descendant fields.
     */
    private final ConstraintLayout rootView;

    public final LinearLayout headerLayout;

    public final ImageView logoImage;

    public final Button primaryButton;

    public final Button actionButton;

    public final LinearLayout buttonRow;

    public final ImageView iconImage;

    public final TextView messageText;

    public final CheckBox checkBoxOne;

    public final CheckBox checkBoxTwo;

    public final EditText nameInput;

    public final EditText emailInput;

    public final EditText passwordInput;

    public final EditText phoneInput;

    public final EditText addressInput;

    public final EditText cityInput;

    public final EditText zipInput;

    public final LinearLayout fieldsLayout;

    public final ScrollView scrollView;

    public final ImageView avatarImage;

    public final LinearLayout footerLayout;

    public final LinearLayout actionLayout;

    public final RelativeLayout overlayLayout;

    /**
     * Only bind calls this, and only after every lookup has returned non-null, so no field of a
     * built binding is null. The arguments must keep their declared order because several
     * neighbours share a type, such as the two Buttons and the seven EditTexts, and a swap would
     * still compile.
     */
    private FormScreenBinding(ConstraintLayout rootView, LinearLayout headerLayout,
            ImageView logoImage, Button primaryButton, Button actionButton,
            LinearLayout buttonRow, ImageView iconImage, TextView messageText,
            CheckBox checkBoxOne, CheckBox checkBoxTwo, EditText nameInput, EditText emailInput,
            EditText passwordInput, EditText phoneInput, EditText addressInput, EditText cityInput,
            EditText zipInput, LinearLayout fieldsLayout, ScrollView scrollView, ImageView avatarImage,
            LinearLayout footerLayout, LinearLayout actionLayout, RelativeLayout overlayLayout) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.logoImage = logoImage;
        this.primaryButton = primaryButton;
        this.actionButton = actionButton;
        this.buttonRow = buttonRow;
        this.iconImage = iconImage;
        this.messageText = messageText;
        this.checkBoxOne = checkBoxOne;
        this.checkBoxTwo = checkBoxTwo;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.phoneInput = phoneInput;
        this.addressInput = addressInput;
        this.cityInput = cityInput;
        this.zipInput = zipInput;
        this.fieldsLayout = fieldsLayout;
        this.scrollView = scrollView;
        this.avatarImage = avatarImage;
        this.footerLayout = footerLayout;
        this.actionLayout = actionLayout;
        this.overlayLayout = overlayLayout;
    }

    /**
     * Returns the view passed to bind. When inflate ran with attachToParent true, this view is
     * already a child of that parent.
     */
    public ConstraintLayout getRootView() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout root's own layout parameters are not resolved against
     * any container and nothing is attached. The caller must add the returned root itself.
     */
    public static FormScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent lets the inflater build layout parameters suited to it. When attachToParent
     * is true, parent must be non-null, because addView is then called on it.
     */
    public static FormScreenBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // the parent, and bind receives the right view in both cases.
        View root = inflater.inflate(2131558428, parent, false);
        if (attachToParent) {
            // Attaching happens before bind runs, so if a required view is missing, the exception
            // is thrown while the root is already inside parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Reports only the first absent view in the written order, even when several are missing. For
     * example, if iconImage is absent, id still holds the value set just before its lookup when
     * the break leaves the block, and messageText and every later view are never searched.
     */
    public static FormScreenBinding bind(View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // The labeled block's only normal exit is the return. Each break skips the constructor and
        // falls through to the error code below with id set.
        missingId: {
            id = 2131361809;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = 2131361810;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = 2131361811;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = 2131361812;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = 2131361813;
            LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
            if (buttonRow == null) {
                break missingId;
            }

            id = 2131361814;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131362009;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = 2131362159;
            CheckBox checkBoxOne = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxOne == null) {
                break missingId;
            }

            id = 2131362160;
            CheckBox checkBoxTwo = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxTwo == null) {
                break missingId;
            }

            id = 2131362420;
            EditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = 2131362423;
            EditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            id = 2131362424;
            EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            id = 2131362425;
            EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }

            id = 2131362426;
            EditText addressInput = ViewBindings.findChildViewById(rootView, id);
            if (addressInput == null) {
                break missingId;
            }

            id = 2131362427;
            EditText cityInput = ViewBindings.findChildViewById(rootView, id);
            if (cityInput == null) {
                break missingId;
            }

            id = 2131362428;
            EditText zipInput = ViewBindings.findChildViewById(rootView, id);
            if (zipInput == null) {
                break missingId;
            }

            id = 2131362445;
            LinearLayout fieldsLayout = ViewBindings.findChildViewById(rootView, id);
            if (fieldsLayout == null) {
                break missingId;
            }

            id = 2131362545;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = 2131362900;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = 2131363046;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = 2131363100;
            LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }

            id = 2131363622;
            RelativeLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
            if (overlayLayout == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all twenty-two lookups succeed. A
            // root of another type therefore passes every lookup and then fails here with
            // ClassCastException rather than with the missing-view message.
            return new FormScreenBinding((ConstraintLayout) rootView, headerLayout, logoImage,
                    primaryButton, actionButton, buttonRow, iconImage, messageText, checkBoxOne,
                    checkBoxTwo, nameInput, emailInput, passwordInput, phoneInput, addressInput,
                    cityInput, zipInput, fieldsLayout, scrollView, avatarImage, footerLayout,
                    actionLayout, overlayLayout);
        }
        // getResourceName turns id into its full package:type/entry name, so the message points at
        // the exact view declaration. It throws Resources.NotFoundException itself if the id is
        // unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller never receives a partly filled
        // binding. A caller that needs to survive a missing view must catch this.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBindings;
import app.R;

/**
 * View binding for edit_form.xml.
 */
public final class EditFormBinding {

    /**
     * The root is a LinearLayout. After bind, all three EditTexts, the button row, the submit
     * button, both icons and the ProgressBar are non-null.
     */
    private final LinearLayout rootView;

    public final EditText nameInput;

    public final EditText emailInput;

    public final EditText passwordInput;

    public final LinearLayout buttonRow;

    public final Button submitButton;

    public final ImageView iconStart;

    public final ImageView iconEnd;

    public final ProgressBar loading;



    /**
     * Three EditText parameters come first in a row, then two ImageViews. Swapping either group in
     * the call from bind compiles and crosses fields without error.
     */
    private EditFormBinding(LinearLayout rootView, EditText nameInput, EditText emailInput,
            EditText passwordInput, LinearLayout buttonRow, Button submitButton,
            ImageView iconStart, ImageView iconEnd, ProgressBar loading) {
        this.rootView = rootView;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.buttonRow = buttonRow;
        this.submitButton = submitButton;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.loading = loading;
    }


    /**
     * Creates a new instance from an existing root view.
     *
     * @param rootView The root view.
     * @return A new binding instance
     * @throws NullPointerException if any required view is not found
     */
    public static EditFormBinding bind(View rootView) {
        // Find each child view with explicit IDs using generated R class
        EditText _nameInput = ViewBindings.findChildViewById(rootView, R.id.name_input);
        // Lookups stop at the first missing ID, and only that ID is named. Each result is cast to
        // its declared type, so an ID bound to a plain TextView or another class throws
        // ClassCastException.
        if (_nameInput == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.name_input));
        }

        EditText _emailInput = ViewBindings.findChildViewById(rootView, R.id.email_input);
        if (_emailInput == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.email_input));
        }

        EditText _passwordInput = ViewBindings.findChildViewById(rootView, R.id.password_input);
        if (_passwordInput == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.password_input));
        }

        LinearLayout _buttonRow = ViewBindings.findChildViewById(rootView, R.id.button_row);
        if (_buttonRow == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.button_row));
        }

        Button _submitButton = ViewBindings.findChildViewById(rootView, R.id.submit_button);
        if (_submitButton == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.submit_button));
        }

        ImageView _iconStart = ViewBindings.findChildViewById(rootView, R.id.icon_start);
        if (_iconStart == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.icon_start));
        }

        ImageView _iconEnd = ViewBindings.findChildViewById(rootView, R.id.icon_end);
        if (_iconEnd == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.icon_end));
        }

        ProgressBar _loading = ViewBindings.findChildViewById(rootView, R.id.loading);
        if (_loading == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.loading));
        }

        // The LinearLayout cast runs after every child is found, so a wrong root type is reported
        // only when the layout is otherwise complete.
        return new EditFormBinding((LinearLayout)rootView, _nameInput, _emailInput, _passwordInput,
                _buttonRow, _submitButton, _iconStart, _iconEnd, _loading);
    }


    /**
     * Inflates a new instance from layout resource.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @param parent The parent view group (optional).
     * @param attachToParent Whether to attach to parent.
     * @return A new binding instance
     */
    public static EditFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Giving parent to inflate with attach false applies the root's layout attributes as
        // params for that parent. A null parent drops them.
        View root = inflater.inflate(R.layout.edit_form, parent, false);
        // parent must be non-null when attachToParent is true; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a missing child throws with the root already in parent.
        return bind(root);
    }

    /**
     * Inflates a new instance from layout resource without attaching to parent.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @return A new binding instance
     */
    public static EditFormBinding inflate(LayoutInflater inflater) {
        // The root gets no layout params from its XML attributes, so the caller sets them when
        // adding it.
        return inflate(inflater, null, false);
    }

    /**
     * The root view.
     */
    public LinearLayout getRoot() {
        return rootView;
    }
}

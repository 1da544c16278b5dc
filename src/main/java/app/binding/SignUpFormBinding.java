/*
 * Binds a LinearLayout-rooted form to eleven typed children: a save button, three nested layouts,
 * two images, three text inputs, a progress bar and a spinner. inflate creates the views from a
 * layout resource and calls bind. bind looks each child up in a fixed order and returns an
 * instance only when all are non-null, otherwise it throws a NullPointerException naming the first
 * id not found. getRoot returns the bound root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.viewbinding.ViewBindings;

public final class SignUpFormBinding {
    public final Spinner categorySpinner;
    public final LinearLayout formLayout;
    public final EditText firstInput;
    public final ImageView firstImage;
    public final LinearLayout leftLayout;
    /**
     * Stored as found; the binding does not change its progress or visibility.
     */
    public final ProgressBar progressBar;
    public final LinearLayout rightLayout;
    /**
     * The view passed to bind, reachable only through getRoot.
     */
    private final LinearLayout rootView;
    public final Button saveButton;
    public final EditText secondInput;
    public final ImageView secondImage;
    public final EditText thirdInput;

    /**
     * Private; only bind calls it, after every lookup has returned a non-null view.
     */
    private SignUpFormBinding(LinearLayout rootView, Button saveButton, LinearLayout formLayout, ImageView firstImage, ImageView secondImage, LinearLayout leftLayout, LinearLayout rightLayout, EditText firstInput, EditText secondInput, EditText thirdInput, ProgressBar progressBar, Spinner categorySpinner) {
        this.rootView = rootView;
        this.saveButton = saveButton;
        this.formLayout = formLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.progressBar = progressBar;
        this.categorySpinner = categorySpinner;
    }

    /**
     * Inflates without attaching so the parent only shapes the root's layout parameters, then
     * calls addView when asked. A null parent with attachToParent true fails at that call.
     */
    public static SignUpFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(2131558481, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * No parent and no attachment; the caller places the returned root.
     */
    public static SignUpFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SignUpFormBinding bind(View view) {
        // Seeded with the save button's id so a missing button reaches the throw directly. Every
        // later failure overwrites it in its own else branch.
        int resourceId = 2131362072;
        Button saveButton = (Button) ViewBindings.findChildViewById(view, 2131362072);
        if (saveButton != null) {
            // The id 2131362900 is looked up as a LinearLayout here; a view of another type under
            // this id fails the cast with ClassCastException, not the missing-view message.
            LinearLayout formLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362900);
            if (formLayout != null) {
                ImageView firstImage = (ImageView) ViewBindings.findChildViewById(view, 2131362895);
                if (firstImage != null) {
                    ImageView secondImage = (ImageView) ViewBindings.findChildViewById(view, 2131362906);
                    if (secondImage != null) {
                        LinearLayout leftLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362994);
                        if (leftLayout != null) {
                            // rightLayout (2131363362) is checked before firstInput (2131363360),
                            // so lookup order, not id order, decides which missing id is reported.
                            LinearLayout rightLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131363362);
                            if (rightLayout != null) {
                                EditText firstInput = (EditText) ViewBindings.findChildViewById(view, 2131363360);
                                if (firstInput != null) {
                                    EditText secondInput = (EditText) ViewBindings.findChildViewById(view, 2131363363);
                                    if (secondInput != null) {
                                        EditText thirdInput = (EditText) ViewBindings.findChildViewById(view, 2131363364);
                                        if (thirdInput != null) {
                                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131363482);
                                            if (progressBar != null) {
                                                // The last required child; if it alone is missing,
                                                // resourceId becomes 2131363763 below.
                                                Spinner categorySpinner = (Spinner) ViewBindings.findChildViewById(view, 2131363763);
                                                if (categorySpinner != null) {
                                                    // Every child is present; the root is cast to
                                                    // LinearLayout only at this point.
                                                    return new SignUpFormBinding((LinearLayout) view, saveButton, formLayout, firstImage, secondImage, leftLayout, rightLayout, firstInput, secondInput, thirdInput, progressBar, categorySpinner);
                                                }
                                                resourceId = 2131363763;
                                            } else {
                                                resourceId = 2131363482;
                                            }
                                        } else {
                                            resourceId = 2131363364;
                                        }
                                    } else {
                                        resourceId = 2131363363;
                                    }
                                } else {
                                    resourceId = 2131363360;
                                }
                            } else {
                                resourceId = 2131363362;
                            }
                        } else {
                            resourceId = 2131362994;
                        }
                    } else {
                        resourceId = 2131362906;
                    }
                } else {
                    resourceId = 2131362895;
                }
            } else {
                resourceId = 2131362900;
            }
        }
        // All failure branches end here. The message holds the resource name of the first id whose
        // lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resourceId)));
    }

    /**
     * Returns the root passed to bind, the same object on every call.
     */
    public LinearLayout getRoot() {
        return this.rootView;
    }
}

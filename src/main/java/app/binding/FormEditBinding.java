/*
 * Binds a form whose root is a LinearLayout to twenty typed child references: an avatar and a
 * clear icon, six text inputs, four nested layouts, seven labels and a submit button. The inflate
 * overloads build the view tree from a layout resource and pass its root to bind; bind can also be
 * called on a view the caller already holds. bind looks the children up one by one in a fixed
 * order and either returns an instance with no null field or throws a NullPointerException naming
 * the first absent id. getRoot returns the bound root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class FormEditBinding {
    public final EditText addressInput;
    public final TextView addressLabel;
    public final ImageView avatarImage;
    public final LinearLayout birthLayout;
    public final EditText cityInput;
    public final TextView cityLabel;
    public final ImageView clearIcon;
    public final LinearLayout countryLayout;
    public final EditText emailInput;
    public final TextView emailLabel;
    public final LinearLayout genderLayout;
    public final EditText nameInput;
    public final EditText phoneInput;
    public final TextView phoneLabel;
    public final LinearLayout photoLayout;
    public final TextView photoLabel;
    /**
     * The view passed to bind, exposed only through getRoot and not as a public field.
     */
    private final LinearLayout rootView;
    public final Button submitButton;
    public final TextView titleLabel;
    public final EditText zipInput;
    public final TextView zipLabel;

    /**
     * Private; bind is its only caller and passes only non-null references, in the same order as
     * the lookups.
     */
    private FormEditBinding(LinearLayout rootView, ImageView avatarImage, EditText nameInput, EditText emailInput, EditText phoneInput, EditText addressInput, EditText cityInput, EditText zipInput, LinearLayout photoLayout, TextView photoLabel, ImageView clearIcon, LinearLayout genderLayout, LinearLayout birthLayout, LinearLayout countryLayout, TextView titleLabel, TextView emailLabel, TextView phoneLabel, TextView addressLabel, TextView cityLabel, TextView zipLabel, Button submitButton) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.addressInput = addressInput;
        this.cityInput = cityInput;
        this.zipInput = zipInput;
        this.photoLayout = photoLayout;
        this.photoLabel = photoLabel;
        this.clearIcon = clearIcon;
        this.genderLayout = genderLayout;
        this.birthLayout = birthLayout;
        this.countryLayout = countryLayout;
        this.titleLabel = titleLabel;
        this.emailLabel = emailLabel;
        this.phoneLabel = phoneLabel;
        this.addressLabel = addressLabel;
        this.cityLabel = cityLabel;
        this.zipLabel = zipLabel;
        this.submitButton = submitButton;
    }

    /**
     * Inflates with attachToRoot false even when attaching, so the parent only supplies layout
     * parameters for the root, and the view is then added by hand. A null parent with
     * attachToParent true fails at addView with a NullPointerException. Either way the result
     * comes from bind, so a layout missing a required child throws here.
     */
    public static FormEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(2131558480, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Passes a null parent, so the inflater has no container to build layout parameters for the
     * root from, and nothing is attached.
     */
    public static FormEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FormEditBinding bind(View view) {
        // Holds the id reported if the walk stops. It starts at the avatar's id because that
        // lookup has no else branch of its own, and each failing check below overwrites it before
        // control falls through to the throw.
        int resourceId = 2131362422;
        // Lookups run in the order of the constructor's arguments. That order, not the numeric
        // order of the ids, decides which id is named when several children are missing.
        ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(view, 2131362422);
        if (avatarImage != null) {
            EditText nameInput = (EditText) ViewBindings.findChildViewById(view, 2131362423);
            if (nameInput != null) {
                EditText emailInput = (EditText) ViewBindings.findChildViewById(view, 2131362424);
                if (emailInput != null) {
                    EditText phoneInput = (EditText) ViewBindings.findChildViewById(view, 2131362425);
                    if (phoneInput != null) {
                        EditText addressInput = (EditText) ViewBindings.findChildViewById(view, 2131362426);
                        if (addressInput != null) {
                            EditText cityInput = (EditText) ViewBindings.findChildViewById(view, 2131362427);
                            if (cityInput != null) {
                                EditText zipInput = (EditText) ViewBindings.findChildViewById(view, 2131362428);
                                if (zipInput != null) {
                                    // Container layouts count as required children just like
                                    // inputs; their absence fails the whole bind.
                                    LinearLayout photoLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362437);
                                    if (photoLayout != null) {
                                        TextView photoLabel = (TextView) ViewBindings.findChildViewById(view, 2131362444);
                                        if (photoLabel != null) {
                                            // If this id belongs to a view that is not an
                                            // ImageView, the cast throws ClassCastException, which
                                            // this method does not catch.
                                            ImageView clearIcon = (ImageView) ViewBindings.findChildViewById(view, 2131362900);
                                            if (clearIcon != null) {
                                                LinearLayout genderLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131363046);
                                                if (genderLayout != null) {
                                                    LinearLayout birthLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131363299);
                                                    if (birthLayout != null) {
                                                        LinearLayout countryLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131363561);
                                                        if (countryLayout != null) {
                                                            TextView titleLabel = (TextView) ViewBindings.findChildViewById(view, 2131363580);
                                                            if (titleLabel != null) {
                                                                TextView emailLabel = (TextView) ViewBindings.findChildViewById(view, 2131363674);
                                                                if (emailLabel != null) {
                                                                    TextView phoneLabel = (TextView) ViewBindings.findChildViewById(view, 2131363854);
                                                                    if (phoneLabel != null) {
                                                                        TextView addressLabel = (TextView) ViewBindings.findChildViewById(view, 2131363873);
                                                                        if (addressLabel != null) {
                                                                            TextView cityLabel = (TextView) ViewBindings.findChildViewById(view, 2131363876);
                                                                            if (cityLabel != null) {
                                                                                TextView zipLabel = (TextView) ViewBindings.findChildViewById(view, 2131364028);
                                                                                if (zipLabel != null) {
                                                                                    Button submitButton = (Button) ViewBindings.findChildViewById(view, 2131364184);
                                                                                    if (submitButton != null) {
                                                                                        // All twenty children were found. The root is cast
                                                                                        // to LinearLayout only now, so a wrong root type
                                                                                        // surfaces only after every lookup has succeeded.
                                                                                        return new FormEditBinding((LinearLayout) view, avatarImage, nameInput, emailInput, phoneInput, addressInput, cityInput, zipInput, photoLayout, photoLabel, clearIcon, genderLayout, birthLayout, countryLayout, titleLabel, emailLabel, phoneLabel, addressLabel, cityLabel, zipLabel, submitButton);
                                                                                    }
                                                                                    // Reached only when every earlier child was found
                                                                                    // but the submitButton lookup returned null.
                                                                                    resourceId = 2131364184;
                                                                                } else {
                                                                                    resourceId = 2131364028;
                                                                                }
                                                                            } else {
                                                                                resourceId = 2131363876;
                                                                            }
                                                                        } else {
                                                                            resourceId = 2131363873;
                                                                        }
                                                                    } else {
                                                                        resourceId = 2131363854;
                                                                    }
                                                                } else {
                                                                    resourceId = 2131363674;
                                                                }
                                                            } else {
                                                                resourceId = 2131363580;
                                                            }
                                                        } else {
                                                            resourceId = 2131363561;
                                                        }
                                                    } else {
                                                        resourceId = 2131363299;
                                                    }
                                                } else {
                                                    resourceId = 2131363046;
                                                }
                                            } else {
                                                resourceId = 2131362900;
                                            }
                                        } else {
                                            resourceId = 2131362444;
                                        }
                                    } else {
                                        resourceId = 2131362437;
                                    }
                                } else {
                                    resourceId = 2131362428;
                                }
                            } else {
                                resourceId = 2131362427;
                            }
                        } else {
                            resourceId = 2131362426;
                        }
                    } else {
                        resourceId = 2131362425;
                    }
                } else {
                    resourceId = 2131362424;
                }
            } else {
                // The nameInput lookup failed. A layout that has the avatar but lacks this input
                // yields resourceId 2131362423, since the avatar is checked first and passed.
                resourceId = 2131362423;
            }
        }
        // Every failure path converges here; only the success path returns early. The message
        // carries the full name that getResourceName gives for the id, and getResourceName itself
        // throws Resources.NotFoundException if the id is unknown to the view's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resourceId)));
    }

    /**
     * Returns the view passed to bind, or the one created by inflate, as the same LinearLayout
     * object on every call.
     */
    public LinearLayout getRoot() {
        return this.rootView;
    }
}

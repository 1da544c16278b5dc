/*
 * Binds a LinearLayout-rooted form layout and seventeen of its children, including seven EditText
 * inputs, a Spinner, a Button, a CircularImageView and several image and text views. The inflate
 * overloads build the tree and pass it to bind, which looks up each child and throws with the
 * resource name of the first one it cannot find. The binding only holds the references; reading
 * input text or reacting to the save button is left to callers.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularimageview.CircularImageView;

public final class ProfileFormBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final TextView emailText;

  /**
   * The view at this id must be a CircularImageView from the imported library, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final CircularImageView avatarImage;

  @NonNull
  public final Spinner typeSpinner;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final EditText addressInput;

  @NonNull
  public final EditText cityInput;

  @NonNull
  public final EditText zipInput;

  @NonNull
  public final EditText countryInput;

  @NonNull
  public final EditText notesInput;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  /**
   * Ten of these parameters are EditText, TextView or ImageView values in a row; they must stay in
   * the same order as the arguments in bind, since a swap would compile and mix up fields.
   */
  private ProfileFormBinding(@NonNull LinearLayout rootView, @NonNull TextView nameText,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull TextView emailText, @NonNull CircularImageView avatarImage,
      @NonNull Spinner typeSpinner, @NonNull EditText nameInput, @NonNull Button saveButton,
      @NonNull EditText phoneInput, @NonNull EditText addressInput, @NonNull EditText cityInput,
      @NonNull EditText zipInput, @NonNull EditText countryInput, @NonNull EditText notesInput,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.emailText = emailText;
    this.avatarImage = avatarImage;
    this.typeSpinner = typeSpinner;
    this.nameInput = nameInput;
    this.saveButton = saveButton;
    this.phoneInput = phoneInput;
    this.addressInput = addressInput;
    this.cityInput = cityInput;
    this.zipInput = zipInput;
    this.countryInput = countryInput;
    this.notesInput = notesInput;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the next lines; a non-null parent still gives the root matching
    // layout params.
    View root = inflater.inflate(2131558448, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the lookups see the same tree either way.
    return bind(root);
  }

  @NonNull
  public static ProfileFormBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block and is reported by its id below.
    int id;
    // The lookups run in ascending id order, so when several views are absent the smallest id is
    // the one reported.
    missingId: {
      id = 2131362498;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131362882;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131362883;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131362900;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = 2131363132;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = 2131363476;
      // The target type is inferred from the variable, so a view of another class at this id would
      // fail here with ClassCastException rather than at the null check.
      CircularImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131363763;
      Spinner typeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (typeSpinner == null) {
        break missingId;
      }

      id = 2131363831;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = 2131364273;
      // The save button is one of the views this binding requires; a layout without it cannot be
      // bound at all.
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = 2131364274;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = 2131364275;
      EditText addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = 2131364276;
      EditText cityInput = ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }

      id = 2131364277;
      EditText zipInput = ViewBindings.findChildViewById(rootView, id);
      if (zipInput == null) {
        break missingId;
      }

      id = 2131364278;
      EditText countryInput = ViewBindings.findChildViewById(rootView, id);
      if (countryInput == null) {
        break missingId;
      }

      id = 2131364279;
      EditText notesInput = ViewBindings.findChildViewById(rootView, id);
      if (notesInput == null) {
        break missingId;
      }

      id = 2131364282;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = 2131364283;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found, so a missing child is
      // reported before a root of the wrong type.
      return new ProfileFormBinding((LinearLayout) rootView, nameText, firstImage, secondImage,
          thirdImage, emailText, avatarImage, typeSpinner, nameInput, saveButton, phoneInput,
          addressInput, cityInput, zipInput, countryInput, notesInput, firstLayout, secondLayout);
    }
    // For example, if every view through typeSpinner is found but nameInput is not, id is
    // 2131363831 and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning means no partial binding ever reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or binds a form row whose LinearLayout root holds an icon, a title, two check boxes, a
 * button, four text inputs, and further labels and rows. Both inflate overloads end in bind, which
 * checks every required child by id and builds the binding. bind can also be called directly on a
 * tree inflated elsewhere. contentRow is never looked up, so getRoot() and contentRow return the
 * same object.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

public final class FormItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentRow;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CheckBox firstCheckBox;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final CheckBox secondCheckBox;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final EditText firstInput;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final EditText thirdInput;

  @NonNull
  public final LinearLayout leftRow;

  @NonNull
  public final LinearLayout rightRow;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final EditText extraInput;

  private FormItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentRow,
      @NonNull ImageView icon, @NonNull TextView titleText, @NonNull CheckBox firstCheckBox,
      @NonNull Button actionButton, @NonNull CheckBox secondCheckBox, @NonNull TextView labelText,
      @NonNull EditText firstInput, @NonNull EditText secondInput, @NonNull EditText thirdInput,
      @NonNull LinearLayout leftRow, @NonNull LinearLayout rightRow, @NonNull TextView noteText,
      @NonNull EditText extraInput) {
    this.rootView = rootView;
    this.contentRow = contentRow;
    this.icon = icon;
    this.titleText = titleText;
    this.firstCheckBox = firstCheckBox;
    this.actionButton = actionButton;
    this.secondCheckBox = secondCheckBox;
    this.labelText = labelText;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.leftRow = leftRow;
    this.rightRow = rightRow;
    this.noteText = noteText;
    this.extraInput = extraInput;
  }

  /**
   * Returns the LinearLayout that bind received, which is the same object held in contentRow.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static FormItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while a non-null parent still supplies
    // layout params. Attaching, when asked for, happens explicitly below, so bind always receives
    // the layout's own root rather than the parent.
    View root = inflater.inflate(2131558495, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root from any source. The cast to LinearLayout runs first, so a root of another type
   * fails with ClassCastException before any child is checked.
   */
  @NonNull
  public static FormItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    // The root view itself also serves as the content row.
    LinearLayout root = (LinearLayout) rootView;
    int id;
    // A null lookup breaks out of this block past the return, leaving id set to the value that
    // failed for the message below.
    missingId: {
      id = 2131362900;
      // findChildViewById gives null for an absent id, while a child of the wrong widget type
      // throws ClassCastException at this assignment.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131363092;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363109;
      CheckBox firstCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (firstCheckBox == null) {
        break missingId;
      }

      id = 2131363475;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131363553;
      CheckBox secondCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (secondCheckBox == null) {
        break missingId;
      }

      id = 2131363554;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131363555;
      EditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = 2131363556;
      EditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = 2131363557;
      EditText thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = 2131363559;
      LinearLayout leftRow = ViewBindings.findChildViewById(rootView, id);
      if (leftRow == null) {
        break missingId;
      }

      id = 2131363561;
      LinearLayout rightRow = ViewBindings.findChildViewById(rootView, id);
      if (rightRow == null) {
        break missingId;
      }

      id = 2131363876;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = 2131364280;
      EditText extraInput = ViewBindings.findChildViewById(rootView, id);
      if (extraInput == null) {
        break missingId;
      }

      return new FormItemBinding(root, root, icon, titleText, firstCheckBox, actionButton,
          secondCheckBox, labelText, firstInput, secondInput, thirdInput, leftRow, rightRow,
          noteText, extraInput);
    }
    // id still holds the failing lookup's value, and getResourceName turns it into a readable name
    // for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

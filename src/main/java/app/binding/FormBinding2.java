/*
 * Holds typed references to the views of one form-style layout whose root is a LinearLayout.
 * inflate builds the tree and hands the root to bind, which checks ten child ids in order and
 * throws on the first one missing. The innerLayout field is not looked up: it is the root view
 * itself, so innerLayout and getRoot return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class FormBinding2 {
  private final LinearLayout rootView;

  public final TextView labelText;

  public final CheckBox firstCheck;

  public final TextView hintText;

  public final TextView errorText;

  public final FrameLayout frame;

  public final Button submitButton;

  public final CheckBox secondCheck;

  public final EditText inputField;

  public final LinearLayout innerLayout;

  public final TextView footerText;

  public final LinearLayout leftPanel;

  public final LinearLayout rightPanel;

  /**
   * Private, so only bind creates instances, and only after every lookup succeeded.
   */
  private FormBinding2(LinearLayout rootView, TextView labelText, CheckBox firstCheck,
      TextView hintText, TextView errorText, FrameLayout frame, Button submitButton,
      CheckBox secondCheck, EditText inputField, LinearLayout innerLayout, TextView footerText,
      LinearLayout leftPanel, LinearLayout rightPanel) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.firstCheck = firstCheck;
    this.hintText = hintText;
    this.errorText = errorText;
    this.frame = frame;
    this.submitButton = submitButton;
    this.secondCheck = secondCheck;
    this.inputField = inputField;
    this.innerLayout = innerLayout;
    this.footerText = footerText;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root's layout_ attributes are not turned into
   * layout params until something adds the view to a parent.
   */
  public static FormBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent because addView is called on it.
   */
  public static FormBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attach false lets it supply layout params while the returned view
    // stays the inflated root.
    View root = inflater.inflate(2131558458, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; the cast partway through means a root of another type throws
   * ClassCastException only after the first eight lookups succeed.
   */
  public static FormBinding2 bind(View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // Any failed lookup breaks out of this block with id still holding that lookup's value; for
    // example, a missing submit button leaves id at 2131363107, and the error path reports that
    // id's resource name.
    missingId: {
      id = 2131362138;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131362161;
      CheckBox firstCheck = ViewBindings.findChildViewById(rootView, id);
      if (firstCheck == null) {
        break missingId;
      }

      id = 2131362162;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131363092;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = 2131363106;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = 2131363107;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = 2131363109;
      CheckBox secondCheck = ViewBindings.findChildViewById(rootView, id);
      if (secondCheck == null) {
        break missingId;
      }

      id = 2131363110;
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      // The root itself fills this slot, so no lookup and no id update happen here; id keeps the
      // previous value, and a missing footer view is still reported correctly because its lookup
      // sets id first.
      LinearLayout innerLayout = (LinearLayout) rootView;

      id = 2131363554;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131363559;
      LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = 2131363561;
      LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      return new FormBinding2((LinearLayout) rootView, labelText, firstCheck, hintText, errorText,
          frame, submitButton, secondCheck, inputField, innerLayout, footerText, leftPanel,
          rightPanel);
    }
    // The numeric id is turned back into its package-qualified resource name so the exception
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

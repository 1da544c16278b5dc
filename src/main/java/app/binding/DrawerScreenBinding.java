/*
 * Wraps a drawer screen whose root is a DrawerLayout and exposes its many child views as final
 * fields. Callers either inflate the layout through one of the two inflate methods, which both end
 * in bind, or pass an existing root straight to bind. bind looks up every child by id and either
 * returns a fully populated holder or throws, so no field is ever left null. getRoot and
 * getDrawerLayout both hand back the root, which is also the drawer field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

public final class DrawerScreenBinding {
  /**
   * Holds the same object as drawer; this private field is read through getRoot.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final EditText input1;

  @NonNull
  public final EditText input2;

  @NonNull
  public final EditText input3;

  @NonNull
  public final EditText input4;

  @NonNull
  public final EditText input5;

  @NonNull
  public final EditText input6;

  /**
   * Not looked up by id: bind fills it with the root itself.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final EditText noteInput;

  /**
   * The constructor is private, so bind is the only way to create an instance, and every argument
   * bind passes has already been checked for null.
   */
  private DrawerScreenBinding(@NonNull DrawerLayout rootView, @NonNull RelativeLayout contentLayout,
      @NonNull EditText input1, @NonNull EditText input2, @NonNull EditText input3,
      @NonNull EditText input4, @NonNull EditText input5, @NonNull EditText input6,
      @NonNull DrawerLayout drawer, @NonNull FrameLayout frameLayout, @NonNull ImageView iconImage,
      @NonNull TextView titleText, @NonNull ImageButton menuButton,
      @NonNull NavigationView navigationView, @NonNull Spinner spinner,
      @NonNull EditText searchInput, @NonNull LinearLayout leftLayout,
      @NonNull LinearLayout rightLayout, @NonNull Button actionButton, @NonNull TextView statusText,
      @NonNull EditText noteInput) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.input1 = input1;
    this.input2 = input2;
    this.input3 = input3;
    this.input4 = input4;
    this.input5 = input5;
    this.input6 = input6;
    this.drawer = drawer;
    this.frameLayout = frameLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.menuButton = menuButton;
    this.navigationView = navigationView;
    this.spinner = spinner;
    this.searchInput = searchInput;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.actionButton = actionButton;
    this.statusText = statusText;
    this.noteInput = noteInput;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Alias for getRoot, so both return the same root instance.
   */
  public DrawerLayout getDrawerLayout() {
    return getRoot();
  }

  @NonNull
  public static DrawerScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a parent and the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params, but attach is
    // always false here; attaching is done by the explicit addView below instead.
    View root = inflater.inflate(2131558432, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException. The view is
      // added before bind runs, so if bind then fails, the parent still holds the view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Ids are checked in ascending numeric order, so when several views are missing the message
      // names the earliest one in this sequence. For example, if both contentLayout and noteInput
      // are absent, it names contentLayout's id.
      id = 2131361904;
      // If a view is found under an id but has a different type, the cast throws
      // ClassCastException instead of producing the missing-view message.
      RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131361935;
      EditText input1 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (input1 == null) {
        break missingId;
      }

      id = 2131361936;
      EditText input2 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (input2 == null) {
        break missingId;
      }

      id = 2131361937;
      EditText input3 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (input3 == null) {
        break missingId;
      }

      id = 2131361938;
      EditText input4 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (input4 == null) {
        break missingId;
      }

      id = 2131361939;
      EditText input5 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (input5 == null) {
        break missingId;
      }

      id = 2131361940;
      EditText input6 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (input6 == null) {
        break missingId;
      }

      // The root cast sits between the lookups, so a root that is not a DrawerLayout throws
      // ClassCastException only after contentLayout and the six inputs have all been found.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = 2131362565;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = 2131362900;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131363092;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363108;
      ImageButton menuButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = 2131363254;
      NavigationView navigationView = (NavigationView) ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = 2131363431;
      Spinner spinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = 2131363558;
      EditText searchInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = 2131363559;
      LinearLayout leftLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = 2131363561;
      LinearLayout rightLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = 2131363778;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131363920;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131364281;
      EditText noteInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (noteInput == null) {
        break missingId;
      }

      // rootView and drawer receive the same object, which is cast twice.
      return new DrawerScreenBinding((DrawerLayout) rootView, contentLayout, input1, input2, input3,
          input4, input5, input6, drawer, frameLayout, iconImage, titleText, menuButton,
          navigationView, spinner, searchInput, leftLayout, rightLayout, actionButton, statusText,
          noteInput);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers never receive a partly bound holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

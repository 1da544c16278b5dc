/*
 * Builds or attaches a layout with a LinearLayout root, and exposes a Toolbar, ten item
 * LinearLayouts and a footer LinearLayout as public final fields. inflate expands one fixed layout
 * resource, adds the result to a parent only when asked, then calls bind on the root. bind looks
 * up twelve views by id in a fixed order and throws a NullPointerException naming the first one
 * that is absent. Otherwise it passes them all to the private constructor. getRoot and getRootView
 * return the root given to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

public final class ToolbarListBinding {
  /**
   * Set from the view passed to bind, cast to LinearLayout, and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every item field is a LinearLayout, so in bind any view under these ids that is not a
   * LinearLayout or subclass fails the assignment with ClassCastException.
   */
  @NonNull
  public final LinearLayout itemLayout1;

  @NonNull
  public final LinearLayout itemLayout2;

  @NonNull
  public final LinearLayout itemLayout3;

  @NonNull
  public final LinearLayout itemLayout4;

  @NonNull
  public final LinearLayout itemLayout5;

  @NonNull
  public final LinearLayout itemLayout6;

  @NonNull
  public final LinearLayout itemLayout7;

  @NonNull
  public final LinearLayout itemLayout8;

  @NonNull
  public final LinearLayout itemLayout9;

  @NonNull
  public final LinearLayout itemLayout10;

  /**
   * The androidx.appcompat Toolbar, looked up with the same id value as toolbar in
   * ProfileRecyclerBinding.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Eleven LinearLayout parameters in a row follow the root, so any two can be swapped without a
   * compile error. The order here must match both the field list and the argument order at the
   * return in bind.
   */
  private ToolbarListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemLayout1,
      @NonNull LinearLayout itemLayout2, @NonNull LinearLayout itemLayout3,
      @NonNull LinearLayout itemLayout4, @NonNull LinearLayout itemLayout5,
      @NonNull LinearLayout itemLayout6, @NonNull LinearLayout itemLayout7,
      @NonNull LinearLayout itemLayout8, @NonNull LinearLayout itemLayout9,
      @NonNull LinearLayout itemLayout10, @NonNull Toolbar toolbar,
      @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.itemLayout1 = itemLayout1;
    this.itemLayout2 = itemLayout2;
    this.itemLayout3 = itemLayout3;
    this.itemLayout4 = itemLayout4;
    this.itemLayout5 = itemLayout5;
    this.itemLayout6 = itemLayout6;
    this.itemLayout7 = itemLayout7;
    this.itemLayout8 = itemLayout8;
    this.itemLayout9 = itemLayout9;
    this.itemLayout10 = itemLayout10;
    this.toolbar = toolbar;
    this.footerLayout = footerLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot.
   */
  public LinearLayout getRootView() {
    return getRoot();
  }

  /**
   * Inflates without a parent, so the root is not attached and gets no layout params from a
   * parent.
   */
  @NonNull
  public static ToolbarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent makes parent.addView throw NullPointerException once
   * inflation has already happened.
   */
  @NonNull
  public static ToolbarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent to inflate while passing false lets the root's layout attributes become
    // params for that parent, without the inflater attaching it.
    View root = inflater.inflate(2131558488, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first of the twelve views that is absent ends the search, so only it is reported. For
   * example, if itemLayout1 and itemLayout2 are found but itemLayout3 is not, id holds the value
   * set before the third lookup, and that resource's name goes into the exception message.
   */
  @NonNull
  public static ToolbarListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131361815;
      LinearLayout itemLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout1 == null) {
        break missingId;
      }

      id = 2131362998;
      LinearLayout itemLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout2 == null) {
        break missingId;
      }

      id = 2131363435;
      LinearLayout itemLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout3 == null) {
        break missingId;
      }

      id = 2131363436;
      LinearLayout itemLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout4 == null) {
        break missingId;
      }

      id = 2131363437;
      LinearLayout itemLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout5 == null) {
        break missingId;
      }

      id = 2131363438;
      LinearLayout itemLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout6 == null) {
        break missingId;
      }

      id = 2131363441;
      LinearLayout itemLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout7 == null) {
        break missingId;
      }

      id = 2131363467;
      LinearLayout itemLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout8 == null) {
        break missingId;
      }

      id = 2131363545;
      LinearLayout itemLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout9 == null) {
        break missingId;
      }

      id = 2131363847;
      LinearLayout itemLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout10 == null) {
        break missingId;
      }

      id = 2131363935;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131364327;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The root's cast to LinearLayout is checked only here, after all lookups succeed. A root of
      // another type throws ClassCastException instead of the missing-view message.
      return new ToolbarListBinding((LinearLayout) rootView, itemLayout1, itemLayout2, itemLayout3,
          itemLayout4, itemLayout5, itemLayout6, itemLayout7, itemLayout8, itemLayout9,
          itemLayout10, toolbar, footerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

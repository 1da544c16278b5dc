/*
 * Wraps a RelativeLayout-rooted screen that contains an app bar and toolbar, a nested scroll view,
 * two recycler views, radio buttons, buttons, texts and an input. It is built only through bind,
 * which the inflate methods call after inflating. bind either returns with every field set or
 * throws, naming the first missing id. getRoot and getRootView both return the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

public final class ToolbarScreenBinding {
  /**
   * Stored from the root cast in bind and read through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RadioButton optionRadio;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final RecyclerView itemRecycler;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final RadioButton secondRadio;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final TextView footerText;

  /**
   * The constructor is private; every argument comes from a successful lookup in bind.
   */
  private ToolbarScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull RadioButton optionRadio,
      @NonNull Button primaryButton, @NonNull RecyclerView itemRecycler,
      @NonNull NestedScrollView scrollView, @NonNull TextView headingText,
      @NonNull RadioButton secondRadio, @NonNull Button secondButton,
      @NonNull RecyclerView listRecycler, @NonNull Button thirdButton, @NonNull AppBarLayout appBar,
      @NonNull Toolbar toolbar, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull EditText inputField, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.optionRadio = optionRadio;
    this.primaryButton = primaryButton;
    this.itemRecycler = itemRecycler;
    this.scrollView = scrollView;
    this.headingText = headingText;
    this.secondRadio = secondRadio;
    this.secondButton = secondButton;
    this.listRecycler = listRecycler;
    this.thirdButton = thirdButton;
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.inputField = inputField;
    this.footerText = footerText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Alias for getRoot that returns the same RelativeLayout.
   */
  public RelativeLayout getRootView() {
    return getRoot();
  }

  @NonNull
  public static ToolbarScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add the returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call; the addView below is what attaches, and bind
    // then runs on the already attached root.
    View root = inflater.inflate(2131558517, parent, false);
    if (attachToParent) {
      // Throws NullPointerException here when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The labeled block gives every failed lookup a single exit to the error path, with id still
    // holding the value that failed.
    missingId: {
      // Ids go in ascending numeric order. If toolbar and footerText are both absent, the message
      // names toolbar's id, because the block is left at the first failed lookup.
      id = 2131361922;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131361999;
      // If a child with this id is not a RadioButton, the cast throws ClassCastException,
      // bypassing the missing-view message.
      RadioButton optionRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (optionRadio == null) {
        break missingId;
      }

      id = 2131362000;
      Button primaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      // Uses the same id value that RecyclerScreenBinding2 uses for listRecycler.
      id = 2131362163;
      RecyclerView itemRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (itemRecycler == null) {
        break missingId;
      }

      id = 2131363257;
      // The cast is to the androidx NestedScrollView, so a plain ScrollView under this id would
      // throw ClassCastException.
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131363293;
      TextView headingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = 2131363384;
      RadioButton secondRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (secondRadio == null) {
        break missingId;
      }

      id = 2131363385;
      Button secondButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = 2131363526;
      RecyclerView listRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listRecycler == null) {
        break missingId;
      }

      id = 2131363776;
      Button thirdButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = 2131363934;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131363935;
      // The cast is to the androidx appcompat Toolbar, so a platform android.widget.Toolbar under
      // this id would throw ClassCastException.
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131364096;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131364097;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // This id and footerText's id are the same values that RecyclerScreenBinding2 uses for
      // secondInput and label12.
      id = 2131364301;
      EditText inputField = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = 2131364305;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root cast happens only after all sixteen lookups pass, so a root that is not a
      // RelativeLayout throws ClassCastException only when every child exists.
      return new ToolbarScreenBinding((RelativeLayout) rootView, contentLayout, optionRadio,
          primaryButton, itemRecycler, scrollView, headingText, secondRadio, secondButton,
          listRecycler, thirdButton, appBar, toolbar, titleText, subtitleText, inputField,
          footerText);
    }
    // getResourceName maps the failed id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing means callers never get a holder with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

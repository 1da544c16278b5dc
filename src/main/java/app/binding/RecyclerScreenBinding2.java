/*
 * Wraps a screen rooted at a RelativeLayout that holds two recycler views, several linear layouts,
 * two inputs, two buttons, an icon and twelve numbered labels. Instances come only from bind,
 * called directly or through the inflate methods. bind hands back a holder only when every one of
 * its lookups succeeds, so no public field is ever null. The root is reached through getRoot or
 * its alias getRootView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

public final class RecyclerScreenBinding2 {
  /**
   * Set to the root cast in bind and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Uses the same id value that ToolbarScreenBinding looks up for itemRecycler.
   */
  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final RecyclerView gridRecycler;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView label6;

  @NonNull
  public final TextView label7;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView label8;

  @NonNull
  public final LinearLayout sideLayout;

  @NonNull
  public final TextView label9;

  @NonNull
  public final TextView label10;

  @NonNull
  public final TextView label11;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final TextView label12;

  /**
   * The constructor is private; bind is its only caller and passes only views it has already
   * null-checked.
   */
  private RecyclerScreenBinding2(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView listRecycler, @NonNull LinearLayout headerLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView captionText,
      @NonNull RecyclerView gridRecycler, @NonNull TextView label1, @NonNull TextView label2,
      @NonNull TextView label3, @NonNull EditText inputField, @NonNull TextView label4,
      @NonNull TextView label5, @NonNull ImageView iconImage, @NonNull LinearLayout footerLayout,
      @NonNull Button actionButton, @NonNull TextView label6, @NonNull TextView label7,
      @NonNull LinearLayout bottomLayout, @NonNull TextView label8,
      @NonNull LinearLayout sideLayout, @NonNull TextView label9, @NonNull TextView label10,
      @NonNull TextView label11, @NonNull Button secondButton, @NonNull EditText secondInput,
      @NonNull TextView label12) {
    this.rootView = rootView;
    this.listRecycler = listRecycler;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.gridRecycler = gridRecycler;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.inputField = inputField;
    this.label4 = label4;
    this.label5 = label5;
    this.iconImage = iconImage;
    this.footerLayout = footerLayout;
    this.actionButton = actionButton;
    this.label6 = label6;
    this.label7 = label7;
    this.bottomLayout = bottomLayout;
    this.label8 = label8;
    this.sideLayout = sideLayout;
    this.label9 = label9;
    this.label10 = label10;
    this.label11 = label11;
    this.secondButton = secondButton;
    this.secondInput = secondInput;
    this.label12 = label12;
  }

  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root stored at bind time, which is the same view bind received.
    return rootView;
  }

  /**
   * Alias for getRoot; both return the same RelativeLayout.
   */
  public RelativeLayout getRootView() {
    return getRoot();
  }

  @NonNull
  public static RecyclerScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller is responsible for putting the returned root
    // into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerScreenBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here because attachment is handled by addView below; passing the parent
    // still lets the inflater build the root's layout params.
    View root = inflater.inflate(2131558429, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here. Because bind runs
      // after addView, a failed bind leaves the view already added.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerScreenBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id already
    // set, instead of nesting an if for every view.
    missingId: {
      // Lookups go in ascending id order. If label2 and label12 were both missing, the message
      // would name label2's id, because the block is left at the first failure.
      id = 2131362163;
      // If a view is found under this id but has another type, the cast throws ClassCastException,
      // which bypasses the missing-view message.
      RecyclerView listRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listRecycler == null) {
        break missingId;
      }

      // headerLayout, titleText, subtitleText and captionText use consecutive id values, but each
      // is still checked on its own, so any one of them missing stops the bind.
      id = 2131362274;
      LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131362275;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362276;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362277;
      TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = 2131362280;
      RecyclerView gridRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (gridRecycler == null) {
        break missingId;
      }

      id = 2131362331;
      TextView label1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = 2131362335;
      TextView label2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = 2131362337;
      TextView label3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = 2131362463;
      // inputField and secondInput are both EditText under different ids; each cast holds only if
      // the layout declares an EditText or a subclass under that id.
      EditText inputField = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = 2131362820;
      TextView label4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = 2131362821;
      TextView label5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      // Uses the same id value that the drawer and image recycler bindings use for iconImage.
      id = 2131362900;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131363100;
      LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131363473;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131363489;
      TextView label6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = 2131363490;
      TextView label7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label7 == null) {
        break missingId;
      }

      id = 2131363721;
      LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131363849;
      TextView label8 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label8 == null) {
        break missingId;
      }

      id = 2131363954;
      LinearLayout sideLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sideLayout == null) {
        break missingId;
      }

      id = 2131364022;
      TextView label9 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label9 == null) {
        break missingId;
      }

      id = 2131364023;
      TextView label10 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label10 == null) {
        break missingId;
      }

      id = 2131364185;
      TextView label11 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label11 == null) {
        break missingId;
      }

      id = 2131364300;
      Button secondButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // This id and label12's id are the same values that ToolbarScreenBinding uses for inputField
      // and footerText.
      id = 2131364301;
      EditText secondInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = 2131364305;
      TextView label12 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label12 == null) {
        break missingId;
      }

      // The root cast is done only here, after all 26 lookups succeed, so a root that is not a
      // RelativeLayout throws ClassCastException only when every child exists.
      return new RecyclerScreenBinding2((RelativeLayout) rootView, listRecycler, headerLayout,
          titleText, subtitleText, captionText, gridRecycler, label1, label2, label3, inputField,
          label4, label5, iconImage, footerLayout, actionButton, label6, label7, bottomLayout,
          label8, sideLayout, label9, label10, label11, secondButton, secondInput, label12);
    }
    // getResourceName maps the failed id to its package:type/entry name; id always holds the last
    // value assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never see a holder with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

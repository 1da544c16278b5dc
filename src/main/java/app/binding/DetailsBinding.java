/*
 * Holds direct references to the child views of one inflated layout so callers can use them
 * without repeated lookups. Callers either call inflate, which inflates the layout and passes the
 * new root to bind, or pass an already inflated root to bind directly. bind finds each required
 * child by id, throws if one is absent, and only then builds the object through the private
 * constructor. Several views have two public names, a short field and a descriptive one, and the
 * constructor assigns both the same object. The root must be a LinearLayout and is also exposed as
 * container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

public final class DetailsBinding {
  /**
   * Same object as container, because bind passes the root LinearLayout for both constructor
   * arguments.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;
  public final TextView cashBonusText;

  /**
   * Not found by id: bind casts the root view itself to LinearLayout and stores it here.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout panel1;

  @NonNull
  public final LinearLayout panel2;

  @NonNull
  public final Button button;
  /**
   * Same Button as button, so a click listener set through either field replaces one set through
   * the other.
   */
  public final Button verifyButton;

  @NonNull
  public final LinearLayout panel3;
  public final LinearLayout affiliateLayout;

  @NonNull
  public final CardView card;
  public final CardView withdrawButton;

  @NonNull
  public final TextView text3;
  public final TextView winningAmountText;

  @NonNull
  public final LinearLayout panel4;
  public final LinearLayout withdrawHintLayout;

  @NonNull
  public final TextView text4;
  public final TextView addCashText;

  @NonNull
  public final TextView text5;
  public final TextView totalBalanceText;

  @NonNull
  public final ImageView image;
  public final ImageView backButton;

  @NonNull
  public final LinearLayout panel5;
  public final LinearLayout withdrawStatusLayout;

  @NonNull
  public final LinearLayout panel6;
  public final LinearLayout withdrawContainer;

  /**
   * panel7 and panel8 have no second name and are reachable only under these fields.
   */
  @NonNull
  public final LinearLayout panel7;

  @NonNull
  public final LinearLayout panel8;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;
  /**
   * Same SwipeRefreshLayout as swipeRefresh, so refreshing state set through one field is read
   * back through the other.
   */
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView text6;
  public final TextView affiliateBalanceText;

  @NonNull
  public final TextView text7;
  public final TextView withdrawStatusText;

  @NonNull
  public final LinearLayout panel9;

  @NonNull
  public final TextView text8;
  public final TextView withdrawStatusBadge;

  @NonNull
  public final TextView text9;

  @NonNull
  public final TextView text10;

  @NonNull
  public final TextView text11;

  @NonNull
  public final LinearLayout panel10;

  @NonNull
  public final TextView text12;

  @NonNull
  public final LinearLayout panel11;

  /**
   * Called only from bind, which has already rejected every null lookup. Each alias is assigned
   * after its primary field and copies that field, and all fields are final, so the two names in a
   * pair can never differ.
   */
  private DetailsBinding(@NonNull LinearLayout root, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull LinearLayout container, @NonNull LinearLayout panel1,
      @NonNull LinearLayout panel2, @NonNull Button button, @NonNull LinearLayout panel3,
      @NonNull CardView card, @NonNull TextView text3, @NonNull LinearLayout panel4,
      @NonNull TextView text4, @NonNull TextView text5, @NonNull ImageView image,
      @NonNull LinearLayout panel5, @NonNull LinearLayout panel6, @NonNull LinearLayout panel7,
      @NonNull LinearLayout panel8, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView text6, @NonNull TextView text7, @NonNull LinearLayout panel9,
      @NonNull TextView text8, @NonNull TextView text9, @NonNull TextView text10,
      @NonNull TextView text11, @NonNull LinearLayout panel10, @NonNull TextView text12,
      @NonNull LinearLayout panel11) {
    this.root = root;
    this.text1 = text1;
    this.text2 = text2;
    this.cashBonusText = this.text2;
    this.container = container;
    this.panel1 = panel1;
    this.panel2 = panel2;
    this.button = button;
    this.verifyButton = this.button;
    this.panel3 = panel3;
    this.affiliateLayout = this.panel3;
    this.card = card;
    this.withdrawButton = this.card;
    this.text3 = text3;
    this.winningAmountText = this.text3;
    this.panel4 = panel4;
    this.withdrawHintLayout = this.panel4;
    this.text4 = text4;
    this.addCashText = this.text4;
    this.text5 = text5;
    this.totalBalanceText = this.text5;
    this.image = image;
    this.backButton = this.image;
    this.panel5 = panel5;
    this.withdrawStatusLayout = this.panel5;
    this.panel6 = panel6;
    this.withdrawContainer = this.panel6;
    this.panel7 = panel7;
    this.panel8 = panel8;
    this.swipeRefresh = swipeRefresh;
    this.swipeRefreshLayout = this.swipeRefresh;
    this.text6 = text6;
    this.affiliateBalanceText = this.text6;
    this.text7 = text7;
    this.withdrawStatusText = this.text7;
    this.panel9 = panel9;
    this.text8 = text8;
    this.withdrawStatusBadge = this.text8;
    this.text9 = text9;
    this.text10 = text10;
    this.text11 = text11;
    this.panel10 = panel10;
    this.text12 = text12;
    this.panel11 = panel11;
  }

  /**
   * Returns the inflated or supplied root, which is also the container field.
   */
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Calls the three-argument inflate with no parent and no attachment, so the caller must add
   * getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static DetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Uses attachToRoot false even when attaching, because inflate would otherwise return the
    // parent instead of the layout's own root. The parent is still passed so the root's layout
    // parameters can be generated from it.
    View root = inflater.inflate(2131558465, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException before any
      // binding happens.
      parent.addView(root);
    }
    // bind checks the freshly inflated tree, so a layout that lacks any required id throws instead
    // of returning a partial binding.
    return bind(root);
  }

  @NonNull
  public static DetailsBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // Labeled block: a failed lookup breaks out with id still set to that view's id, and only then
    // does the code below the block run. A full pass returns from inside the block.
    missingId: {
      id = 2131361817;
      // The result is cast to the declared type at assignment, so a view with this id but another
      // class throws ClassCastException instead of taking the missing-view path.
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = 2131361824;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // The root itself is used as container and must be a LinearLayout. Any other root class
      // throws ClassCastException here, after only text1 and text2 have been checked.
      LinearLayout container = (LinearLayout) rootView;

      id = 2131361908;
      LinearLayout panel1 = ViewBindings.findChildViewById(rootView, id);
      if (panel1 == null) {
        break missingId;
      }

      id = 2131361909;
      LinearLayout panel2 = ViewBindings.findChildViewById(rootView, id);
      if (panel2 == null) {
        break missingId;
      }

      id = 2131361914;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131361916;
      LinearLayout panel3 = ViewBindings.findChildViewById(rootView, id);
      if (panel3 == null) {
        break missingId;
      }

      id = 2131361932;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = 2131361933;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = 2131361934;
      LinearLayout panel4 = ViewBindings.findChildViewById(rootView, id);
      if (panel4 == null) {
        break missingId;
      }

      id = 2131362371;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = 2131362378;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = 2131362900;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131363083;
      LinearLayout panel5 = ViewBindings.findChildViewById(rootView, id);
      if (panel5 == null) {
        break missingId;
      }

      id = 2131363085;
      LinearLayout panel6 = ViewBindings.findChildViewById(rootView, id);
      if (panel6 == null) {
        break missingId;
      }

      id = 2131363093;
      LinearLayout panel7 = ViewBindings.findChildViewById(rootView, id);
      if (panel7 == null) {
        break missingId;
      }

      id = 2131363098;
      LinearLayout panel8 = ViewBindings.findChildViewById(rootView, id);
      if (panel8 == null) {
        break missingId;
      }

      id = 2131363238;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = 2131363565;
      TextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = 2131363572;
      TextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      // Checked after text6 and text7 although its id is lower. When several views are missing,
      // only the first in this order is named.
      id = 2131363564;
      LinearLayout panel9 = ViewBindings.findChildViewById(rootView, id);
      if (panel9 == null) {
        break missingId;
      }

      id = 2131364015;
      TextView text8 = ViewBindings.findChildViewById(rootView, id);
      if (text8 == null) {
        break missingId;
      }

      id = 2131364024;
      TextView text9 = ViewBindings.findChildViewById(rootView, id);
      if (text9 == null) {
        break missingId;
      }

      id = 2131364053;
      TextView text10 = ViewBindings.findChildViewById(rootView, id);
      if (text10 == null) {
        break missingId;
      }

      id = 2131364061;
      TextView text11 = ViewBindings.findChildViewById(rootView, id);
      if (text11 == null) {
        break missingId;
      }

      id = 2131364183;
      LinearLayout panel10 = ViewBindings.findChildViewById(rootView, id);
      if (panel10 == null) {
        break missingId;
      }

      id = 2131364329;
      TextView text12 = ViewBindings.findChildViewById(rootView, id);
      if (text12 == null) {
        break missingId;
      }

      id = 2131364331;
      LinearLayout panel11 = ViewBindings.findChildViewById(rootView, id);
      if (panel11 == null) {
        break missingId;
      }

      // container is passed twice, as the root and as the container field, so getRoot() and
      // container return the same object.
      return new DetailsBinding(container, text1, text2, container, panel1, panel2, button,
          panel3, card, text3, panel4, text4, text5, image, panel5, panel6, panel7, panel8,
          swipeRefresh, text6, text7, panel9, text8, text9, text10, text11, panel10, text12,
          panel11);
    }
    // Runs only after a break, with id holding the failed lookup. getResourceName turns that id
    // into a readable name and throws Resources.NotFoundException if it is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the fourteen child views of the contest view layout and its root
 * LinearLayout. inflate creates the layout and hands the root to bind. bind looks each view up by
 * id and returns a complete binding, or throws a NullPointerException naming the first id it could
 * not find, so no field of a binding is ever null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torlaro.android.R;

/**
 * Binding for R.layout.activity_contest_view, the contest view screen: round header,
     dice and the contest pages.
 */
public final class MainScreenBinding {
  /**
   * The view passed to bind, cast to LinearLayout, so the layout's root must be one or the cast
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView headerCardView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView titlebarTv;

  @NonNull
  public final TextView pausedTv;

  @NonNull
  public final ImageView roundIv;

  @NonNull
  public final TextView roundTv;

  @NonNull
  public final ImageView playerIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LinearLayout diceLayout;

  @NonNull
  public final ImageView diceIv;

  @NonNull
  public final LinearLayout finalDiceLayout;

  @NonNull
  public final ImageView finalDiceIv;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private so that a binding exists only through bind, with every view already checked non-null.
   */
  private MainScreenBinding(@NonNull LinearLayout rootView, @NonNull CardView headerCardView,
      @NonNull ImageView backBtn, @NonNull TextView titlebarTv, @NonNull TextView pausedTv,
      @NonNull ImageView roundIv, @NonNull TextView roundTv, @NonNull ImageView playerIv,
      @NonNull TextView nameTv, @NonNull LinearLayout diceLayout, @NonNull ImageView diceIv,
      @NonNull LinearLayout finalDiceLayout, @NonNull ImageView finalDiceIv,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.headerCardView = headerCardView;
    this.backBtn = backBtn;
    this.titlebarTv = titlebarTv;
    this.pausedTv = pausedTv;
    this.roundIv = roundIv;
    this.roundTv = roundTv;
    this.playerIv = playerIv;
    this.nameTv = nameTv;
    this.diceLayout = diceLayout;
    this.diceIv = diceIv;
    this.finalDiceLayout = finalDiceLayout;
    this.finalDiceIv = finalDiceIv;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root itself; with true it would return
    // the parent, and bind would receive that instead.
    View root = inflater.inflate(R.layout.activity_contest_view, parent, false);
    // The root is added to the parent only after inflating, and only when the caller asks.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScreenBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the error names the first missing view.
    int id;
    // The first null breaks out of this block, and later views are not searched, so a call reports
    // one missing id even if several are absent.
    missingId: {
      // The order of lookups, header first and pager last, decides which id is reported when more
      // than one view is missing.
      id = R.id.header_card_view;
      CardView headerCardView = ViewBindings.findChildViewById(rootView, id);
      if (headerCardView == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.titlebar_tv;
      TextView titlebarTv = ViewBindings.findChildViewById(rootView, id);
      if (titlebarTv == null) {
        break missingId;
      }

      id = R.id.paused_tv;
      TextView pausedTv = ViewBindings.findChildViewById(rootView, id);
      if (pausedTv == null) {
        break missingId;
      }

      id = R.id.round_iv;
      ImageView roundIv = ViewBindings.findChildViewById(rootView, id);
      if (roundIv == null) {
        break missingId;
      }

      id = R.id.round_tv;
      TextView roundTv = ViewBindings.findChildViewById(rootView, id);
      if (roundTv == null) {
        break missingId;
      }

      id = R.id.player_iv;
      ImageView playerIv = ViewBindings.findChildViewById(rootView, id);
      if (playerIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The dice and final dice areas are separate views with their own ids, and both are
      // required.
      id = R.id.dice_layout;
      LinearLayout diceLayout = ViewBindings.findChildViewById(rootView, id);
      if (diceLayout == null) {
        break missingId;
      }

      id = R.id.dice_iv;
      ImageView diceIv = ViewBindings.findChildViewById(rootView, id);
      if (diceIv == null) {
        break missingId;
      }

      id = R.id.final_dice_layout;
      LinearLayout finalDiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (finalDiceLayout == null) {
        break missingId;
      }

      id = R.id.final_dice_iv;
      ImageView finalDiceIv = ViewBindings.findChildViewById(rootView, id);
      if (finalDiceIv == null) {
        break missingId;
      }

      // Typed as TabLayout, so a TabLayout subclass such as CustomTabLayout in the layout also
      // binds here.
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view.
      return new MainScreenBinding((LinearLayout) rootView, headerCardView, backBtn, titlebarTv,
          pausedTv, roundIv, roundTv, playerIv, nameTv, diceLayout, diceIv, finalDiceLayout,
          finalDiceIv, tabLayout, viewPager);
    }
    // Converts the numeric id to its resource name, for example one ending in id/dice_iv, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

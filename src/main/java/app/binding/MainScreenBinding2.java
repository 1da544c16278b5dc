/*
 * Binds a LinearLayout-rooted screen, including a tab layout, a view pager and a GIF view, to
 * typed fields. Either inflate overload turns a layout resource into a view tree and passes its
 * root to bind. bind looks up fifteen child views by id, in a fixed order, and hands them with the
 * root to the private constructor. The first child not found aborts binding with a
 * NullPointerException naming its id, so every returned instance has all sixteen public fields
 * set. bottomBar is not a child: it is the root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.torlaro.android.utility.CustomTabLayout;

import pl.droidsonroids.gif.GifImageView;

public final class MainScreenBinding2 {
  /**
   * Same object as bottomBar, because bind fills both from the one root view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final LinearLayout bodyContainer;

  @NonNull
  public final GifImageView loadingGif;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final CustomTabLayout tabs;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView footnote;

  /**
   * Refers to the root view, not a child, so getRoot() and bottomBar return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ViewPager pager;

  private MainScreenBinding2(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerContainer, @NonNull LinearLayout bodyContainer,
      @NonNull GifImageView loadingGif, @NonNull LinearLayout footerContainer,
      @NonNull ImageView avatar, @NonNull LinearLayout actionRow, @NonNull ImageView badge,
      @NonNull TextView caption, @NonNull ImageView thumbnail, @NonNull TextView subtitle,
      @NonNull TextView timestamp, @NonNull CustomTabLayout tabs, @NonNull RelativeLayout toolbar,
      @NonNull TextView footnote, @NonNull LinearLayout bottomBar, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.bodyContainer = bodyContainer;
    this.loadingGif = loadingGif;
    this.footerContainer = footerContainer;
    this.avatar = avatar;
    this.actionRow = actionRow;
    this.badge = badge;
    this.caption = caption;
    this.thumbnail = thumbnail;
    this.subtitle = subtitle;
    this.timestamp = timestamp;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.footnote = footnote;
    this.bottomBar = bottomBar;
    this.pager = pager;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the root gets no parent-specific layout parameters
    // when it is inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainScreenBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false because attaching is done by hand below; the parent only
    // supplies layout parameters. attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(2131558444, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScreenBinding2 bind(@NonNull View rootView) {
    // On a missing view, id still holds the id looked up last.
    int id;
    // Each step sets id, looks up that view under the root and breaks out on null. The order
    // decides which missing view gets reported, and a view of the wrong class fails with a
    // ClassCastException on assignment.
    missingId: {
      id = 2131361888;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = 2131361892;
      LinearLayout bodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (bodyContainer == null) {
        break missingId;
      }

      id = 2131362354;
      GifImageView loadingGif = ViewBindings.findChildViewById(rootView, id);
      if (loadingGif == null) {
        break missingId;
      }

      id = 2131362356;
      LinearLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = 2131362357;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131362803;
      LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
      if (actionRow == null) {
        break missingId;
      }

      id = 2131362886;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = 2131363243;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = 2131363424;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = 2131363616;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131363617;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      id = 2131363786;
      CustomTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = 2131363849;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131363922;
      TextView footnote = ViewBindings.findChildViewById(rootView, id);
      if (footnote == null) {
        break missingId;
      }

      // No lookup and no change to id here: the root doubles as bottomBar. The cast throws a
      // ClassCastException if the root is not a LinearLayout, before the missing-view path can
      // run.
      LinearLayout bottomBar = (LinearLayout) rootView;

      id = 2131364293;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // This is reached only when all fifteen lookups found a view.
      return new MainScreenBinding2((LinearLayout) rootView, headerContainer, bodyContainer,
          loadingGif, footerContainer, avatar, actionRow, badge, caption, thumbnail, subtitle,
          timestamp, tabs, toolbar, footnote, bottomBar, pager);
    }
    // Example: if footnote is found but pager is not, id holds the pager's id, since the bottomBar
    // step left id unchanged, and the message names the pager's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

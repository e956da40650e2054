/*
 * Gives the main screen typed access to its twenty-seven views. inflate loads activity_main and
 * passes the root to bind. bind resolves twenty-six children by id in a fixed order, reuses the
 * root itself as mainConstraintLayout, and stores everything in one immutable holder. The fields
 * reach the header and button ConstraintLayouts, several ImageViews, two ImageButtons, two
 * RecyclerViews, a NestedScrollView and an ads banner view. Lookup stops at the first absent view
 * and throws an error naming it. So a layout change that drops or renames any of these ids makes
 * every bind fail.
 */
package com.melmeria.ghpme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appodeal.ads.BannerView;
import com.melmeria.ghpme.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Same object as mainConstraintLayout, since bind casts the same root for both; exposed only
   * through getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constaintDailyTimers;

  @NonNull
  public final ConstraintLayout constraintButtonResin;

  @NonNull
  public final ConstraintLayout constraintButtonTransformer;

  @NonNull
  public final ConstraintLayout constraintDailyButton;

  @NonNull
  public final ConstraintLayout constraintHeader;

  @NonNull
  public final ConstraintLayout constraintSites;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView14;

  /**
   * A banner view from an ads library. It is found like the other children, so the layout must
   * contain it under main_appodeal_banner or binding fails.
   */
  @NonNull
  public final BannerView mainAppodealBanner;

  @NonNull
  public final ImageView mainBuildsButton;

  @NonNull
  public final ImageView mainCalcButton;

  /**
   * Not looked up by id: bind assigns the root itself here, so this field and getRoot() return one
   * object.
   */
  @NonNull
  public final ConstraintLayout mainConstraintLayout;

  @NonNull
  public final TextView mainGetingame;

  @NonNull
  public final ImageView mainHoyolabButton;

  @NonNull
  public final ImageView mainMapButton;

  @NonNull
  public final ImageView mainMoeButton;

  /**
   * An ImageButton, unlike the ImageView buttons above. A plain ImageView declared under
   * main_settings_button would make the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ImageButton mainSettingsButton;

  @NonNull
  public final ImageButton mainThemeButton;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ImageView parametricTimerStatus;

  @NonNull
  public final RecyclerView recyclerCodes;

  @NonNull
  public final RecyclerView recyclerEvents;

  @NonNull
  public final ImageView resinTimerStatus;

  @NonNull
  public final TextView textView;

  /**
   * Parameters follow the field order, and bind's call must keep that order. Runs of neighbouring
   * parameters share a type, so a swap among the ConstraintLayout or ImageView arguments would
   * compile but wire the wrong views.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constaintDailyTimers,
      @NonNull ConstraintLayout constraintButtonResin,
      @NonNull ConstraintLayout constraintButtonTransformer,
      @NonNull ConstraintLayout constraintDailyButton, @NonNull ConstraintLayout constraintHeader,
      @NonNull ConstraintLayout constraintSites, @NonNull ImageView imageView,
      @NonNull ImageView imageView10, @NonNull ImageView imageView11, @NonNull ImageView imageView13,
      @NonNull ImageView imageView14, @NonNull BannerView mainAppodealBanner,
      @NonNull ImageView mainBuildsButton, @NonNull ImageView mainCalcButton,
      @NonNull ConstraintLayout mainConstraintLayout, @NonNull TextView mainGetingame,
      @NonNull ImageView mainHoyolabButton, @NonNull ImageView mainMapButton,
      @NonNull ImageView mainMoeButton, @NonNull ImageButton mainSettingsButton,
      @NonNull ImageButton mainThemeButton, @NonNull NestedScrollView nestedScrollView,
      @NonNull ImageView parametricTimerStatus, @NonNull RecyclerView recyclerCodes,
      @NonNull RecyclerView recyclerEvents, @NonNull ImageView resinTimerStatus,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.constaintDailyTimers = constaintDailyTimers;
    this.constraintButtonResin = constraintButtonResin;
    this.constraintButtonTransformer = constraintButtonTransformer;
    this.constraintDailyButton = constraintDailyButton;
    this.constraintHeader = constraintHeader;
    this.constraintSites = constraintSites;
    this.imageView = imageView;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.mainAppodealBanner = mainAppodealBanner;
    this.mainBuildsButton = mainBuildsButton;
    this.mainCalcButton = mainCalcButton;
    this.mainConstraintLayout = mainConstraintLayout;
    this.mainGetingame = mainGetingame;
    this.mainHoyolabButton = mainHoyolabButton;
    this.mainMapButton = mainMapButton;
    this.mainMoeButton = mainMoeButton;
    this.mainSettingsButton = mainSettingsButton;
    this.mainThemeButton = mainThemeButton;
    this.nestedScrollView = nestedScrollView;
    this.parametricTimerStatus = parametricTimerStatus;
    this.recyclerCodes = recyclerCodes;
    this.recyclerEvents = recyclerEvents;
    this.resinTimerStatus = resinTimerStatus;
    this.textView = textView;
  }

  /**
   * Returns the root view bind received, which is also mainConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller is responsible for placing
   * getRoot() in a window or container.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation, and attaching happens separately
   * below. Passing attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in the order the fields are declared, skipping only the root. Each result is
    // cast by assignment to the local's type, so a view of the wrong class throws
    // ClassCastException instead of the missing-view error.
    missingId: {
      id = R.id.constaint_daily_timers;
      ConstraintLayout constaintDailyTimers = ViewBindings.findChildViewById(rootView, id);
      if (constaintDailyTimers == null) {
        break missingId;
      }

      id = R.id.constraint_button_resin;
      ConstraintLayout constraintButtonResin = ViewBindings.findChildViewById(rootView, id);
      if (constraintButtonResin == null) {
        break missingId;
      }

      id = R.id.constraint_button_transformer;
      ConstraintLayout constraintButtonTransformer = ViewBindings.findChildViewById(rootView, id);
      if (constraintButtonTransformer == null) {
        break missingId;
      }

      id = R.id.constraint_daily_button;
      ConstraintLayout constraintDailyButton = ViewBindings.findChildViewById(rootView, id);
      if (constraintDailyButton == null) {
        break missingId;
      }

      id = R.id.constraint_header;
      ConstraintLayout constraintHeader = ViewBindings.findChildViewById(rootView, id);
      if (constraintHeader == null) {
        break missingId;
      }

      id = R.id.constraint_sites;
      ConstraintLayout constraintSites = ViewBindings.findChildViewById(rootView, id);
      if (constraintSites == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      // The banner is bound the same way as the stock views; its presence is as mandatory as any
      // other child.
      id = R.id.main_appodeal_banner;
      BannerView mainAppodealBanner = ViewBindings.findChildViewById(rootView, id);
      if (mainAppodealBanner == null) {
        break missingId;
      }

      id = R.id.main_builds_button;
      ImageView mainBuildsButton = ViewBindings.findChildViewById(rootView, id);
      if (mainBuildsButton == null) {
        break missingId;
      }

      id = R.id.main_calc_button;
      ImageView mainCalcButton = ViewBindings.findChildViewById(rootView, id);
      if (mainCalcButton == null) {
        break missingId;
      }

      // The root is taken directly because the lookup walks only the root's children and their
      // subtrees, so the root itself is never found by id. This cast throws ClassCastException if
      // the layout root is some other ViewGroup.
      ConstraintLayout mainConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.main_getingame;
      TextView mainGetingame = ViewBindings.findChildViewById(rootView, id);
      if (mainGetingame == null) {
        break missingId;
      }

      id = R.id.main_hoyolab_button;
      ImageView mainHoyolabButton = ViewBindings.findChildViewById(rootView, id);
      if (mainHoyolabButton == null) {
        break missingId;
      }

      id = R.id.main_map_button;
      ImageView mainMapButton = ViewBindings.findChildViewById(rootView, id);
      if (mainMapButton == null) {
        break missingId;
      }

      id = R.id.main_moe_button;
      ImageView mainMoeButton = ViewBindings.findChildViewById(rootView, id);
      if (mainMoeButton == null) {
        break missingId;
      }

      // Both ImageButton lookups need the layout to declare ImageButton, or a subclass of it,
      // under these ids.
      id = R.id.main_settings_button;
      ImageButton mainSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (mainSettingsButton == null) {
        break missingId;
      }

      id = R.id.main_theme_button;
      ImageButton mainThemeButton = ViewBindings.findChildViewById(rootView, id);
      if (mainThemeButton == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.parametric_timer_status;
      ImageView parametricTimerStatus = ViewBindings.findChildViewById(rootView, id);
      if (parametricTimerStatus == null) {
        break missingId;
      }

      // The two RecyclerViews come out of the layout bare; nothing here sets an adapter or layout
      // manager on them.
      id = R.id.recycler_codes;
      RecyclerView recyclerCodes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCodes == null) {
        break missingId;
      }

      id = R.id.recycler_events;
      RecyclerView recyclerEvents = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEvents == null) {
        break missingId;
      }

      id = R.id.resin_timer_status;
      ImageView resinTimerStatus = ViewBindings.findChildViewById(rootView, id);
      if (resinTimerStatus == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only after all twenty-six lookups succeed. rootView is cast again for the private
      // root field, and both casts yield the same object, so mainConstraintLayout and getRoot()
      // never differ.
      return new ActivityMainBinding((ConstraintLayout) rootView, constaintDailyTimers,
          constraintButtonResin, constraintButtonTransformer, constraintDailyButton,
          constraintHeader, constraintSites, imageView, imageView10, imageView11, imageView13,
          imageView14, mainAppodealBanner, mainBuildsButton, mainCalcButton, mainConstraintLayout,
          mainGetingame, mainHoyolabButton, mainMapButton, mainMoeButton, mainSettingsButton,
          mainThemeButton, nestedScrollView, parametricTimerStatus, recyclerCodes, recyclerEvents,
          resinTimerStatus, textView);
    }
    // With several views missing, only the first in lookup order is named. If
    // constaint_daily_timers and textView are both absent, the message cites
    // constaint_daily_timers, and restoring it exposes textView on the next bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

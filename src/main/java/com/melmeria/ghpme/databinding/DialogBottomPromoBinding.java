/*
 * Binds the dialog_bottom_promo layout to thirteen typed child views plus its ConstraintLayout
 * root. inflate loads the layout, and bind looks each child up by id in field-declaration order
 * before building one immutable holder. The fields cover three Buttons, three RewardViews, three
 * TextViews, a nested ConstraintLayout, two ImageViews and one plain View. Any absent child makes
 * bind throw rather than return a partial holder.
 */
package com.melmeria.ghpme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmeria.ghpme.R;
import com.melmeria.ghpme.views.RewardView;

public final class DialogBottomPromoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bottomPromoButtonActivate;

  @NonNull
  public final Button bottomPromoButtonAlready;

  @NonNull
  public final Button bottomPromoButtonReactivate;

  /**
   * RewardView is a custom view. The three reward fields are separate references, found under
   * bottom_promo_reward_1 through bottom_promo_reward_3, and none may be left out of the layout.
   */
  @NonNull
  public final RewardView bottomPromoReward1;

  @NonNull
  public final RewardView bottomPromoReward2;

  @NonNull
  public final RewardView bottomPromoReward3;

  @NonNull
  public final TextView bottomPromoTextCode;

  @NonNull
  public final TextView bottomPromoTextPeriod;

  @NonNull
  public final TextView bottomPromoTextStatus;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView19;

  /**
   * Typed as plain View, so the layout may put any view class under the id view without a cast
   * failure in bind.
   */
  @NonNull
  public final View view;

  /**
   * Called only from bind after every child is found. The Buttons, RewardViews and TextViews each
   * sit side by side in the parameter list, so reordering arguments within a group compiles yet
   * swaps the views.
   */
  private DialogBottomPromoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bottomPromoButtonActivate, @NonNull Button bottomPromoButtonAlready,
      @NonNull Button bottomPromoButtonReactivate, @NonNull RewardView bottomPromoReward1,
      @NonNull RewardView bottomPromoReward2, @NonNull RewardView bottomPromoReward3,
      @NonNull TextView bottomPromoTextCode, @NonNull TextView bottomPromoTextPeriod,
      @NonNull TextView bottomPromoTextStatus, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ImageView imageView15, @NonNull ImageView imageView19, @NonNull View view) {
    this.rootView = rootView;
    this.bottomPromoButtonActivate = bottomPromoButtonActivate;
    this.bottomPromoButtonAlready = bottomPromoButtonAlready;
    this.bottomPromoButtonReactivate = bottomPromoButtonReactivate;
    this.bottomPromoReward1 = bottomPromoReward1;
    this.bottomPromoReward2 = bottomPromoReward2;
    this.bottomPromoReward3 = bottomPromoReward3;
    this.bottomPromoTextCode = bottomPromoTextCode;
    this.bottomPromoTextPeriod = bottomPromoTextPeriod;
    this.bottomPromoTextStatus = bottomPromoTextStatus;
    this.constraintLayout2 = constraintLayout2;
    this.imageView15 = imageView15;
    this.imageView19 = imageView19;
    this.view = view;
  }

  /**
   * Returns the root bind cast to ConstraintLayout; it is the view to hand to whatever displays
   * the dialog.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses the parent only for layout parameters, and addView runs only on request.
   * Callers passing attachToParent true must therefore supply a non-null parent.
   */
  @NonNull
  public static DialogBottomPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomPromoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each lookup searches the root's children and their subtrees, and its result is cast by
    // assignment to the local's type. A child found under the right id but of another class throws
    // ClassCastException rather than the missing-view error.
    missingId: {
      id = R.id.bottom_promo_button_activate;
      Button bottomPromoButtonActivate = ViewBindings.findChildViewById(rootView, id);
      if (bottomPromoButtonActivate == null) {
        break missingId;
      }

      id = R.id.bottom_promo_button_already;
      Button bottomPromoButtonAlready = ViewBindings.findChildViewById(rootView, id);
      if (bottomPromoButtonAlready == null) {
        break missingId;
      }

      id = R.id.bottom_promo_button_reactivate;
      Button bottomPromoButtonReactivate = ViewBindings.findChildViewById(rootView, id);
      if (bottomPromoButtonReactivate == null) {
        break missingId;
      }

      // All three reward lookups require RewardView or a subclass under these ids.
      id = R.id.bottom_promo_reward_1;
      RewardView bottomPromoReward1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomPromoReward1 == null) {
        break missingId;
      }

      id = R.id.bottom_promo_reward_2;
      RewardView bottomPromoReward2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomPromoReward2 == null) {
        break missingId;
      }

      id = R.id.bottom_promo_reward_3;
      RewardView bottomPromoReward3 = ViewBindings.findChildViewById(rootView, id);
      if (bottomPromoReward3 == null) {
        break missingId;
      }

      id = R.id.bottom_promo_text_code;
      TextView bottomPromoTextCode = ViewBindings.findChildViewById(rootView, id);
      if (bottomPromoTextCode == null) {
        break missingId;
      }

      id = R.id.bottom_promo_text_period;
      TextView bottomPromoTextPeriod = ViewBindings.findChildViewById(rootView, id);
      if (bottomPromoTextPeriod == null) {
        break missingId;
      }

      id = R.id.bottom_promo_text_status;
      TextView bottomPromoTextStatus = ViewBindings.findChildViewById(rootView, id);
      if (bottomPromoTextStatus == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      // This lookup cannot fail on type, since the target is View, but it still fails if no child
      // carries the id.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all thirteen children resolve. The cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new DialogBottomPromoBinding((ConstraintLayout) rootView, bottomPromoButtonActivate,
          bottomPromoButtonAlready, bottomPromoButtonReactivate, bottomPromoReward1,
          bottomPromoReward2, bottomPromoReward3, bottomPromoTextCode, bottomPromoTextPeriod,
          bottomPromoTextStatus, constraintLayout2, imageView15, imageView19, view);
    }
    // Only the first missing id in lookup order is named. If bottom_promo_button_already and
    // bottom_promo_text_code are both absent, the message cites bottom_promo_button_already.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

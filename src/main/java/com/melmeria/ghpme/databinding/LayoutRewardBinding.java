/*
 * Binds the layout_reward layout: a LinearLayout root with an ImageView and a TextView. The
 * inflate overloads create the views and pass the root to bind, and bind finds image_reward and
 * then text_quantity, throwing a NullPointerException with the resource name of the first one
 * missing.
 */
package com.melmeria.ghpme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmeria.ghpme.R;

public final class LayoutRewardBinding implements ViewBinding {
  /** 正在 {@link LayoutRewardBinding} 返回实例的根视图 */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageReward;

  @NonNull
  public final TextView textQuantity;

  private LayoutRewardBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageView imageReward,
      @NonNull TextView textQuantity) {
    this.rootView = rootView;
    this.imageReward = imageReward;
    this.textQuantity = textQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attaching to it happens below when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRewardBinding bind(@NonNull View rootView) {
    int id;
    // If both views are absent, image_reward is reported because it is looked up first.
    missingId: {
      id = R.id.image_reward;
      ImageView imageReward = ViewBindings.findChildViewById(rootView, id);
      if (imageReward == null) {
        break missingId;
      }

      id = R.id.text_quantity;
      TextView textQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textQuantity == null) {
        break missingId;
      }

      // This cast fails with ClassCastException for a root that is not a LinearLayout, after both
      // lookups have succeeded.
      return new LayoutRewardBinding((LinearLayout) rootView, imageReward, textQuantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

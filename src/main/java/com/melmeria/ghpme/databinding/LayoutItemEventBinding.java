/*
 * Binds the layout_item_event layout: a LinearLayout root, a ConstraintLayout container and two
 * TextViews. The inflate overloads create the views and hand the root to bind, and bind looks up
 * each child by ID. The first absent ID stops bind with a NullPointerException that names it, so a
 * returned binding has all three children set.
 */
package com.melmeria.ghpme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmeria.ghpme.R;

/**
 * Instances exist only through bind, because the constructor is private.
 */
public final class LayoutItemEventBinding implements ViewBinding {
  /** 正在 {@link LayoutItemEventBinding} 返回实例的根视图 */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout eventItemConstraint;

  @NonNull
  public final TextView eventItemPeriod;

  @NonNull
  public final TextView eventItemTitle;

  private LayoutItemEventBinding(
      @NonNull LinearLayout rootView,
      @NonNull ConstraintLayout eventItemConstraint,
      @NonNull TextView eventItemPeriod,
      @NonNull TextView eventItemTitle) {
    this.rootView = rootView;
    this.eventItemConstraint = eventItemConstraint;
    this.eventItemPeriod = eventItemPeriod;
    this.eventItemTitle = eventItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false so that attaching happens only in the branch below. A
    // non-null parent is needed whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemEventBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order constraint, period, title. If both text views are missing, only
    // event_item_period is reported, because it is checked first.
    missingId: {
      id = R.id.event_item_constraint;
      ConstraintLayout eventItemConstraint = ViewBindings.findChildViewById(rootView, id);
      if (eventItemConstraint == null) {
        break missingId;
      }

      id = R.id.event_item_period;
      TextView eventItemPeriod = ViewBindings.findChildViewById(rootView, id);
      if (eventItemPeriod == null) {
        break missingId;
      }

      id = R.id.event_item_title;
      TextView eventItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventItemTitle == null) {
        break missingId;
      }

      // A root whose class is not LinearLayout throws ClassCastException here, even when all three
      // children were found.
      return new LayoutItemEventBinding((LinearLayout) rootView, eventItemConstraint,
          eventItemPeriod, eventItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

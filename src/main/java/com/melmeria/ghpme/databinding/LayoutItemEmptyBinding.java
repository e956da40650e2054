/*
 * Binds the layout_item_empty layout, a LinearLayout root holding a ConstraintLayout and one
 * TextView. inflate creates the view tree and passes its root to bind, which finds both children
 * by ID or throws a NullPointerException naming the missing one.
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

public final class LayoutItemEmptyBinding implements ViewBinding {
  /** 正在 {@link LayoutItemEmptyBinding} 返回实例的根视图 */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same ID name, code_item_constraint, as the code row layout. The lookup is limited to
   * this layout's root, so the two layouts do not interfere.
   */
  @NonNull
  public final ConstraintLayout codeItemConstraint;

  @NonNull
  public final TextView emptyItemText;

  private LayoutItemEmptyBinding(
      @NonNull LinearLayout rootView,
      @NonNull ConstraintLayout codeItemConstraint,
      @NonNull TextView emptyItemText) {
    this.rootView = rootView;
    this.codeItemConstraint = codeItemConstraint;
    this.emptyItemText = emptyItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but added to it only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id left on the absent view's ID.
    missingId: {
      id = R.id.code_item_constraint;
      ConstraintLayout codeItemConstraint = ViewBindings.findChildViewById(rootView, id);
      if (codeItemConstraint == null) {
        break missingId;
      }

      id = R.id.empty_item_text;
      TextView emptyItemText = ViewBindings.findChildViewById(rootView, id);
      if (emptyItemText == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both children are found, so a wrong root class fails
      // with ClassCastException rather than the missing-ID error.
      return new LayoutItemEmptyBinding((LinearLayout) rootView, codeItemConstraint, emptyItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

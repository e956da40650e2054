/*
 * Binds one row of the layout_item_code2 layout: a LinearLayout root holding a ConstraintLayout, a
 * TextView and four ImageViews. A caller gets an instance either from inflate, which inflates the
 * layout and forwards its root to bind, or from bind on an existing root. bind checks each ID in
 * turn and throws a NullPointerException naming the first one that is absent.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmeria.ghpme.R;

/**
 * Keeps one fixed reference per child view. A row's views are found once here, so later updates
 * skip repeated ID searches.
 */
public final class LayoutItemCode2Binding implements ViewBinding {
  /** 正在 {@link LayoutItemCode2Binding} 返回实例的根视图 */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView codeItemCode;

  @NonNull
  public final ConstraintLayout codeItemConstraint;

  /**
   * The three small images are found by separate IDs, code_item_smallImage1 to
   * code_item_smallImage3, and each must be an ImageView.
   */
  @NonNull
  public final ImageView codeItemSmallImage1;

  @NonNull
  public final ImageView codeItemSmallImage2;

  @NonNull
  public final ImageView codeItemSmallImage3;

  /**
   * code_item_status is also an ImageView, looked up last, so it is reported only when every
   * earlier ID was found.
   */
  @NonNull
  public final ImageView codeItemStatus;

  /**
   * Private and reached only from bind, after all six lookups succeed.
   */
  private LayoutItemCode2Binding(
      @NonNull LinearLayout rootView,
      @NonNull TextView codeItemCode,
      @NonNull ConstraintLayout codeItemConstraint,
      @NonNull ImageView codeItemSmallImage1,
      @NonNull ImageView codeItemSmallImage2,
      @NonNull ImageView codeItemSmallImage3,
      @NonNull ImageView codeItemStatus) {
    this.rootView = rootView;
    this.codeItemCode = codeItemCode;
    this.codeItemConstraint = codeItemConstraint;
    this.codeItemSmallImage1 = codeItemSmallImage1;
    this.codeItemSmallImage2 = codeItemSmallImage2;
    this.codeItemSmallImage3 = codeItemSmallImage3;
    this.codeItemStatus = codeItemStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemCode2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCode2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater build layout params for the row root, and false defers attaching to
    // the check below. A null parent with attachToParent true makes addView fail.
    View root = inflater.inflate(R.layout.layout_item_code2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCode2Binding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID currently being looked up. A break leaves it on the missing one, and
    // the code after the block turns it into a resource name for the exception.
    missingId: {
      id = R.id.code_item_code;
      TextView codeItemCode = ViewBindings.findChildViewById(rootView, id);
      if (codeItemCode == null) {
        break missingId;
      }

      id = R.id.code_item_constraint;
      ConstraintLayout codeItemConstraint = ViewBindings.findChildViewById(rootView, id);
      if (codeItemConstraint == null) {
        break missingId;
      }

      id = R.id.code_item_smallImage1;
      ImageView codeItemSmallImage1 = ViewBindings.findChildViewById(rootView, id);
      if (codeItemSmallImage1 == null) {
        break missingId;
      }

      id = R.id.code_item_smallImage2;
      ImageView codeItemSmallImage2 = ViewBindings.findChildViewById(rootView, id);
      if (codeItemSmallImage2 == null) {
        break missingId;
      }

      id = R.id.code_item_smallImage3;
      ImageView codeItemSmallImage3 = ViewBindings.findChildViewById(rootView, id);
      if (codeItemSmallImage3 == null) {
        break missingId;
      }

      id = R.id.code_item_status;
      ImageView codeItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (codeItemStatus == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root class throws ClassCastException here,
      // after all child lookups have passed.
      return new LayoutItemCode2Binding((LinearLayout) rootView, codeItemCode, codeItemConstraint,
          codeItemSmallImage1, codeItemSmallImage2, codeItemSmallImage3, codeItemStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

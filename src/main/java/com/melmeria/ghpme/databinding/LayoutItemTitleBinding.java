/*
 * Binds the layout_item_title layout, whose ConstraintLayout root holds one TextView found by
 * text_header_title. inflate builds the views and forwards the root to bind, and bind throws a
 * NullPointerException with the resource name if that TextView is absent.
 */
package com.melmeria.ghpme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmeria.ghpme.R;

public final class LayoutItemTitleBinding implements ViewBinding {
  /** 正在 {@link LayoutItemTitleBinding} 返回实例的根视图 */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textHeaderTitle;

  private LayoutItemTitleBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull TextView textHeaderTitle) {
    this.rootView = rootView;
    this.textHeaderTitle = textHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root, and the check below attaches it instead. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemTitleBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always means text_header_title was not found.
    missingId: {
      id = R.id.text_header_title;
      TextView textHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (textHeaderTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the lookup succeeds.
      return new LayoutItemTitleBinding((ConstraintLayout) rootView, textHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

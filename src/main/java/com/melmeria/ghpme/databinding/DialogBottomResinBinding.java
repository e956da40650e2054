/*
 * Holds typed references to the views of the dialog_bottom_resin layout: a root ConstraintLayout,
 * a Button and a GenSeekBar. The inflate overloads build the view tree and pass its root to bind,
 * and callers may also call bind on a root inflated elsewhere. bind looks up each required child
 * by ID and stops with a NullPointerException at the first one it cannot find, so a returned
 * instance has every field set.
 */
package com.melmeria.ghpme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmeria.ghpme.R;
import com.melmeria.ghpme.views.GenSeekBar;

public final class DialogBottomResinBinding implements ViewBinding {
  /** 正在 {@link DialogBottomResinBinding} 返回实例的根视图 */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final GenSeekBar genSeekBar;

  private DialogBottomResinBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull Button button,
      @NonNull GenSeekBar genSeekBar) {
    this.rootView = rootView;
    this.button = button;
    this.genSeekBar = genSeekBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomResinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomResinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater so that the next step does the attaching; parent still
    // supplies the root's layout params. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_bottom_resin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomResinBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the ID that was not found, and
    // that ID is named in the exception below.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.genSeekBar;
      GenSeekBar genSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (genSeekBar == null) {
        break missingId;
      }

      return new DialogBottomResinBinding((ConstraintLayout) rootView, button, genSeekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

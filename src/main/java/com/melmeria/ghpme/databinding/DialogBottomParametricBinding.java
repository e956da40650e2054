/*
 * Binds the dialog_bottom_parametric layout: inflate loads it, and bind finds a Button and a
 * GenSeekBar beneath the ConstraintLayout root. All three are kept in an immutable holder, or bind
 * throws if either child is absent.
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

public final class DialogBottomParametricBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  /**
   * A custom view resolved by id like the stock Button. Any view of another class under genSeekBar
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final GenSeekBar genSeekBar;

  private DialogBottomParametricBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button button, @NonNull GenSeekBar genSeekBar) {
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
  public static DialogBottomParametricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the inflated root's layout parameters; attaching is explicit. A null
   * parent with attachToParent true fails at addView.
   */
  @NonNull
  public static DialogBottomParametricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_parametric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomParametricBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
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

      // Reached only when both children were found. Because button is checked first, if both are
      // missing the error names button.
      return new DialogBottomParametricBinding((ConstraintLayout) rootView, button, genSeekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the FAQ screen's layout to typed view references. inflate loads activity_faq and passes
 * the root to bind. bind looks up seven child views by id in a fixed order and stores them, with
 * the root, in one immutable holder. If any child is absent, bind throws instead of returning a
 * partial holder.
 */
package com.melmeria.ghpme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melmeria.ghpme.R;

public final class ActivityFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView faqMainText;

  @NonNull
  public final ImageView imageFaqClose;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textFaqTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the fields is ever
   * null.
   */
  private ActivityFaqBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView faqMainText,
      @NonNull ImageView imageFaqClose, @NonNull ImageView imageView12,
      @NonNull ImageView imageView8, @NonNull ScrollView scrollView,
      @NonNull TextView textFaqTitle) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.faqMainText = faqMainText;
    this.imageFaqClose = imageFaqClose;
    this.imageView12 = imageView12;
    this.imageView8 = imageView8;
    this.scrollView = scrollView;
    this.textFaqTitle = textFaqTitle;
  }

  /**
   * Returns the root that bind was given, already cast to ConstraintLayout there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root gets layout parameters suited to it.
   * Attaching is done here by hand and only on request, so parent must be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each lookup searches the root's children and their subtrees, not the root itself. The result
    // is cast to the declared type by assignment, so a view with the right id but another class
    // throws ClassCastException instead of reaching the missing-view error.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.faq_main_text;
      TextView faqMainText = ViewBindings.findChildViewById(rootView, id);
      if (faqMainText == null) {
        break missingId;
      }

      id = R.id.image_faq_close;
      ImageView imageFaqClose = ViewBindings.findChildViewById(rootView, id);
      if (imageFaqClose == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_faq_title;
      TextView textFaqTitle = ViewBindings.findChildViewById(rootView, id);
      if (textFaqTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityFaqBinding((ConstraintLayout) rootView, constraintLayout, faqMainText,
          imageFaqClose, imageView12, imageView8, scrollView, textFaqTitle);
    }
    // Only the first missing id in lookup order is reported. If both faq_main_text and
    // text_faq_title are absent, the message names faq_main_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

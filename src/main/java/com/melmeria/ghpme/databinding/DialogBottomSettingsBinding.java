/*
 * Binds the dialog_bottom_settings layout to typed fields: SwitchButton toggles, PowerSpinnerView
 * menus, image and text views, and the ConstraintLayout containers around them. The inflate
 * overloads build the view tree with LayoutInflater and hand its root to bind, and bind can also
 * be called on a root inflated elsewhere. bind walks the IDs in a fixed order and stops at the
 * first one it cannot find, reporting it through a NullPointerException, so a returned instance
 * has all fields set. The root is stored twice, as rootView and as settingsConstraintLayout.
 */
package com.melmeria.ghpme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.skydoves.powerspinner.PowerSpinnerView;
import com.melmeria.ghpme.R;

/**
 * Exposes each view of the settings sheet as a final public field. The set of views is fixed once
 * bind succeeds, and nothing in this class replaces a reference afterwards.
 */
public final class DialogBottomSettingsBinding implements ViewBinding {
  /** 正在 {@link DialogBottomSettingsBinding} 返回实例的根视图 */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView2;

  /**
   * One of the ConstraintLayout containers found under the root by its own ID. The other fields
   * ending in Constraint are found the same way, each by a separate ID.
   */
  @NonNull
  public final ConstraintLayout settingsCodeConstraint;

  /**
   * A SwitchButton from the com.kyleduo.switchbutton library. bind requires the view at
   * settings_code_switch to be of this class, and settingsDailySwitch and settingsEventSwitch
   * carry the same requirement for their IDs.
   */
  @NonNull
  public final SwitchButton settingsCodeSwitch;

  @NonNull
  public final TextView settingsCodeTitle;

  /**
   * This is not a separate child. bind assigns the root view itself here, so this field and
   * getRoot() return the same ConstraintLayout object.
   */
  @NonNull
  public final ConstraintLayout settingsConstraintLayout;

  @NonNull
  public final ConstraintLayout settingsDailyConstraint;

  @NonNull
  public final ConstraintLayout settingsDailyOffsetConstraint;

  /**
   * A PowerSpinnerView from the com.skydoves.powerspinner library, looked up by
   * settings_daily_offset_menu. settingsMapMenu is the same type and must be found under its own
   * ID.
   */
  @NonNull
  public final PowerSpinnerView settingsDailyOffsetMenu;

  @NonNull
  public final SwitchButton settingsDailySwitch;

  @NonNull
  public final TextView settingsDailyTitle;

  /**
   * Typed as plain View, so bind accepts any view class at settings_divider2. The only requirement
   * is that the ID exists under the root.
   */
  @NonNull
  public final View settingsDivider2;

  @NonNull
  public final ConstraintLayout settingsEventConstraint;

  @NonNull
  public final SwitchButton settingsEventSwitch;

  @NonNull
  public final TextView settingsEventTitle;

  @NonNull
  public final ImageView settingsFaq;

  @NonNull
  public final ConstraintLayout settingsFaqConstraint;

  @NonNull
  public final ConstraintLayout settingsMapConstraint;

  @NonNull
  public final PowerSpinnerView settingsMapMenu;

  @NonNull
  public final ConstraintLayout settingsTelegramConstraint;

  @NonNull
  public final ImageView settingsTgPushes;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView33;

  /**
   * Only bind in this class can call this private constructor, and it does so only after every
   * lookup has succeeded, so each stored argument is non-null.
   */
  private DialogBottomSettingsBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView15,
      @NonNull ImageView imageView2,
      @NonNull ConstraintLayout settingsCodeConstraint,
      @NonNull SwitchButton settingsCodeSwitch,
      @NonNull TextView settingsCodeTitle,
      @NonNull ConstraintLayout settingsConstraintLayout,
      @NonNull ConstraintLayout settingsDailyConstraint,
      @NonNull ConstraintLayout settingsDailyOffsetConstraint,
      @NonNull PowerSpinnerView settingsDailyOffsetMenu,
      @NonNull SwitchButton settingsDailySwitch,
      @NonNull TextView settingsDailyTitle,
      @NonNull View settingsDivider2,
      @NonNull ConstraintLayout settingsEventConstraint,
      @NonNull SwitchButton settingsEventSwitch,
      @NonNull TextView settingsEventTitle,
      @NonNull ImageView settingsFaq,
      @NonNull ConstraintLayout settingsFaqConstraint,
      @NonNull ConstraintLayout settingsMapConstraint,
      @NonNull PowerSpinnerView settingsMapMenu,
      @NonNull ConstraintLayout settingsTelegramConstraint,
      @NonNull ImageView settingsTgPushes,
      @NonNull TextView textView2,
      @NonNull TextView textView22,
      @NonNull TextView textView3,
      @NonNull TextView textView33) {
    this.rootView = rootView;
    this.imageView15 = imageView15;
    this.imageView2 = imageView2;
    this.settingsCodeConstraint = settingsCodeConstraint;
    this.settingsCodeSwitch = settingsCodeSwitch;
    this.settingsCodeTitle = settingsCodeTitle;
    this.settingsConstraintLayout = settingsConstraintLayout;
    this.settingsDailyConstraint = settingsDailyConstraint;
    this.settingsDailyOffsetConstraint = settingsDailyOffsetConstraint;
    this.settingsDailyOffsetMenu = settingsDailyOffsetMenu;
    this.settingsDailySwitch = settingsDailySwitch;
    this.settingsDailyTitle = settingsDailyTitle;
    this.settingsDivider2 = settingsDivider2;
    this.settingsEventConstraint = settingsEventConstraint;
    this.settingsEventSwitch = settingsEventSwitch;
    this.settingsEventTitle = settingsEventTitle;
    this.settingsFaq = settingsFaq;
    this.settingsFaqConstraint = settingsFaqConstraint;
    this.settingsMapConstraint = settingsMapConstraint;
    this.settingsMapMenu = settingsMapMenu;
    this.settingsTelegramConstraint = settingsTelegramConstraint;
    this.settingsTgPushes = settingsTgPushes;
    this.textView2 = textView2;
    this.textView22 = textView22;
    this.textView3 = textView3;
    this.textView33 = textView33;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout params and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static DialogBottomSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach the root, and attaching is done by hand just below. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_bottom_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Break target for every failed lookup. For example, if settings_daily_switch is absent, the
    // five earlier lookups succeed, id is left at R.id.settings_daily_switch, and the exception
    // message is "Missing required view with ID: " followed by that resource's full name.
    missingId: {
      id = R.id.imageView15;
      // findChildViewById returns the view cast to the declared type. If the view at this ID has
      // another class, this assignment throws ClassCastException instead of taking the missing-ID
      // path.
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.settings_code_constraint;
      ConstraintLayout settingsCodeConstraint = ViewBindings.findChildViewById(rootView, id);
      if (settingsCodeConstraint == null) {
        break missingId;
      }

      id = R.id.settings_code_switch;
      SwitchButton settingsCodeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingsCodeSwitch == null) {
        break missingId;
      }

      id = R.id.settings_code_title;
      TextView settingsCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsCodeTitle == null) {
        break missingId;
      }

      // No lookup or null check is made here; the root is cast directly. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException at this point, after the first
      // five lookups and before the rest run.
      ConstraintLayout settingsConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.settings_daily_constraint;
      ConstraintLayout settingsDailyConstraint = ViewBindings.findChildViewById(rootView, id);
      if (settingsDailyConstraint == null) {
        break missingId;
      }

      id = R.id.settings_daily_offset_constraint;
      ConstraintLayout settingsDailyOffsetConstraint = ViewBindings.findChildViewById(rootView, id);
      if (settingsDailyOffsetConstraint == null) {
        break missingId;
      }

      id = R.id.settings_daily_offset_menu;
      PowerSpinnerView settingsDailyOffsetMenu = ViewBindings.findChildViewById(rootView, id);
      if (settingsDailyOffsetMenu == null) {
        break missingId;
      }

      id = R.id.settings_daily_switch;
      SwitchButton settingsDailySwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingsDailySwitch == null) {
        break missingId;
      }

      id = R.id.settings_daily_title;
      TextView settingsDailyTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsDailyTitle == null) {
        break missingId;
      }

      // Only presence is checked for this ID, because the declared type is the base View class.
      id = R.id.settings_divider2;
      View settingsDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (settingsDivider2 == null) {
        break missingId;
      }

      id = R.id.settings_event_constraint;
      ConstraintLayout settingsEventConstraint = ViewBindings.findChildViewById(rootView, id);
      if (settingsEventConstraint == null) {
        break missingId;
      }

      id = R.id.settings_event_switch;
      SwitchButton settingsEventSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingsEventSwitch == null) {
        break missingId;
      }

      id = R.id.settings_event_title;
      TextView settingsEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsEventTitle == null) {
        break missingId;
      }

      // settings_faq is bound as an ImageView, separate from its container
      // settings_faq_constraint, which is looked up next.
      id = R.id.settings_faq;
      ImageView settingsFaq = ViewBindings.findChildViewById(rootView, id);
      if (settingsFaq == null) {
        break missingId;
      }

      id = R.id.settings_faq_constraint;
      ConstraintLayout settingsFaqConstraint = ViewBindings.findChildViewById(rootView, id);
      if (settingsFaqConstraint == null) {
        break missingId;
      }

      id = R.id.settings_map_constraint;
      ConstraintLayout settingsMapConstraint = ViewBindings.findChildViewById(rootView, id);
      if (settingsMapConstraint == null) {
        break missingId;
      }

      // Like settingsDailyOffsetMenu, this view must be a PowerSpinnerView, or the assignment
      // throws ClassCastException.
      id = R.id.settings_map_menu;
      PowerSpinnerView settingsMapMenu = ViewBindings.findChildViewById(rootView, id);
      if (settingsMapMenu == null) {
        break missingId;
      }

      id = R.id.settings_telegram_constraint;
      ConstraintLayout settingsTelegramConstraint = ViewBindings.findChildViewById(rootView, id);
      if (settingsTelegramConstraint == null) {
        break missingId;
      }

      id = R.id.settings_tg_pushes;
      ImageView settingsTgPushes = ViewBindings.findChildViewById(rootView, id);
      if (settingsTgPushes == null) {
        break missingId;
      }

      // The remaining TextViews are checked in the same order as the fields. When several IDs are
      // missing, only the first one in this order appears in the exception.
      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      // rootView is cast again here. It is the same object already held in
      // settingsConstraintLayout, so both fields share one view.
      return new DialogBottomSettingsBinding((ConstraintLayout) rootView, imageView15, imageView2,
          settingsCodeConstraint, settingsCodeSwitch, settingsCodeTitle, settingsConstraintLayout,
          settingsDailyConstraint, settingsDailyOffsetConstraint, settingsDailyOffsetMenu,
          settingsDailySwitch, settingsDailyTitle, settingsDivider2, settingsEventConstraint,
          settingsEventSwitch, settingsEventTitle, settingsFaq, settingsFaqConstraint,
          settingsMapConstraint, settingsMapMenu, settingsTelegramConstraint, settingsTgPushes,
          textView2, textView22, textView3, textView33);
    }
    // getResourceName returns the package:type/entry form of the ID, which makes the message
    // readable. If the ID has no resource entry, it throws Resources.NotFoundException instead of
    // the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

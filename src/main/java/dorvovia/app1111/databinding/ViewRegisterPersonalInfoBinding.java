/*
 * Builds a typed holder for the personal-info registration layout, either by inflating
 * R.layout.view_register_personal_info or by binding a root that is already inflated. Both inflate
 * overloads end in bind, which looks up twenty-five child views by id in a fixed order and passes
 * them, with the root, to the private constructor. If any lookup returns null, binding stops with
 * a NullPointerException that names that id, so a holder exists only when every view was found.
 * The fields are final and set once, so callers read the views straight from the holder after
 * binding.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.CustomEditText;
import dorvovia.app1111.view.CustomView.CustomResumeEditText;
import dorvovia.app1111.view.CustomView.PickerView;

/**
 * Holds the root LinearLayout and each child view that bind found. Instances come only from bind,
 * since the constructor is private and bind is its only caller.
 */
public final class ViewRegisterPersonalInfoBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field below, set once in the constructor and never null after bind returns.
   */
  @NonNull
  public final CustomEditText birthday;

  @NonNull
  public final TextView birthdayErrorText;

  @NonNull
  public final PickerView contactArea;

  @NonNull
  public final TextView educationHeader;

  @NonNull
  public final LinearLayout educationLayout;

  @NonNull
  public final PickerView educationLevelView;

  @NonNull
  public final RadioGroup educationSystemView;

  @NonNull
  public final CustomEditText email;

  @NonNull
  public final TextView emailErrorText;

  @NonNull
  public final CustomResumeEditText majorNameView;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView registerIdErrorText;

  @NonNull
  public final CustomEditText registerIdNumber;

  /**
   * Bound by its own id, apart from registerWomanButton; nothing in this class ties the two
   * buttons' checked states together.
   */
  @NonNull
  public final ToggleButton registerManButton;

  @NonNull
  public final CustomEditText registerName;

  @NonNull
  public final TextView registerNameErrorText;

  @NonNull
  public final CustomEditText registerNation;

  @NonNull
  public final RelativeLayout registerNationLayout;

  @NonNull
  public final LinearLayout registerSelectSexLayout;

  @NonNull
  public final ToggleButton registerWomanButton;

  @NonNull
  public final RadioButton schoolDaytime;

  @NonNull
  public final RadioButton schoolInservice;

  @NonNull
  public final PickerView schoolNameView;

  @NonNull
  public final RadioButton schoolNighttime;

  @NonNull
  public final TextView tvSex;

  /**
   * Stores the views exactly as bind passes them, in parameter order. Adding a view means changing
   * this parameter list, the fields and the constructor call in bind together, or the arguments
   * shift onto the wrong fields.
   */
  private ViewRegisterPersonalInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEditText birthday, @NonNull TextView birthdayErrorText,
      @NonNull PickerView contactArea, @NonNull TextView educationHeader,
      @NonNull LinearLayout educationLayout, @NonNull PickerView educationLevelView,
      @NonNull RadioGroup educationSystemView, @NonNull CustomEditText email,
      @NonNull TextView emailErrorText, @NonNull CustomResumeEditText majorNameView,
      @NonNull TextView next, @NonNull TextView registerIdErrorText,
      @NonNull CustomEditText registerIdNumber, @NonNull ToggleButton registerManButton,
      @NonNull CustomEditText registerName, @NonNull TextView registerNameErrorText,
      @NonNull CustomEditText registerNation, @NonNull RelativeLayout registerNationLayout,
      @NonNull LinearLayout registerSelectSexLayout, @NonNull ToggleButton registerWomanButton,
      @NonNull RadioButton schoolDaytime, @NonNull RadioButton schoolInservice,
      @NonNull PickerView schoolNameView, @NonNull RadioButton schoolNighttime,
      @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.birthday = birthday;
    this.birthdayErrorText = birthdayErrorText;
    this.contactArea = contactArea;
    this.educationHeader = educationHeader;
    this.educationLayout = educationLayout;
    this.educationLevelView = educationLevelView;
    this.educationSystemView = educationSystemView;
    this.email = email;
    this.emailErrorText = emailErrorText;
    this.majorNameView = majorNameView;
    this.next = next;
    this.registerIdErrorText = registerIdErrorText;
    this.registerIdNumber = registerIdNumber;
    this.registerManButton = registerManButton;
    this.registerName = registerName;
    this.registerNameErrorText = registerNameErrorText;
    this.registerNation = registerNation;
    this.registerNationLayout = registerNationLayout;
    this.registerSelectSexLayout = registerSelectSexLayout;
    this.registerWomanButton = registerWomanButton;
    this.schoolDaytime = schoolDaytime;
    this.schoolInservice = schoolInservice;
    this.schoolNameView = schoolNameView;
    this.schoolNighttime = schoolNighttime;
    this.tvSex = tvSex;
  }

  /**
   * Returns the same view that bind received, cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout_ attributes have no container to build layout params
   * from, and the view stays detached.
   */
  @NonNull
  public static ViewRegisterPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root by hand only when attachToParent is true.
   * Parent must be non-null in that case, since addView is called on it.
   */
  @NonNull
  public static ViewRegisterPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here still lets the inflater build layout params for the root from its layout
    // attributes, even though the root is not attached at this point.
    View root = inflater.inflate(R.layout.view_register_personal_info, parent, false);
    if (attachToParent) {
      // Appends root as the parent's last child before bind runs, so if bind throws, the view is
      // already in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout; otherwise the cast at the end throws
   * ClassCastException, and only after all lookups have succeeded. The lookups search the views
   * beneath the root, so the root's own id is never matched.
   */
  @NonNull
  public static ViewRegisterPersonalInfoBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, with id naming the view that was not found.
    int id;
    // Lookups run in field order and the first null wins. If both email and tvSex are missing,
    // binding stops at email, and the message names email only.
    missingId: {
      id = R.id.birthday;
      // The generic result takes its type from this assignment, so a view of another class under
      // this id throws ClassCastException here instead of reaching the null check.
      CustomEditText birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.birthday_error_text;
      TextView birthdayErrorText = ViewBindings.findChildViewById(rootView, id);
      if (birthdayErrorText == null) {
        break missingId;
      }

      id = R.id.contact_area;
      PickerView contactArea = ViewBindings.findChildViewById(rootView, id);
      if (contactArea == null) {
        break missingId;
      }

      id = R.id.education_header;
      TextView educationHeader = ViewBindings.findChildViewById(rootView, id);
      if (educationHeader == null) {
        break missingId;
      }

      id = R.id.education_layout;
      LinearLayout educationLayout = ViewBindings.findChildViewById(rootView, id);
      if (educationLayout == null) {
        break missingId;
      }

      id = R.id.education_level_view;
      PickerView educationLevelView = ViewBindings.findChildViewById(rootView, id);
      if (educationLevelView == null) {
        break missingId;
      }

      id = R.id.education_system_view;
      RadioGroup educationSystemView = ViewBindings.findChildViewById(rootView, id);
      if (educationSystemView == null) {
        break missingId;
      }

      id = R.id.email;
      CustomEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_error_text;
      TextView emailErrorText = ViewBindings.findChildViewById(rootView, id);
      if (emailErrorText == null) {
        break missingId;
      }

      id = R.id.major_name_view;
      CustomResumeEditText majorNameView = ViewBindings.findChildViewById(rootView, id);
      if (majorNameView == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.register_id_error_text;
      TextView registerIdErrorText = ViewBindings.findChildViewById(rootView, id);
      if (registerIdErrorText == null) {
        break missingId;
      }

      id = R.id.register_id_number;
      CustomEditText registerIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (registerIdNumber == null) {
        break missingId;
      }

      id = R.id.register_man_button;
      ToggleButton registerManButton = ViewBindings.findChildViewById(rootView, id);
      if (registerManButton == null) {
        break missingId;
      }

      id = R.id.register_name;
      CustomEditText registerName = ViewBindings.findChildViewById(rootView, id);
      if (registerName == null) {
        break missingId;
      }

      id = R.id.register_name_error_text;
      TextView registerNameErrorText = ViewBindings.findChildViewById(rootView, id);
      if (registerNameErrorText == null) {
        break missingId;
      }

      id = R.id.register_nation;
      CustomEditText registerNation = ViewBindings.findChildViewById(rootView, id);
      if (registerNation == null) {
        break missingId;
      }

      id = R.id.register_nation_layout;
      RelativeLayout registerNationLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerNationLayout == null) {
        break missingId;
      }

      id = R.id.register_select_sex_layout;
      LinearLayout registerSelectSexLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerSelectSexLayout == null) {
        break missingId;
      }

      id = R.id.register_woman_button;
      ToggleButton registerWomanButton = ViewBindings.findChildViewById(rootView, id);
      if (registerWomanButton == null) {
        break missingId;
      }

      id = R.id.school_daytime;
      RadioButton schoolDaytime = ViewBindings.findChildViewById(rootView, id);
      if (schoolDaytime == null) {
        break missingId;
      }

      id = R.id.school_inservice;
      RadioButton schoolInservice = ViewBindings.findChildViewById(rootView, id);
      if (schoolInservice == null) {
        break missingId;
      }

      id = R.id.school_name_view;
      PickerView schoolNameView = ViewBindings.findChildViewById(rootView, id);
      if (schoolNameView == null) {
        break missingId;
      }

      id = R.id.school_nighttime;
      RadioButton schoolNighttime = ViewBindings.findChildViewById(rootView, id);
      if (schoolNighttime == null) {
        break missingId;
      }

      // This id name is camel case, unlike the ids above, and is referenced as it stands in R.
      id = R.id.tvSex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups returned non-null views. The cast is the one
      // place where the root's own type is checked.
      return new ViewRegisterPersonalInfoBinding((LinearLayout) rootView, birthday,
          birthdayErrorText, contactArea, educationHeader, educationLayout, educationLevelView,
          educationSystemView, email, emailErrorText, majorNameView, next, registerIdErrorText,
          registerIdNumber, registerManButton, registerName, registerNameErrorText, registerNation,
          registerNationLayout, registerSelectSexLayout, registerWomanButton, schoolDaytime,
          schoolInservice, schoolNameView, schoolNighttime, tvSex);
    }
    // Reached only through a break, with id holding the lookup that failed. getResourceName
    // returns the package:type/entry form, so a missing birthday view gives a name ending in
    // id/birthday.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported through NullPointerException, and its message carries the full
    // resource name for the failing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

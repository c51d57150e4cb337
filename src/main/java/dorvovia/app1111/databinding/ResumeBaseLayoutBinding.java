/*
 * Binds the resume_base_layout view tree to an object that holds its ConstraintLayout root, one
 * nested binding and many required child views in public final fields. inflate creates the tree
 * from the layout and calls bind. bind looks each id up beneath the root in the order written, and
 * the first id not found ends the process with a NullPointerException that names it. The
 * bottom_layout child is handled differently: the view found there is passed to
 * ViewResumeEditBottomLayoutBinding.bind, which runs before any later id here is checked. A
 * returned binding therefore has every field set, so callers read and update views through the
 * fields without null checks.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.CustomImageView;
import dorvovia.app1111.view.CustomView.CustomResumeEditText;
import dorvovia.app1111.view.CustomView.PickerView;

/**
 * Binding for resume_base_layout, whose root is a ConstraintLayout.
 */
public final class ResumeBaseLayoutBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot(), which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a view but a binding object built from the view found under bottom_layout. Views inside
   * that included layout are reached through its fields, not through this class.
   */
  @NonNull
  public final ViewResumeEditBottomLayoutBinding bottomLayout;

  /**
   * CustomResumeEditText is an app view class. bind needs a view of that class or a subclass under
   * contact_address, otherwise the assignment from the lookup throws ClassCastException. The same
   * holds for every field typed with an app class.
   */
  @NonNull
  public final CustomResumeEditText contactAddress;

  /**
   * PickerView is an app view class bound by id like the rest; nothing here configures it beyond
   * finding it.
   */
  @NonNull
  public final PickerView contactArea;

  @NonNull
  public final CustomResumeEditText emailEdittext;

  @NonNull
  public final ImageView icRed;

  @NonNull
  public final TextView inputCar;

  @NonNull
  public final TextView inputCarlicense;

  /**
   * A platform EditText, unlike the CustomResumeEditText fields, so only standard EditText methods
   * apply. Area and number are separate fields with separate ids.
   */
  @NonNull
  public final EditText inputContactLocalcallsArea;

  @NonNull
  public final EditText inputContactLocalcallsNumber;

  @NonNull
  public final TextView inputMybirthday;

  @NonNull
  public final TextView inputMyname;

  @NonNull
  public final TextView inputMysex;

  @NonNull
  public final TextView inputOtherStatus;

  @NonNull
  public final TextView inputSoldierStatus;

  /**
   * itemBirthdayhint and tvBirthdayhint are distinct views under distinct ids, one a LinearLayout
   * and one a TextView; the same holds for itemSexhint and tvSexhint.
   */
  @NonNull
  public final LinearLayout itemBirthdayhint;

  @NonNull
  public final LinearLayout itemCar;

  @NonNull
  public final LinearLayout itemCarlicense;

  @NonNull
  public final LinearLayout itemSexhint;

  @NonNull
  public final LinearLayout itemSoldier;

  @NonNull
  public final RelativeLayout layoutResumeBirthday;

  @NonNull
  public final CustomResumeEditText layoutResumeContacttime;

  @NonNull
  public final CustomResumeEditText layoutResumeHeight;

  @NonNull
  public final RelativeLayout layoutResumeName;

  @NonNull
  public final LinearLayout layoutResumeOther;

  @NonNull
  public final CustomResumeEditText layoutResumeOthercontact;

  @NonNull
  public final CustomResumeEditText layoutResumeWeight;

  /**
   * bind requires this view to exist even when it is not shown. Hiding it has to go through its
   * visibility, since removing it from the layout makes bind throw.
   */
  @NonNull
  public final TextView localcallErrText;

  @NonNull
  public final RelativeLayout localcallsLayout;

  @NonNull
  public final RadioButton married;

  /**
   * A RadioGroup keeps at most one of its RadioButton children checked. married, unmarried and
   * notprivided are bound separately, and whether they are children of this group is set by the
   * layout, not checked here.
   */
  @NonNull
  public final RadioGroup marryGroup;

  @NonNull
  public final TextView memberName;

  @NonNull
  public final TextView memberNumber;

  /**
   * Typed as the app's CustomImageView; bind requires it like any other view, so a layout variant
   * without member_photo cannot be bound.
   */
  @NonNull
  public final CustomImageView memberPhoto;

  @NonNull
  public final RadioButton notprivided;

  @NonNull
  public final TextView optionItemHeader;

  /**
   * Typed as plain View, so only generic View methods such as setVisibility apply. bind still
   * requires it, so dropping it from the layout makes bind throw.
   */
  @NonNull
  public final View personalLine12;

  @NonNull
  public final View personalLine4;

  @NonNull
  public final CustomResumeEditText phoneEdittext;

  @NonNull
  public final TextView requiredItemHeader;

  /**
   * The id title is sought only beneath this layout's root, so the same id used in other layouts
   * does not clash with it.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView titleInternshiptime;

  @NonNull
  public final TextView tvBaseBirthday;

  @NonNull
  public final TextView tvBaseMarry;

  @NonNull
  public final TextView tvBaseName;

  @NonNull
  public final TextView tvBaseOther;

  @NonNull
  public final TextView tvBaseSex;

  @NonNull
  public final TextView tvBirthdayhint;

  @NonNull
  public final TextView tvCar;

  @NonNull
  public final TextView tvContactLocalcalls;

  @NonNull
  public final TextView tvDriver;

  @NonNull
  public final TextView tvNameReviewHint;

  @NonNull
  public final TextView tvSexhint;

  @NonNull
  public final RadioButton unmarried;

  private ResumeBaseLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewResumeEditBottomLayoutBinding bottomLayout,
      @NonNull CustomResumeEditText contactAddress, @NonNull PickerView contactArea,
      @NonNull CustomResumeEditText emailEdittext, @NonNull ImageView icRed,
      @NonNull TextView inputCar, @NonNull TextView inputCarlicense,
      @NonNull EditText inputContactLocalcallsArea, @NonNull EditText inputContactLocalcallsNumber,
      @NonNull TextView inputMybirthday, @NonNull TextView inputMyname,
      @NonNull TextView inputMysex, @NonNull TextView inputOtherStatus,
      @NonNull TextView inputSoldierStatus, @NonNull LinearLayout itemBirthdayhint,
      @NonNull LinearLayout itemCar, @NonNull LinearLayout itemCarlicense,
      @NonNull LinearLayout itemSexhint, @NonNull LinearLayout itemSoldier,
      @NonNull RelativeLayout layoutResumeBirthday,
      @NonNull CustomResumeEditText layoutResumeContacttime,
      @NonNull CustomResumeEditText layoutResumeHeight, @NonNull RelativeLayout layoutResumeName,
      @NonNull LinearLayout layoutResumeOther,
      @NonNull CustomResumeEditText layoutResumeOthercontact,
      @NonNull CustomResumeEditText layoutResumeWeight, @NonNull TextView localcallErrText,
      @NonNull RelativeLayout localcallsLayout, @NonNull RadioButton married,
      @NonNull RadioGroup marryGroup, @NonNull TextView memberName, @NonNull TextView memberNumber,
      @NonNull CustomImageView memberPhoto, @NonNull RadioButton notprivided,
      @NonNull TextView optionItemHeader, @NonNull View personalLine12, @NonNull View personalLine4,
      @NonNull CustomResumeEditText phoneEdittext, @NonNull TextView requiredItemHeader,
      @NonNull TextView title, @NonNull ImageView titleBack, @NonNull TextView titleInternshiptime,
      @NonNull TextView tvBaseBirthday, @NonNull TextView tvBaseMarry, @NonNull TextView tvBaseName,
      @NonNull TextView tvBaseOther, @NonNull TextView tvBaseSex, @NonNull TextView tvBirthdayhint,
      @NonNull TextView tvCar, @NonNull TextView tvContactLocalcalls, @NonNull TextView tvDriver,
      @NonNull TextView tvNameReviewHint, @NonNull TextView tvSexhint,
      @NonNull RadioButton unmarried) {
    // Only stores the references passed in; no view is created or changed here.
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.contactAddress = contactAddress;
    this.contactArea = contactArea;
    this.emailEdittext = emailEdittext;
    this.icRed = icRed;
    this.inputCar = inputCar;
    this.inputCarlicense = inputCarlicense;
    this.inputContactLocalcallsArea = inputContactLocalcallsArea;
    this.inputContactLocalcallsNumber = inputContactLocalcallsNumber;
    this.inputMybirthday = inputMybirthday;
    this.inputMyname = inputMyname;
    this.inputMysex = inputMysex;
    this.inputOtherStatus = inputOtherStatus;
    this.inputSoldierStatus = inputSoldierStatus;
    this.itemBirthdayhint = itemBirthdayhint;
    this.itemCar = itemCar;
    this.itemCarlicense = itemCarlicense;
    this.itemSexhint = itemSexhint;
    this.itemSoldier = itemSoldier;
    this.layoutResumeBirthday = layoutResumeBirthday;
    this.layoutResumeContacttime = layoutResumeContacttime;
    this.layoutResumeHeight = layoutResumeHeight;
    this.layoutResumeName = layoutResumeName;
    this.layoutResumeOther = layoutResumeOther;
    this.layoutResumeOthercontact = layoutResumeOthercontact;
    this.layoutResumeWeight = layoutResumeWeight;
    this.localcallErrText = localcallErrText;
    this.localcallsLayout = localcallsLayout;
    this.married = married;
    this.marryGroup = marryGroup;
    this.memberName = memberName;
    this.memberNumber = memberNumber;
    this.memberPhoto = memberPhoto;
    this.notprivided = notprivided;
    this.optionItemHeader = optionItemHeader;
    this.personalLine12 = personalLine12;
    this.personalLine4 = personalLine4;
    this.phoneEdittext = phoneEdittext;
    this.requiredItemHeader = requiredItemHeader;
    this.title = title;
    this.titleBack = titleBack;
    this.titleInternshiptime = titleInternshiptime;
    this.tvBaseBirthday = tvBaseBirthday;
    this.tvBaseMarry = tvBaseMarry;
    this.tvBaseName = tvBaseName;
    this.tvBaseOther = tvBaseOther;
    this.tvBaseSex = tvBaseSex;
    this.tvBirthdayhint = tvBirthdayhint;
    this.tvCar = tvCar;
    this.tvContactLocalcalls = tvContactLocalcalls;
    this.tvDriver = tvDriver;
    this.tvNameReviewHint = tvNameReviewHint;
    this.tvSexhint = tvSexhint;
    this.unmarried = unmarried;
  }

  /**
   * Narrows the View return type declared by ViewBinding to ConstraintLayout, so callers can use
   * ConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResumeBaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no container supplies layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params suited to parent.
    // The inflater then returns the layout's own root rather than parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.resume_base_layout, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception is thrown with the
    // root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ResumeBaseLayoutBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the error
    // path below.
    missingId: {
      id = R.id.bottom_layout;
      // Fetched as plain View because it is only handed on to the nested binding's bind.
      View bottomLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutRoot == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from the nested bind surfaces before
      // ids later in this list are checked.
      ViewResumeEditBottomLayoutBinding bottomLayout = ViewResumeEditBottomLayoutBinding.bind(bottomLayoutRoot);

      id = R.id.contact_address;
      CustomResumeEditText contactAddress = ViewBindings.findChildViewById(rootView, id);
      if (contactAddress == null) {
        break missingId;
      }

      id = R.id.contact_area;
      PickerView contactArea = ViewBindings.findChildViewById(rootView, id);
      if (contactArea == null) {
        break missingId;
      }

      id = R.id.email_edittext;
      CustomResumeEditText emailEdittext = ViewBindings.findChildViewById(rootView, id);
      if (emailEdittext == null) {
        break missingId;
      }

      id = R.id.ic_red;
      ImageView icRed = ViewBindings.findChildViewById(rootView, id);
      if (icRed == null) {
        break missingId;
      }

      // The car, carlicense and soldier inputs are typed as TextView, so only TextView methods are
      // available on them without a cast. Their wrappers itemCar, itemCarlicense and itemSoldier
      // are bound separately below.
      id = R.id.input_car;
      TextView inputCar = ViewBindings.findChildViewById(rootView, id);
      if (inputCar == null) {
        break missingId;
      }

      id = R.id.input_carlicense;
      TextView inputCarlicense = ViewBindings.findChildViewById(rootView, id);
      if (inputCarlicense == null) {
        break missingId;
      }

      // The area and number inputs sit under separate ids. A layout missing either one fails
      // binding, with area reported first if both are absent.
      id = R.id.input_contact_localcalls_area;
      EditText inputContactLocalcallsArea = ViewBindings.findChildViewById(rootView, id);
      if (inputContactLocalcallsArea == null) {
        break missingId;
      }

      id = R.id.input_contact_localcalls_number;
      EditText inputContactLocalcallsNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputContactLocalcallsNumber == null) {
        break missingId;
      }

      id = R.id.input_mybirthday;
      TextView inputMybirthday = ViewBindings.findChildViewById(rootView, id);
      if (inputMybirthday == null) {
        break missingId;
      }

      id = R.id.input_myname;
      TextView inputMyname = ViewBindings.findChildViewById(rootView, id);
      if (inputMyname == null) {
        break missingId;
      }

      id = R.id.input_mysex;
      TextView inputMysex = ViewBindings.findChildViewById(rootView, id);
      if (inputMysex == null) {
        break missingId;
      }

      id = R.id.input_other_status;
      TextView inputOtherStatus = ViewBindings.findChildViewById(rootView, id);
      if (inputOtherStatus == null) {
        break missingId;
      }

      id = R.id.input_soldier_status;
      TextView inputSoldierStatus = ViewBindings.findChildViewById(rootView, id);
      if (inputSoldierStatus == null) {
        break missingId;
      }

      id = R.id.item_birthdayhint;
      LinearLayout itemBirthdayhint = ViewBindings.findChildViewById(rootView, id);
      if (itemBirthdayhint == null) {
        break missingId;
      }

      id = R.id.item_car;
      LinearLayout itemCar = ViewBindings.findChildViewById(rootView, id);
      if (itemCar == null) {
        break missingId;
      }

      id = R.id.item_carlicense;
      LinearLayout itemCarlicense = ViewBindings.findChildViewById(rootView, id);
      if (itemCarlicense == null) {
        break missingId;
      }

      id = R.id.item_sexhint;
      LinearLayout itemSexhint = ViewBindings.findChildViewById(rootView, id);
      if (itemSexhint == null) {
        break missingId;
      }

      id = R.id.item_soldier;
      LinearLayout itemSoldier = ViewBindings.findChildViewById(rootView, id);
      if (itemSoldier == null) {
        break missingId;
      }

      // layout_resume_birthday is a RelativeLayout, while contacttime, height, othercontact and
      // weight are CustomResumeEditText. The field type, not the id prefix, fixes what class the
      // layout must use.
      id = R.id.layout_resume_birthday;
      RelativeLayout layoutResumeBirthday = ViewBindings.findChildViewById(rootView, id);
      if (layoutResumeBirthday == null) {
        break missingId;
      }

      id = R.id.layout_resume_contacttime;
      CustomResumeEditText layoutResumeContacttime = ViewBindings.findChildViewById(rootView, id);
      if (layoutResumeContacttime == null) {
        break missingId;
      }

      id = R.id.layout_resume_height;
      CustomResumeEditText layoutResumeHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutResumeHeight == null) {
        break missingId;
      }

      id = R.id.layout_resume_name;
      RelativeLayout layoutResumeName = ViewBindings.findChildViewById(rootView, id);
      if (layoutResumeName == null) {
        break missingId;
      }

      id = R.id.layout_resume_other;
      LinearLayout layoutResumeOther = ViewBindings.findChildViewById(rootView, id);
      if (layoutResumeOther == null) {
        break missingId;
      }

      id = R.id.layout_resume_othercontact;
      CustomResumeEditText layoutResumeOthercontact = ViewBindings.findChildViewById(rootView, id);
      if (layoutResumeOthercontact == null) {
        break missingId;
      }

      id = R.id.layout_resume_weight;
      CustomResumeEditText layoutResumeWeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutResumeWeight == null) {
        break missingId;
      }

      id = R.id.localcall_err_text;
      TextView localcallErrText = ViewBindings.findChildViewById(rootView, id);
      if (localcallErrText == null) {
        break missingId;
      }

      id = R.id.localcalls_layout;
      RelativeLayout localcallsLayout = ViewBindings.findChildViewById(rootView, id);
      if (localcallsLayout == null) {
        break missingId;
      }

      // married, marry_group, notprivided and unmarried are each found by their own id beneath
      // rootView; the lookups do not check how the buttons and the group are nested.
      id = R.id.married;
      RadioButton married = ViewBindings.findChildViewById(rootView, id);
      if (married == null) {
        break missingId;
      }

      id = R.id.marry_group;
      RadioGroup marryGroup = ViewBindings.findChildViewById(rootView, id);
      if (marryGroup == null) {
        break missingId;
      }

      id = R.id.member_name;
      TextView memberName = ViewBindings.findChildViewById(rootView, id);
      if (memberName == null) {
        break missingId;
      }

      id = R.id.member_number;
      TextView memberNumber = ViewBindings.findChildViewById(rootView, id);
      if (memberNumber == null) {
        break missingId;
      }

      id = R.id.member_photo;
      CustomImageView memberPhoto = ViewBindings.findChildViewById(rootView, id);
      if (memberPhoto == null) {
        break missingId;
      }

      id = R.id.notprivided;
      RadioButton notprivided = ViewBindings.findChildViewById(rootView, id);
      if (notprivided == null) {
        break missingId;
      }

      id = R.id.option_item_header;
      TextView optionItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (optionItemHeader == null) {
        break missingId;
      }

      // The lookups run in the order written, with personal_line12 before personal_line4. Order
      // only decides which id a failure reports when several are missing.
      id = R.id.personal_line12;
      View personalLine12 = ViewBindings.findChildViewById(rootView, id);
      if (personalLine12 == null) {
        break missingId;
      }

      id = R.id.personal_line4;
      View personalLine4 = ViewBindings.findChildViewById(rootView, id);
      if (personalLine4 == null) {
        break missingId;
      }

      id = R.id.phone_edittext;
      CustomResumeEditText phoneEdittext = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdittext == null) {
        break missingId;
      }

      id = R.id.required_item_header;
      TextView requiredItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (requiredItemHeader == null) {
        break missingId;
      }

      // If the view under title is not a TextView or subclass, the assignment throws
      // ClassCastException instead of reaching the missing-id path.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_internshiptime;
      TextView titleInternshiptime = ViewBindings.findChildViewById(rootView, id);
      if (titleInternshiptime == null) {
        break missingId;
      }

      id = R.id.tv_base_birthday;
      TextView tvBaseBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseBirthday == null) {
        break missingId;
      }

      id = R.id.tv_base_marry;
      TextView tvBaseMarry = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseMarry == null) {
        break missingId;
      }

      id = R.id.tv_base_name;
      TextView tvBaseName = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseName == null) {
        break missingId;
      }

      id = R.id.tv_base_other;
      TextView tvBaseOther = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseOther == null) {
        break missingId;
      }

      id = R.id.tv_base_sex;
      TextView tvBaseSex = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseSex == null) {
        break missingId;
      }

      id = R.id.tv_birthdayhint;
      TextView tvBirthdayhint = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayhint == null) {
        break missingId;
      }

      id = R.id.tv_car;
      TextView tvCar = ViewBindings.findChildViewById(rootView, id);
      if (tvCar == null) {
        break missingId;
      }

      id = R.id.tv_contact_localcalls;
      TextView tvContactLocalcalls = ViewBindings.findChildViewById(rootView, id);
      if (tvContactLocalcalls == null) {
        break missingId;
      }

      id = R.id.tv_driver;
      TextView tvDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvDriver == null) {
        break missingId;
      }

      id = R.id.tv_name_review_hint;
      TextView tvNameReviewHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNameReviewHint == null) {
        break missingId;
      }

      id = R.id.tv_sexhint;
      TextView tvSexhint = ViewBindings.findChildViewById(rootView, id);
      if (tvSexhint == null) {
        break missingId;
      }

      id = R.id.unmarried;
      RadioButton unmarried = ViewBindings.findChildViewById(rootView, id);
      if (unmarried == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, and the cast throws ClassCastException if
      // rootView is not a ConstraintLayout. Arguments must follow the constructor's parameter
      // order exactly: many share a type, so a swap would still compile but bind the wrong views.
      return new ResumeBaseLayoutBinding((ConstraintLayout) rootView, bottomLayout,
          contactAddress, contactArea, emailEdittext, icRed, inputCar, inputCarlicense,
          inputContactLocalcallsArea, inputContactLocalcallsNumber, inputMybirthday, inputMyname,
          inputMysex, inputOtherStatus, inputSoldierStatus, itemBirthdayhint, itemCar,
          itemCarlicense, itemSexhint, itemSoldier, layoutResumeBirthday, layoutResumeContacttime,
          layoutResumeHeight, layoutResumeName, layoutResumeOther, layoutResumeOthercontact,
          layoutResumeWeight, localcallErrText, localcallsLayout, married, marryGroup, memberName,
          memberNumber, memberPhoto, notprivided, optionItemHeader, personalLine12, personalLine4,
          phoneEdittext, requiredItemHeader, title, titleBack, titleInternshiptime,
          tvBaseBirthday, tvBaseMarry, tvBaseName, tvBaseOther, tvBaseSex, tvBirthdayhint, tvCar,
          tvContactLocalcalls, tvDriver, tvNameReviewHint, tvSexhint, unmarried);
    }
    // Resolved only on failure, giving a name such as dorvovia.app1111:id/ic_red rather than the
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind never hands back a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

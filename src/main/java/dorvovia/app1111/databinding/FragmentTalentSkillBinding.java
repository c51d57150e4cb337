/*
 * Binds the fragment_talent_skill layout, the largest here with twenty-four child references,
 * including a nested binding for an included bottom section. inflate builds the view tree and
 * calls bind. bind first resolves the bottom_layout subtree and wraps it with
 * ViewResumeEditBottomLayoutBinding.bind, then looks up the remaining twenty-three views in field
 * order. Only when every lookup succeeds does it pass all references to the private constructor.
 * Otherwise it throws a NullPointerException naming the first missing id, so a constructed binding
 * never holds a null field.
 */
package dorvovia.app1111.databinding;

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
import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.CustomResumeEditText;

/**
 * Binding for fragment_talent_skill, whose root is a ConstraintLayout.
 */
public final class FragmentTalentSkillBinding implements ViewBinding {
  /**
   * Private root that getRoot returns, cast from the view bind received, so it must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding object rather than a View. Its own fields give access to the views
   * inside the bottom_layout subtree.
   */
  @NonNull
  public final ViewResumeEditBottomLayoutBinding bottomLayout;

  @NonNull
  public final TextView inputChtinput;

  @NonNull
  public final TextView inputComputer;

  @NonNull
  public final TextView inputEngkey;

  @NonNull
  public final TextView inputLicense;

  @NonNull
  public final TextView inputWorkSkill;

  /**
   * One of four ConstraintLayout fields found by id within the tree. bind's assignment makes the
   * layout's view under item_chtinput required to be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout itemChtinput;

  @NonNull
  public final ConstraintLayout itemComputerskill;

  @NonNull
  public final ConstraintLayout itemEngkey;

  @NonNull
  public final ConstraintLayout itemLicense;

  @NonNull
  public final TextView otherkeyContextCount;

  @NonNull
  public final TextView otherlicenseContextCount;

  @NonNull
  public final TextView otherworkContextCount;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView titleChtinput;

  @NonNull
  public final TextView titleEngkey;

  /**
   * Typed as the app's CustomResumeEditText. As with the other two fields of this type, the view
   * found under its id must be that class or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CustomResumeEditText titleOtherkey;

  @NonNull
  public final CustomResumeEditText titleOtherlicense;

  @NonNull
  public final CustomResumeEditText titleOtherworkSkill;

  @NonNull
  public final TextView titleSkill;

  @NonNull
  public final TextView tvLicense;

  @NonNull
  public final TextView tvWorkSkill;

  @NonNull
  public final ConstraintLayout workSkill;

  /**
   * Takes the nested binding and twenty-three views in the same order that bind resolves them.
   * Only bind calls it, after every check has passed.
   */
  private FragmentTalentSkillBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewResumeEditBottomLayoutBinding bottomLayout, @NonNull TextView inputChtinput,
      @NonNull TextView inputComputer, @NonNull TextView inputEngkey,
      @NonNull TextView inputLicense, @NonNull TextView inputWorkSkill,
      @NonNull ConstraintLayout itemChtinput, @NonNull ConstraintLayout itemComputerskill,
      @NonNull ConstraintLayout itemEngkey, @NonNull ConstraintLayout itemLicense,
      @NonNull TextView otherkeyContextCount, @NonNull TextView otherlicenseContextCount,
      @NonNull TextView otherworkContextCount, @NonNull TextView title,
      @NonNull ImageView titleBack, @NonNull TextView titleChtinput, @NonNull TextView titleEngkey,
      @NonNull CustomResumeEditText titleOtherkey, @NonNull CustomResumeEditText titleOtherlicense,
      @NonNull CustomResumeEditText titleOtherworkSkill, @NonNull TextView titleSkill,
      @NonNull TextView tvLicense, @NonNull TextView tvWorkSkill,
      @NonNull ConstraintLayout workSkill) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.inputChtinput = inputChtinput;
    this.inputComputer = inputComputer;
    this.inputEngkey = inputEngkey;
    this.inputLicense = inputLicense;
    this.inputWorkSkill = inputWorkSkill;
    this.itemChtinput = itemChtinput;
    this.itemComputerskill = itemComputerskill;
    this.itemEngkey = itemEngkey;
    this.itemLicense = itemLicense;
    this.otherkeyContextCount = otherkeyContextCount;
    this.otherlicenseContextCount = otherlicenseContextCount;
    this.otherworkContextCount = otherworkContextCount;
    this.title = title;
    this.titleBack = titleBack;
    this.titleChtinput = titleChtinput;
    this.titleEngkey = titleEngkey;
    this.titleOtherkey = titleOtherkey;
    this.titleOtherlicense = titleOtherlicense;
    this.titleOtherworkSkill = titleOtherworkSkill;
    this.titleSkill = titleSkill;
    this.tvLicense = tvLicense;
    this.tvWorkSkill = tvWorkSkill;
    this.workSkill = workSkill;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTalentSkillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTalentSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView so the inflater only uses parent to create layout
    // params. attachToParent set to true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_talent_skill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTalentSkillBinding bind(@NonNull View rootView) {
    int id;
    // Every branch below records its id before the lookup, so the error path after the block can
    // report exactly which of the twenty-four ids was absent.
    missingId: {
      id = R.id.bottom_layout;
      // Fetched as a plain View because only its root is needed here. Its typed children are
      // resolved by the nested binding's bind on the next step.
      View bottomLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutRoot == null) {
        break missingId;
      }
      // Runs before any of the other lookups, so any failure raised inside the nested bind happens
      // before this layout's own views are checked.
      ViewResumeEditBottomLayoutBinding bottomLayout = ViewResumeEditBottomLayoutBinding.bind(bottomLayoutRoot);

      // From here on, each view is looked up in the same order as the constructor's parameters.
      // For example, if input_license is missing, lookups for the bottom layout and three inputs
      // succeed, and id ends at R.id.input_license.
      id = R.id.input_chtinput;
      TextView inputChtinput = ViewBindings.findChildViewById(rootView, id);
      if (inputChtinput == null) {
        break missingId;
      }

      id = R.id.input_computer;
      TextView inputComputer = ViewBindings.findChildViewById(rootView, id);
      if (inputComputer == null) {
        break missingId;
      }

      id = R.id.input_engkey;
      TextView inputEngkey = ViewBindings.findChildViewById(rootView, id);
      if (inputEngkey == null) {
        break missingId;
      }

      id = R.id.input_license;
      TextView inputLicense = ViewBindings.findChildViewById(rootView, id);
      if (inputLicense == null) {
        break missingId;
      }

      id = R.id.input_work_skill;
      TextView inputWorkSkill = ViewBindings.findChildViewById(rootView, id);
      if (inputWorkSkill == null) {
        break missingId;
      }

      id = R.id.item_chtinput;
      ConstraintLayout itemChtinput = ViewBindings.findChildViewById(rootView, id);
      if (itemChtinput == null) {
        break missingId;
      }

      id = R.id.item_computerskill;
      ConstraintLayout itemComputerskill = ViewBindings.findChildViewById(rootView, id);
      if (itemComputerskill == null) {
        break missingId;
      }

      id = R.id.item_engkey;
      ConstraintLayout itemEngkey = ViewBindings.findChildViewById(rootView, id);
      if (itemEngkey == null) {
        break missingId;
      }

      id = R.id.item_license;
      ConstraintLayout itemLicense = ViewBindings.findChildViewById(rootView, id);
      if (itemLicense == null) {
        break missingId;
      }

      id = R.id.otherkey_context_count;
      TextView otherkeyContextCount = ViewBindings.findChildViewById(rootView, id);
      if (otherkeyContextCount == null) {
        break missingId;
      }

      id = R.id.otherlicense_context_count;
      TextView otherlicenseContextCount = ViewBindings.findChildViewById(rootView, id);
      if (otherlicenseContextCount == null) {
        break missingId;
      }

      id = R.id.otherwork_context_count;
      TextView otherworkContextCount = ViewBindings.findChildViewById(rootView, id);
      if (otherworkContextCount == null) {
        break missingId;
      }

      // R.id.title is the same constant used by other bindings in this package. The search is
      // confined to rootView, so only the view in this tree is found.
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

      id = R.id.title_chtinput;
      TextView titleChtinput = ViewBindings.findChildViewById(rootView, id);
      if (titleChtinput == null) {
        break missingId;
      }

      id = R.id.title_engkey;
      TextView titleEngkey = ViewBindings.findChildViewById(rootView, id);
      if (titleEngkey == null) {
        break missingId;
      }

      id = R.id.title_otherkey;
      CustomResumeEditText titleOtherkey = ViewBindings.findChildViewById(rootView, id);
      if (titleOtherkey == null) {
        break missingId;
      }

      id = R.id.title_otherlicense;
      CustomResumeEditText titleOtherlicense = ViewBindings.findChildViewById(rootView, id);
      if (titleOtherlicense == null) {
        break missingId;
      }

      id = R.id.title_otherwork_skill;
      CustomResumeEditText titleOtherworkSkill = ViewBindings.findChildViewById(rootView, id);
      if (titleOtherworkSkill == null) {
        break missingId;
      }

      id = R.id.title_skill;
      TextView titleSkill = ViewBindings.findChildViewById(rootView, id);
      if (titleSkill == null) {
        break missingId;
      }

      id = R.id.tv_license;
      TextView tvLicense = ViewBindings.findChildViewById(rootView, id);
      if (tvLicense == null) {
        break missingId;
      }

      id = R.id.tv_work_skill;
      TextView tvWorkSkill = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkSkill == null) {
        break missingId;
      }

      id = R.id.work_skill;
      ConstraintLayout workSkill = ViewBindings.findChildViewById(rootView, id);
      if (workSkill == null) {
        break missingId;
      }

      // Reached only after all twenty-four references are non-null. The cast of rootView is the
      // last step that can fail.
      return new FragmentTalentSkillBinding((ConstraintLayout) rootView, bottomLayout,
          inputChtinput, inputComputer, inputEngkey, inputLicense, inputWorkSkill, itemChtinput,
          itemComputerskill, itemEngkey, itemLicense, otherkeyContextCount,
          otherlicenseContextCount, otherworkContextCount, title, titleBack, titleChtinput,
          titleEngkey, titleOtherkey, titleOtherlicense, titleOtherworkSkill, titleSkill,
          tvLicense, tvWorkSkill, workSkill);
    }
    // Converts the recorded id to its resource name in package:type/entry form for the exception
    // message. For example, a missing work_skill would be named in the message rather than shown
    // as an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

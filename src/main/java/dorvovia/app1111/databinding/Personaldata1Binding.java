/*
 * Binds the views of the personal-data layout (marriage toggles, name, sex, birthday, height,
 * weight, service and other rows, dividers and hint rows) to typed final fields in one pass.
 * Callers either inflate the layout through one of the two inflate methods or hand an existing
 * view to bind. Both paths end in bind, which looks up every required id under the root and fails
 * on the first one it cannot find. Once built, the object only holds references; it never looks
 * views up again, so each field stays the same object for the life of the binding.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

/**
 * Instances exist only through bind, so every field below is known to be non-null once an instance
 * is returned.
 */
public final class Personaldata1Binding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts the view it is given to LinearLayout,
   * so the layout's top element has to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three marriage toggles are independent references; nothing in this class links their
   * checked states, so any one-of-three behaviour has to be applied by whoever uses the binding.
   */
  @NonNull
  public final ToggleButton btnMarried;

  @NonNull
  public final ToggleButton btnNotprivided;

  @NonNull
  public final ToggleButton btnUnmarried;

  @NonNull
  public final TextView inputMybirthday;

  /**
   * Height and weight are the only input fields typed as EditText; the other input fields are
   * exposed as TextView, so callers get editable-text methods only on these two without casting.
   */
  @NonNull
  public final EditText inputMyheight;

  @NonNull
  public final TextView inputMyname;

  @NonNull
  public final TextView inputMysex;

  @NonNull
  public final EditText inputMyweight;

  @NonNull
  public final TextView inputOtherStatus;

  @NonNull
  public final TextView inputRetiredday;

  @NonNull
  public final TextView inputSoldierStatus;

  /**
   * The two hint rows are held as their LinearLayout containers, separate from the TextViews
   * tvBirthdayhint and tvSexhint, so a caller can show or hide a whole row without touching its
   * text.
   */
  @NonNull
  public final LinearLayout itemBirthdayhint;

  @NonNull
  public final LinearLayout itemSexhint;

  @NonNull
  public final RelativeLayout itemSoldier;

  @NonNull
  public final ImageView ivOtherMore;

  @NonNull
  public final RelativeLayout layoutResumeBirthday;

  @NonNull
  public final RelativeLayout layoutResumeHeight;

  @NonNull
  public final RelativeLayout layoutResumeMarry;

  @NonNull
  public final RelativeLayout layoutResumeName;

  @NonNull
  public final RelativeLayout layoutResumeOther;

  @NonNull
  public final RelativeLayout layoutResumeSex;

  @NonNull
  public final RelativeLayout layoutResumeWeight;

  @NonNull
  public final RelativeLayout layoutSoldierEnddate;

  /**
   * Divider views are kept as plain View because only generic view methods are available through
   * them; the fields follow sorted name order, which is why personalLine10 sits between
   * personalLine1 and personalLine2.
   */
  @NonNull
  public final View personalLine1;

  @NonNull
  public final View personalLine10;

  @NonNull
  public final View personalLine2;

  @NonNull
  public final View personalLine3;

  @NonNull
  public final View personalLine4;

  @NonNull
  public final View personalLine5;

  @NonNull
  public final View personalLine6;

  @NonNull
  public final View personalLine7;

  @NonNull
  public final View personalLine8;

  /**
   * Label TextViews (title and tvBase fields) sit alongside the input fields above; each pair is
   * matched only by its name, since no code here ties them together.
   */
  @NonNull
  public final TextView titleInternshiptime;

  @NonNull
  public final TextView tvBaseBirthday;

  @NonNull
  public final TextView tvBaseHeight;

  @NonNull
  public final TextView tvBaseMarry;

  @NonNull
  public final TextView tvBaseName;

  @NonNull
  public final TextView tvBaseOther;

  @NonNull
  public final TextView tvBaseSex;

  @NonNull
  public final TextView tvBaseSoldierEnddate;

  @NonNull
  public final TextView tvBaseWeight;

  @NonNull
  public final TextView tvBirthdayhint;

  @NonNull
  public final TextView tvSexhint;

  /**
   * Private, so bind is the only way to build an instance; it receives views that have already
   * been checked for null and only copies them into fields.
   */
  private Personaldata1Binding(@NonNull LinearLayout rootView, @NonNull ToggleButton btnMarried,
      @NonNull ToggleButton btnNotprivided, @NonNull ToggleButton btnUnmarried,
      @NonNull TextView inputMybirthday, @NonNull EditText inputMyheight,
      @NonNull TextView inputMyname, @NonNull TextView inputMysex, @NonNull EditText inputMyweight,
      @NonNull TextView inputOtherStatus, @NonNull TextView inputRetiredday,
      @NonNull TextView inputSoldierStatus, @NonNull LinearLayout itemBirthdayhint,
      @NonNull LinearLayout itemSexhint, @NonNull RelativeLayout itemSoldier,
      @NonNull ImageView ivOtherMore, @NonNull RelativeLayout layoutResumeBirthday,
      @NonNull RelativeLayout layoutResumeHeight, @NonNull RelativeLayout layoutResumeMarry,
      @NonNull RelativeLayout layoutResumeName, @NonNull RelativeLayout layoutResumeOther,
      @NonNull RelativeLayout layoutResumeSex, @NonNull RelativeLayout layoutResumeWeight,
      @NonNull RelativeLayout layoutSoldierEnddate, @NonNull View personalLine1,
      @NonNull View personalLine10, @NonNull View personalLine2, @NonNull View personalLine3,
      @NonNull View personalLine4, @NonNull View personalLine5, @NonNull View personalLine6,
      @NonNull View personalLine7, @NonNull View personalLine8,
      @NonNull TextView titleInternshiptime, @NonNull TextView tvBaseBirthday,
      @NonNull TextView tvBaseHeight, @NonNull TextView tvBaseMarry, @NonNull TextView tvBaseName,
      @NonNull TextView tvBaseOther, @NonNull TextView tvBaseSex,
      @NonNull TextView tvBaseSoldierEnddate, @NonNull TextView tvBaseWeight,
      @NonNull TextView tvBirthdayhint, @NonNull TextView tvSexhint) {
    // All fields are final, so a binding cannot be pointed at a different view tree after it is
    // built; a new layout needs a new binding.
    this.rootView = rootView;
    this.btnMarried = btnMarried;
    this.btnNotprivided = btnNotprivided;
    this.btnUnmarried = btnUnmarried;
    this.inputMybirthday = inputMybirthday;
    this.inputMyheight = inputMyheight;
    this.inputMyname = inputMyname;
    this.inputMysex = inputMysex;
    this.inputMyweight = inputMyweight;
    this.inputOtherStatus = inputOtherStatus;
    this.inputRetiredday = inputRetiredday;
    this.inputSoldierStatus = inputSoldierStatus;
    this.itemBirthdayhint = itemBirthdayhint;
    this.itemSexhint = itemSexhint;
    this.itemSoldier = itemSoldier;
    this.ivOtherMore = ivOtherMore;
    this.layoutResumeBirthday = layoutResumeBirthday;
    this.layoutResumeHeight = layoutResumeHeight;
    this.layoutResumeMarry = layoutResumeMarry;
    this.layoutResumeName = layoutResumeName;
    this.layoutResumeOther = layoutResumeOther;
    this.layoutResumeSex = layoutResumeSex;
    this.layoutResumeWeight = layoutResumeWeight;
    this.layoutSoldierEnddate = layoutSoldierEnddate;
    this.personalLine1 = personalLine1;
    this.personalLine10 = personalLine10;
    this.personalLine2 = personalLine2;
    this.personalLine3 = personalLine3;
    this.personalLine4 = personalLine4;
    this.personalLine5 = personalLine5;
    this.personalLine6 = personalLine6;
    this.personalLine7 = personalLine7;
    this.personalLine8 = personalLine8;
    this.titleInternshiptime = titleInternshiptime;
    this.tvBaseBirthday = tvBaseBirthday;
    this.tvBaseHeight = tvBaseHeight;
    this.tvBaseMarry = tvBaseMarry;
    this.tvBaseName = tvBaseName;
    this.tvBaseOther = tvBaseOther;
    this.tvBaseSex = tvBaseSex;
    this.tvBaseSoldierEnddate = tvBaseSoldierEnddate;
    this.tvBaseWeight = tvBaseWeight;
    this.tvBirthdayhint = tvBirthdayhint;
    this.tvSexhint = tvSexhint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind, not a copy or a new lookup.
    return rootView;
  }

  @NonNull
  public static Personaldata1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the layout's own root layout parameters are not resolved
    // against any parent; use the three-argument form when the view is going into a known
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Personaldata1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false even when attaching, because LayoutInflater returns
    // the parent rather than the inflated view when asked to attach; passing false keeps root as
    // the layout's own top view, which bind needs to cast to LinearLayout.
    View root = inflater.inflate(R.layout.personaldata_1, parent, false);
    // Attaching is done by hand after inflation; the parent is still given to inflate so the root
    // gets layout parameters suited to that container. With attachToParent true, parent must not
    // be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated tree goes through the same checks as a view supplied from elsewhere, so both
    // entry points fail the same way on a missing id.
    return bind(root);
  }

  /**
   * Looks up each required id under rootView in a fixed order, stores the results in locals and
   * builds the binding only if every lookup succeeds; otherwise it throws naming the id that
   * failed.
   */
  @NonNull
  public static Personaldata1Binding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so when a break leaves the block it still
    // names the view that was not found.
    int id;
    // Labelled block used as a single exit for every failed lookup: any break jumps past the
    // return straight to the error at the end of the method.
    missingId: {
      // Lookups run in the same order as the fields, and only the first missing id is reported.
      // For example, if btn_married is found but btn_notprivided is not, id equals
      // R.id.btn_notprivided at the break, so the message names btn_notprivided even if later ids
      // are missing as well.
      id = R.id.btn_married;
      // findChildViewById is generic, so the declared local type decides the cast; a view that
      // exists under the id but has another class fails with ClassCastException here instead of
      // reaching the null check.
      ToggleButton btnMarried = ViewBindings.findChildViewById(rootView, id);
      if (btnMarried == null) {
        break missingId;
      }

      id = R.id.btn_notprivided;
      ToggleButton btnNotprivided = ViewBindings.findChildViewById(rootView, id);
      if (btnNotprivided == null) {
        break missingId;
      }

      id = R.id.btn_unmarried;
      ToggleButton btnUnmarried = ViewBindings.findChildViewById(rootView, id);
      if (btnUnmarried == null) {
        break missingId;
      }

      id = R.id.input_mybirthday;
      TextView inputMybirthday = ViewBindings.findChildViewById(rootView, id);
      if (inputMybirthday == null) {
        break missingId;
      }

      id = R.id.input_myheight;
      EditText inputMyheight = ViewBindings.findChildViewById(rootView, id);
      if (inputMyheight == null) {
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

      id = R.id.input_myweight;
      EditText inputMyweight = ViewBindings.findChildViewById(rootView, id);
      if (inputMyweight == null) {
        break missingId;
      }

      id = R.id.input_other_status;
      TextView inputOtherStatus = ViewBindings.findChildViewById(rootView, id);
      if (inputOtherStatus == null) {
        break missingId;
      }

      id = R.id.input_retiredday;
      TextView inputRetiredday = ViewBindings.findChildViewById(rootView, id);
      if (inputRetiredday == null) {
        break missingId;
      }

      id = R.id.input_soldier_status;
      TextView inputSoldierStatus = ViewBindings.findChildViewById(rootView, id);
      if (inputSoldierStatus == null) {
        break missingId;
      }

      // Container lookups are checked like any other view: a layout variant without the hint rows
      // or the soldier row fails binding as a whole, not just for that row.
      id = R.id.item_birthdayhint;
      LinearLayout itemBirthdayhint = ViewBindings.findChildViewById(rootView, id);
      if (itemBirthdayhint == null) {
        break missingId;
      }

      id = R.id.item_sexhint;
      LinearLayout itemSexhint = ViewBindings.findChildViewById(rootView, id);
      if (itemSexhint == null) {
        break missingId;
      }

      id = R.id.item_soldier;
      RelativeLayout itemSoldier = ViewBindings.findChildViewById(rootView, id);
      if (itemSoldier == null) {
        break missingId;
      }

      id = R.id.iv_other_more;
      ImageView ivOtherMore = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherMore == null) {
        break missingId;
      }

      id = R.id.layout_resume_birthday;
      RelativeLayout layoutResumeBirthday = ViewBindings.findChildViewById(rootView, id);
      if (layoutResumeBirthday == null) {
        break missingId;
      }

      id = R.id.layout_resume_height;
      RelativeLayout layoutResumeHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutResumeHeight == null) {
        break missingId;
      }

      id = R.id.layout_resume_marry;
      RelativeLayout layoutResumeMarry = ViewBindings.findChildViewById(rootView, id);
      if (layoutResumeMarry == null) {
        break missingId;
      }

      id = R.id.layout_resume_name;
      RelativeLayout layoutResumeName = ViewBindings.findChildViewById(rootView, id);
      if (layoutResumeName == null) {
        break missingId;
      }

      id = R.id.layout_resume_other;
      RelativeLayout layoutResumeOther = ViewBindings.findChildViewById(rootView, id);
      if (layoutResumeOther == null) {
        break missingId;
      }

      id = R.id.layout_resume_sex;
      RelativeLayout layoutResumeSex = ViewBindings.findChildViewById(rootView, id);
      if (layoutResumeSex == null) {
        break missingId;
      }

      id = R.id.layout_resume_weight;
      RelativeLayout layoutResumeWeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutResumeWeight == null) {
        break missingId;
      }

      id = R.id.layout_soldier_enddate;
      RelativeLayout layoutSoldierEnddate = ViewBindings.findChildViewById(rootView, id);
      if (layoutSoldierEnddate == null) {
        break missingId;
      }

      // The divider lookups use the broad View type, so any view class with these ids passes; only
      // their presence is required.
      id = R.id.personal_line1;
      View personalLine1 = ViewBindings.findChildViewById(rootView, id);
      if (personalLine1 == null) {
        break missingId;
      }

      id = R.id.personal_line10;
      View personalLine10 = ViewBindings.findChildViewById(rootView, id);
      if (personalLine10 == null) {
        break missingId;
      }

      id = R.id.personal_line2;
      View personalLine2 = ViewBindings.findChildViewById(rootView, id);
      if (personalLine2 == null) {
        break missingId;
      }

      id = R.id.personal_line3;
      View personalLine3 = ViewBindings.findChildViewById(rootView, id);
      if (personalLine3 == null) {
        break missingId;
      }

      id = R.id.personal_line4;
      View personalLine4 = ViewBindings.findChildViewById(rootView, id);
      if (personalLine4 == null) {
        break missingId;
      }

      id = R.id.personal_line5;
      View personalLine5 = ViewBindings.findChildViewById(rootView, id);
      if (personalLine5 == null) {
        break missingId;
      }

      id = R.id.personal_line6;
      View personalLine6 = ViewBindings.findChildViewById(rootView, id);
      if (personalLine6 == null) {
        break missingId;
      }

      id = R.id.personal_line7;
      View personalLine7 = ViewBindings.findChildViewById(rootView, id);
      if (personalLine7 == null) {
        break missingId;
      }

      id = R.id.personal_line8;
      View personalLine8 = ViewBindings.findChildViewById(rootView, id);
      if (personalLine8 == null) {
        break missingId;
      }

      // From here on, every lookup is a TextView label or hint; the order stays alphabetical by
      // field name, which decides which id is reported when several are missing.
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

      id = R.id.tv_base_height;
      TextView tvBaseHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseHeight == null) {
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

      id = R.id.tv_base_soldier_enddate;
      TextView tvBaseSoldierEnddate = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseSoldierEnddate == null) {
        break missingId;
      }

      id = R.id.tv_base_weight;
      TextView tvBaseWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseWeight == null) {
        break missingId;
      }

      id = R.id.tv_birthdayhint;
      TextView tvBirthdayhint = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayhint == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means all the lookups succeeded.
      id = R.id.tv_sexhint;
      TextView tvSexhint = ViewBindings.findChildViewById(rootView, id);
      if (tvSexhint == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only after every child is found, so a wrong
      // root type is reported as a ClassCastException only when no id is missing.
      return new Personaldata1Binding((LinearLayout) rootView, btnMarried, btnNotprivided,
          btnUnmarried, inputMybirthday, inputMyheight, inputMyname, inputMysex, inputMyweight,
          inputOtherStatus, inputRetiredday, inputSoldierStatus, itemBirthdayhint, itemSexhint,
          itemSoldier, ivOtherMore, layoutResumeBirthday, layoutResumeHeight, layoutResumeMarry,
          layoutResumeName, layoutResumeOther, layoutResumeSex, layoutResumeWeight,
          layoutSoldierEnddate, personalLine1, personalLine10, personalLine2, personalLine3,
          personalLine4, personalLine5, personalLine6, personalLine7, personalLine8,
          titleInternshiptime, tvBaseBirthday, tvBaseHeight, tvBaseMarry, tvBaseName, tvBaseOther,
          tvBaseSex, tvBaseSoldierEnddate, tvBaseWeight, tvBirthdayhint, tvSexhint);
    }
    // Turns the numeric id into its full resource name in the form package:type/entry, for example
    // dorvovia.app1111:id/tv_sexhint when the last lookup fails, so the message is readable
    // without looking up the number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partly filled binding; a layout
    // that drops or renames any of these ids fails at bind time and not later at first use of the
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_resume_edit_salarypay layout, exposing thirty-six typed child views plus the
 * LinearLayout root as final public fields. Both inflate overloads funnel into bind. bind looks up
 * every child by ID in the same order the fields are declared, and stops at the first one absent,
 * throwing with that resource name. Only when all thirty-six are present does the private
 * constructor run. Because no field may be null, a layout that drops any of these IDs cannot be
 * bound at all, even if the screen never touches that view.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.newResume.ResumeTitleBar;

public final class ViewResumeEditSalarypayBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the view passed to bind after a cast, so it is the same object
   * the caller inflated or supplied.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as Button, so the layout must declare Button or a subclass at btn_monthsalary and
   * btn_yearsalary, or the lookup fails with ClassCastException.
   */
  @NonNull
  public final Button btnMonthsalary;

  @NonNull
  public final Button btnYearsalary;

  @NonNull
  public final LinearLayout groupButton;

  /**
   * Bound like the input and title views, so it must be present in the XML regardless of its
   * visibility at runtime.
   */
  @NonNull
  public final TextView hintYearsalary;

  /**
   * The input fields are typed TextView, so if the layout declares a subclass such as EditText at
   * these IDs, only TextView methods are reachable without a cast by the caller.
   */
  @NonNull
  public final TextView inputExtrabonus;

  @NonNull
  public final TextView inputSafesalary;

  @NonNull
  public final TextView inputSalary;

  @NonNull
  public final TextView inputSalaryMonth;

  @NonNull
  public final TextView inputSalaryother;

  @NonNull
  public final TextView inputSalaryyear;

  /**
   * The item fields and most layout fields are RelativeLayout, while layoutMonth, layoutOther and
   * layoutYear are LinearLayout. Each field type must stay compatible with the class the XML uses
   * at that ID, or the cast on lookup fails.
   */
  @NonNull
  public final RelativeLayout itemSalaryMonth;

  @NonNull
  public final RelativeLayout itemSalaryOther;

  @NonNull
  public final RelativeLayout itemSalaryYear;

  @NonNull
  public final ImageView ivSalaryotherMore;

  @NonNull
  public final RelativeLayout layoutExtrabonus;

  @NonNull
  public final LinearLayout layoutMonth;

  @NonNull
  public final LinearLayout layoutOther;

  @NonNull
  public final RelativeLayout layoutSafesalary;

  @NonNull
  public final RelativeLayout layoutSalary;

  @NonNull
  public final RelativeLayout layoutWorksalary;

  @NonNull
  public final LinearLayout layoutYear;

  /**
   * The seven salarypayLine views are bound as plain View, so any view class is accepted at those
   * IDs.
   */
  @NonNull
  public final View salarypayLine1;

  @NonNull
  public final View salarypayLine2;

  @NonNull
  public final View salarypayLine3;

  @NonNull
  public final View salarypayLine4;

  @NonNull
  public final View salarypayLine5;

  @NonNull
  public final View salarypayLine6;

  @NonNull
  public final View salarypayLine7;

  @NonNull
  public final TextView titleExtrabonus;

  @NonNull
  public final TextView titleSafesalary;

  @NonNull
  public final TextView titleSalary;

  @NonNull
  public final TextView titleSalaryMonth;

  @NonNull
  public final TextView titleSalaryother;

  @NonNull
  public final TextView titleSalaryyear;

  @NonNull
  public final TextView titleWorksalary;

  /**
   * Typed as the app's ResumeTitleBar, the only non-framework view class in this binding; the
   * layout must use this class or a subclass at titlebar_salarypay.
   */
  @NonNull
  public final ResumeTitleBar titlebarSalarypay;

  /**
   * Private so the only way to get an instance is through bind, which supplies all thirty-seven
   * arguments after checking the thirty-six children for null.
   */
  private ViewResumeEditSalarypayBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnMonthsalary, @NonNull Button btnYearsalary,
      @NonNull LinearLayout groupButton, @NonNull TextView hintYearsalary,
      @NonNull TextView inputExtrabonus, @NonNull TextView inputSafesalary,
      @NonNull TextView inputSalary, @NonNull TextView inputSalaryMonth,
      @NonNull TextView inputSalaryother, @NonNull TextView inputSalaryyear,
      @NonNull RelativeLayout itemSalaryMonth, @NonNull RelativeLayout itemSalaryOther,
      @NonNull RelativeLayout itemSalaryYear, @NonNull ImageView ivSalaryotherMore,
      @NonNull RelativeLayout layoutExtrabonus, @NonNull LinearLayout layoutMonth,
      @NonNull LinearLayout layoutOther, @NonNull RelativeLayout layoutSafesalary,
      @NonNull RelativeLayout layoutSalary, @NonNull RelativeLayout layoutWorksalary,
      @NonNull LinearLayout layoutYear, @NonNull View salarypayLine1,
      @NonNull View salarypayLine2, @NonNull View salarypayLine3, @NonNull View salarypayLine4,
      @NonNull View salarypayLine5, @NonNull View salarypayLine6, @NonNull View salarypayLine7,
      @NonNull TextView titleExtrabonus, @NonNull TextView titleSafesalary,
      @NonNull TextView titleSalary, @NonNull TextView titleSalaryMonth,
      @NonNull TextView titleSalaryother, @NonNull TextView titleSalaryyear,
      @NonNull TextView titleWorksalary, @NonNull ResumeTitleBar titlebarSalarypay) {
    this.rootView = rootView;
    this.btnMonthsalary = btnMonthsalary;
    this.btnYearsalary = btnYearsalary;
    this.groupButton = groupButton;
    this.hintYearsalary = hintYearsalary;
    this.inputExtrabonus = inputExtrabonus;
    this.inputSafesalary = inputSafesalary;
    this.inputSalary = inputSalary;
    this.inputSalaryMonth = inputSalaryMonth;
    this.inputSalaryother = inputSalaryother;
    this.inputSalaryyear = inputSalaryyear;
    this.itemSalaryMonth = itemSalaryMonth;
    this.itemSalaryOther = itemSalaryOther;
    this.itemSalaryYear = itemSalaryYear;
    this.ivSalaryotherMore = ivSalaryotherMore;
    this.layoutExtrabonus = layoutExtrabonus;
    this.layoutMonth = layoutMonth;
    this.layoutOther = layoutOther;
    this.layoutSafesalary = layoutSafesalary;
    this.layoutSalary = layoutSalary;
    this.layoutWorksalary = layoutWorksalary;
    this.layoutYear = layoutYear;
    this.salarypayLine1 = salarypayLine1;
    this.salarypayLine2 = salarypayLine2;
    this.salarypayLine3 = salarypayLine3;
    this.salarypayLine4 = salarypayLine4;
    this.salarypayLine5 = salarypayLine5;
    this.salarypayLine6 = salarypayLine6;
    this.salarypayLine7 = salarypayLine7;
    this.titleExtrabonus = titleExtrabonus;
    this.titleSafesalary = titleSafesalary;
    this.titleSalary = titleSalary;
    this.titleSalaryMonth = titleSalaryMonth;
    this.titleSalaryother = titleSalaryother;
    this.titleSalaryyear = titleSalaryyear;
    this.titleWorksalary = titleWorksalary;
    this.titlebarSalarypay = titlebarSalarypay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResumeEditSalarypayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so root layout attributes that depend on a parent's LayoutParams
    // are not applied until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewResumeEditSalarypayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false even when the caller asks to attach, so inflate returns the
    // layout root rather than parent, and the adding is done separately below.
    View root = inflater.inflate(R.layout.view_resume_edit_salarypay, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when attaching and an ID is missing, the exception is thrown
    // with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ViewResumeEditSalarypayBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last assigned value survives the break and names
    // the view that was not found.
    int id;
    // Each step sets id, searches rootView's descendants and breaks out on null. For example, if
    // salarypay_line4 is absent, the first twenty-four lookups succeed, id ends as
    // R.id.salarypay_line4, and control skips to the throw.
    missingId: {
      id = R.id.btn_monthsalary;
      Button btnMonthsalary = ViewBindings.findChildViewById(rootView, id);
      if (btnMonthsalary == null) {
        break missingId;
      }

      id = R.id.btn_yearsalary;
      Button btnYearsalary = ViewBindings.findChildViewById(rootView, id);
      if (btnYearsalary == null) {
        break missingId;
      }

      id = R.id.group_button;
      LinearLayout groupButton = ViewBindings.findChildViewById(rootView, id);
      if (groupButton == null) {
        break missingId;
      }

      id = R.id.hint_yearsalary;
      TextView hintYearsalary = ViewBindings.findChildViewById(rootView, id);
      if (hintYearsalary == null) {
        break missingId;
      }

      id = R.id.input_extrabonus;
      TextView inputExtrabonus = ViewBindings.findChildViewById(rootView, id);
      if (inputExtrabonus == null) {
        break missingId;
      }

      id = R.id.input_safesalary;
      TextView inputSafesalary = ViewBindings.findChildViewById(rootView, id);
      if (inputSafesalary == null) {
        break missingId;
      }

      id = R.id.input_salary;
      TextView inputSalary = ViewBindings.findChildViewById(rootView, id);
      if (inputSalary == null) {
        break missingId;
      }

      // input_salary and input_salary_month are distinct IDs with separate checks, so removing
      // either from the layout fails only its own lookup.
      id = R.id.input_salary_month;
      TextView inputSalaryMonth = ViewBindings.findChildViewById(rootView, id);
      if (inputSalaryMonth == null) {
        break missingId;
      }

      id = R.id.input_salaryother;
      TextView inputSalaryother = ViewBindings.findChildViewById(rootView, id);
      if (inputSalaryother == null) {
        break missingId;
      }

      id = R.id.input_salaryyear;
      TextView inputSalaryyear = ViewBindings.findChildViewById(rootView, id);
      if (inputSalaryyear == null) {
        break missingId;
      }

      id = R.id.item_salary_month;
      RelativeLayout itemSalaryMonth = ViewBindings.findChildViewById(rootView, id);
      if (itemSalaryMonth == null) {
        break missingId;
      }

      id = R.id.item_salary_other;
      RelativeLayout itemSalaryOther = ViewBindings.findChildViewById(rootView, id);
      if (itemSalaryOther == null) {
        break missingId;
      }

      id = R.id.item_salary_year;
      RelativeLayout itemSalaryYear = ViewBindings.findChildViewById(rootView, id);
      if (itemSalaryYear == null) {
        break missingId;
      }

      id = R.id.iv_salaryother_more;
      ImageView ivSalaryotherMore = ViewBindings.findChildViewById(rootView, id);
      if (ivSalaryotherMore == null) {
        break missingId;
      }

      id = R.id.layout_extrabonus;
      RelativeLayout layoutExtrabonus = ViewBindings.findChildViewById(rootView, id);
      if (layoutExtrabonus == null) {
        break missingId;
      }

      id = R.id.layout_month;
      LinearLayout layoutMonth = ViewBindings.findChildViewById(rootView, id);
      if (layoutMonth == null) {
        break missingId;
      }

      id = R.id.layout_other;
      LinearLayout layoutOther = ViewBindings.findChildViewById(rootView, id);
      if (layoutOther == null) {
        break missingId;
      }

      id = R.id.layout_safesalary;
      RelativeLayout layoutSafesalary = ViewBindings.findChildViewById(rootView, id);
      if (layoutSafesalary == null) {
        break missingId;
      }

      id = R.id.layout_salary;
      RelativeLayout layoutSalary = ViewBindings.findChildViewById(rootView, id);
      if (layoutSalary == null) {
        break missingId;
      }

      id = R.id.layout_worksalary;
      RelativeLayout layoutWorksalary = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorksalary == null) {
        break missingId;
      }

      id = R.id.layout_year;
      LinearLayout layoutYear = ViewBindings.findChildViewById(rootView, id);
      if (layoutYear == null) {
        break missingId;
      }

      // The line views are checked one by one like every other child; none is optional even though
      // they are typed as plain View.
      id = R.id.salarypay_line1;
      View salarypayLine1 = ViewBindings.findChildViewById(rootView, id);
      if (salarypayLine1 == null) {
        break missingId;
      }

      id = R.id.salarypay_line2;
      View salarypayLine2 = ViewBindings.findChildViewById(rootView, id);
      if (salarypayLine2 == null) {
        break missingId;
      }

      id = R.id.salarypay_line3;
      View salarypayLine3 = ViewBindings.findChildViewById(rootView, id);
      if (salarypayLine3 == null) {
        break missingId;
      }

      id = R.id.salarypay_line4;
      View salarypayLine4 = ViewBindings.findChildViewById(rootView, id);
      if (salarypayLine4 == null) {
        break missingId;
      }

      id = R.id.salarypay_line5;
      View salarypayLine5 = ViewBindings.findChildViewById(rootView, id);
      if (salarypayLine5 == null) {
        break missingId;
      }

      id = R.id.salarypay_line6;
      View salarypayLine6 = ViewBindings.findChildViewById(rootView, id);
      if (salarypayLine6 == null) {
        break missingId;
      }

      id = R.id.salarypay_line7;
      View salarypayLine7 = ViewBindings.findChildViewById(rootView, id);
      if (salarypayLine7 == null) {
        break missingId;
      }

      // The title lookups come after the line views, so when several IDs are absent, only the
      // first in this sequence appears in the exception.
      id = R.id.title_extrabonus;
      TextView titleExtrabonus = ViewBindings.findChildViewById(rootView, id);
      if (titleExtrabonus == null) {
        break missingId;
      }

      id = R.id.title_safesalary;
      TextView titleSafesalary = ViewBindings.findChildViewById(rootView, id);
      if (titleSafesalary == null) {
        break missingId;
      }

      id = R.id.title_salary;
      TextView titleSalary = ViewBindings.findChildViewById(rootView, id);
      if (titleSalary == null) {
        break missingId;
      }

      id = R.id.title_salary_month;
      TextView titleSalaryMonth = ViewBindings.findChildViewById(rootView, id);
      if (titleSalaryMonth == null) {
        break missingId;
      }

      id = R.id.title_salaryother;
      TextView titleSalaryother = ViewBindings.findChildViewById(rootView, id);
      if (titleSalaryother == null) {
        break missingId;
      }

      id = R.id.title_salaryyear;
      TextView titleSalaryyear = ViewBindings.findChildViewById(rootView, id);
      if (titleSalaryyear == null) {
        break missingId;
      }

      id = R.id.title_worksalary;
      TextView titleWorksalary = ViewBindings.findChildViewById(rootView, id);
      if (titleWorksalary == null) {
        break missingId;
      }

      // The last lookup; getting past it means every one of the thirty-six children was found.
      id = R.id.titlebar_salarypay;
      ResumeTitleBar titlebarSalarypay = ViewBindings.findChildViewById(rootView, id);
      if (titlebarSalarypay == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field order; the
      // cast of rootView to LinearLayout is the only check on the root's type.
      return new ViewResumeEditSalarypayBinding((LinearLayout) rootView, btnMonthsalary,
          btnYearsalary, groupButton, hintYearsalary, inputExtrabonus, inputSafesalary,
          inputSalary, inputSalaryMonth, inputSalaryother, inputSalaryyear, itemSalaryMonth,
          itemSalaryOther, itemSalaryYear, ivSalaryotherMore, layoutExtrabonus, layoutMonth,
          layoutOther, layoutSafesalary, layoutSalary, layoutWorksalary, layoutYear,
          salarypayLine1, salarypayLine2, salarypayLine3, salarypayLine4, salarypayLine5,
          salarypayLine6, salarypayLine7, titleExtrabonus, titleSafesalary, titleSalary,
          titleSalaryMonth, titleSalaryother, titleSalaryyear, titleWorksalary, titlebarSalarypay);
    }
    // getResourceName turns the failing ID into a name of the form package:id/entry, so the
    // message names the missing element, e.g. ending in id/salarypay_line4 in the case traced
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means every binding bind returns honours its @NonNull
    // contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

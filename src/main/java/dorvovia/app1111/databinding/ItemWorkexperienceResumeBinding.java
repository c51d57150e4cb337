/*
 * Wraps one inflated work-experience item view and gives typed, non-null access to its root and to
 * twenty-five of its child views. An instance can only be built by bind, which is reached either
 * directly on an existing view or through one of the inflate overloads. The inflate overloads
 * create the layout and then pass its root to bind. bind looks up each child by ID in a fixed
 * order and stops at the first one that is absent, reporting it in a NullPointerException.
 * Otherwise every reference is stored in final fields for the life of the binding.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dorvovia.app1111.R;

/**
 * Binding for item_workexperience_resume, whose root is a LinearLayout.
 */
public final class ItemWorkexperienceResumeBinding implements ViewBinding {
  /**
   * This is the exact view passed to bind, already cast to LinearLayout; getRoot hands it back
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null, because bind creates the binding only after every lookup has found a view, and
   * nothing in this class reassigns or clears these references afterwards.
   */
  @NonNull
  public final TextView companysizeTitle;

  @NonNull
  public final TextView inputCompanysize;

  /**
   * The declared type is LinearLayout rather than TextView. bind assigns its lookup result to this
   * type, so the layout's view with this ID must be a LinearLayout, or the assignment fails with
   * ClassCastException before any binding exists.
   */
  @NonNull
  public final LinearLayout inputCompanysizeLayout;

  @NonNull
  public final TextView inputDaterange;

  @NonNull
  public final TextView inputJobaddress;

  @NonNull
  public final TextView inputJobdescription;

  @NonNull
  public final LinearLayout inputJobdescriptionResume;

  @NonNull
  public final TextView inputJobduty;

  @NonNull
  public final TextView inputJobname;

  @NonNull
  public final TextView inputJobtrade;

  @NonNull
  public final TextView inputManagement;

  @NonNull
  public final TextView inputSalary;

  @NonNull
  public final LinearLayout inputSalaryLayout;

  @NonNull
  public final TextView inputWorkkind;

  @NonNull
  public final LinearLayout jobNameLayout;

  @NonNull
  public final TextView jobaddressTitle;

  @NonNull
  public final TextView jobdescriptionTitle;

  @NonNull
  public final TextView jobdutyTitle;

  @NonNull
  public final TextView jobnameTitle;

  @NonNull
  public final TextView jobtradeTitle;

  @NonNull
  public final LinearLayout managementNumber;

  @NonNull
  public final TextView managementTitle;

  @NonNull
  public final TextView salaryTitle;

  @NonNull
  public final TextView titleCompanyname;

  @NonNull
  public final TextView workkindTitle;

  /**
   * The constructor is private and is called only from bind after all lookups have succeeded, so
   * no instance can hold a missing child.
   */
  private ItemWorkexperienceResumeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView companysizeTitle, @NonNull TextView inputCompanysize,
      @NonNull LinearLayout inputCompanysizeLayout, @NonNull TextView inputDaterange,
      @NonNull TextView inputJobaddress, @NonNull TextView inputJobdescription,
      @NonNull LinearLayout inputJobdescriptionResume, @NonNull TextView inputJobduty,
      @NonNull TextView inputJobname, @NonNull TextView inputJobtrade,
      @NonNull TextView inputManagement, @NonNull TextView inputSalary,
      @NonNull LinearLayout inputSalaryLayout, @NonNull TextView inputWorkkind,
      @NonNull LinearLayout jobNameLayout, @NonNull TextView jobaddressTitle,
      @NonNull TextView jobdescriptionTitle, @NonNull TextView jobdutyTitle,
      @NonNull TextView jobnameTitle, @NonNull TextView jobtradeTitle,
      @NonNull LinearLayout managementNumber, @NonNull TextView managementTitle,
      @NonNull TextView salaryTitle, @NonNull TextView titleCompanyname,
      @NonNull TextView workkindTitle) {
    this.rootView = rootView;
    this.companysizeTitle = companysizeTitle;
    this.inputCompanysize = inputCompanysize;
    this.inputCompanysizeLayout = inputCompanysizeLayout;
    this.inputDaterange = inputDaterange;
    this.inputJobaddress = inputJobaddress;
    this.inputJobdescription = inputJobdescription;
    this.inputJobdescriptionResume = inputJobdescriptionResume;
    this.inputJobduty = inputJobduty;
    this.inputJobname = inputJobname;
    this.inputJobtrade = inputJobtrade;
    this.inputManagement = inputManagement;
    this.inputSalary = inputSalary;
    this.inputSalaryLayout = inputSalaryLayout;
    this.inputWorkkind = inputWorkkind;
    this.jobNameLayout = jobNameLayout;
    this.jobaddressTitle = jobaddressTitle;
    this.jobdescriptionTitle = jobdescriptionTitle;
    this.jobdutyTitle = jobdutyTitle;
    this.jobnameTitle = jobnameTitle;
    this.jobtradeTitle = jobtradeTitle;
    this.managementNumber = managementNumber;
    this.managementTitle = managementTitle;
    this.salaryTitle = salaryTitle;
    this.titleCompanyname = titleCompanyname;
    this.workkindTitle = workkindTitle;
  }

  /**
   * This narrows the ViewBinding return type to LinearLayout, so callers can use LinearLayout
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach request, so the root is inflated without a parent's layout
   * parameters and is left detached for the caller to place.
   */
  @NonNull
  public static ItemWorkexperienceResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkexperienceResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so this call returns the new root rather than the
    // parent. The parent is still passed so the root takes its layout parameters from it.
    // Inflating with attach set to true would return the parent, and bind would then search and
    // cast the wrong view.
    View root = inflater.inflate(R.layout.item_workexperience_resume, parent, false);
    // Attaching happens here instead. When attachToParent is true, parent must be non-null,
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the freshly inflated root, so a required child missing from the layout
    // surfaces to the caller as bind's NullPointerException.
    return bind(root);
  }

  @NonNull
  public static ItemWorkexperienceResumeBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. It is set before each search, so after a break it
    // names the first view that was not found.
    int id;
    // Any break out of this labeled block skips the return and falls through to the error path
    // below. Lookups after the failing one are never tried, so if several IDs are missing, only
    // the earliest in this order is reported.
    missingId: {
      id = R.id.companysize_title;
      // findChildViewById searches the descendants of rootView and returns null when none has this
      // ID; its generic result is cast to TextView by this assignment.
      TextView companysizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (companysizeTitle == null) {
        break missingId;
      }

      id = R.id.input_companysize;
      TextView inputCompanysize = ViewBindings.findChildViewById(rootView, id);
      if (inputCompanysize == null) {
        break missingId;
      }

      id = R.id.input_companysize_layout;
      LinearLayout inputCompanysizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputCompanysizeLayout == null) {
        break missingId;
      }

      id = R.id.input_daterange;
      TextView inputDaterange = ViewBindings.findChildViewById(rootView, id);
      if (inputDaterange == null) {
        break missingId;
      }

      id = R.id.input_jobaddress;
      TextView inputJobaddress = ViewBindings.findChildViewById(rootView, id);
      if (inputJobaddress == null) {
        break missingId;
      }

      id = R.id.input_jobdescription;
      TextView inputJobdescription = ViewBindings.findChildViewById(rootView, id);
      if (inputJobdescription == null) {
        break missingId;
      }

      id = R.id.input_jobdescription_resume;
      LinearLayout inputJobdescriptionResume = ViewBindings.findChildViewById(rootView, id);
      if (inputJobdescriptionResume == null) {
        break missingId;
      }

      id = R.id.input_jobduty;
      TextView inputJobduty = ViewBindings.findChildViewById(rootView, id);
      if (inputJobduty == null) {
        break missingId;
      }

      id = R.id.input_jobname;
      TextView inputJobname = ViewBindings.findChildViewById(rootView, id);
      if (inputJobname == null) {
        break missingId;
      }

      id = R.id.input_jobtrade;
      TextView inputJobtrade = ViewBindings.findChildViewById(rootView, id);
      if (inputJobtrade == null) {
        break missingId;
      }

      id = R.id.input_management;
      TextView inputManagement = ViewBindings.findChildViewById(rootView, id);
      if (inputManagement == null) {
        break missingId;
      }

      id = R.id.input_salary;
      TextView inputSalary = ViewBindings.findChildViewById(rootView, id);
      if (inputSalary == null) {
        break missingId;
      }

      id = R.id.input_salary_layout;
      LinearLayout inputSalaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputSalaryLayout == null) {
        break missingId;
      }

      id = R.id.input_workkind;
      TextView inputWorkkind = ViewBindings.findChildViewById(rootView, id);
      if (inputWorkkind == null) {
        break missingId;
      }

      id = R.id.job_name_layout;
      LinearLayout jobNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobNameLayout == null) {
        break missingId;
      }

      id = R.id.jobaddress_title;
      TextView jobaddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (jobaddressTitle == null) {
        break missingId;
      }

      id = R.id.jobdescription_title;
      TextView jobdescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (jobdescriptionTitle == null) {
        break missingId;
      }

      id = R.id.jobduty_title;
      TextView jobdutyTitle = ViewBindings.findChildViewById(rootView, id);
      if (jobdutyTitle == null) {
        break missingId;
      }

      id = R.id.jobname_title;
      TextView jobnameTitle = ViewBindings.findChildViewById(rootView, id);
      if (jobnameTitle == null) {
        break missingId;
      }

      id = R.id.jobtrade_title;
      TextView jobtradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (jobtradeTitle == null) {
        break missingId;
      }

      id = R.id.management_number;
      LinearLayout managementNumber = ViewBindings.findChildViewById(rootView, id);
      if (managementNumber == null) {
        break missingId;
      }

      id = R.id.management_title;
      TextView managementTitle = ViewBindings.findChildViewById(rootView, id);
      if (managementTitle == null) {
        break missingId;
      }

      id = R.id.salary_title;
      TextView salaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (salaryTitle == null) {
        break missingId;
      }

      id = R.id.title_companyname;
      TextView titleCompanyname = ViewBindings.findChildViewById(rootView, id);
      if (titleCompanyname == null) {
        break missingId;
      }

      id = R.id.workkind_title;
      TextView workkindTitle = ViewBindings.findChildViewById(rootView, id);
      if (workkindTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups found a view. The root is cast last, so a root
      // that is not a LinearLayout throws ClassCastException only after every child has been
      // checked.
      return new ItemWorkexperienceResumeBinding((LinearLayout) rootView, companysizeTitle,
          inputCompanysize, inputCompanysizeLayout, inputDaterange, inputJobaddress,
          inputJobdescription, inputJobdescriptionResume, inputJobduty, inputJobname,
          inputJobtrade, inputManagement, inputSalary, inputSalaryLayout, inputWorkkind,
          jobNameLayout, jobaddressTitle, jobdescriptionTitle, jobdutyTitle, jobnameTitle,
          jobtradeTitle, managementNumber, managementTitle, salaryTitle, titleCompanyname,
          workkindTitle);
    }
    // Converts the numeric ID into its full resource name (package, type and entry) so the message
    // identifies the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported by throwing rather than by returning null, which keeps the
    // @NonNull return contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

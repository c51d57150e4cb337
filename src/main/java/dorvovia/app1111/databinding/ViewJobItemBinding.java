/*
 * Binds a job listing card under a MaterialCardView root, giving typed access to its image
 * buttons, selection check box, text fields and a flexbox for tags. Either inflate overload leads
 * to bind. bind finds eight children in a fixed order and calls the private constructor only when
 * none is missing.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.flexbox.FlexboxLayout;
import dorvovia.app1111.R;

/**
 * Binding for view_job_item, whose root is a MaterialCardView.
 */
public final class ViewJobItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView applicationBoxButton;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView collectButton;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView jobName;

  /**
   * Only the presence of the flexbox itself is checked; its children are not looked up here.
   */
  @NonNull
  public final FlexboxLayout tagLayout;

  @NonNull
  public final TextView workLocation;

  @NonNull
  public final TextView workTreatment;

  private ViewJobItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView applicationBoxButton, @NonNull CheckBox checkBox,
      @NonNull ImageView collectButton, @NonNull TextView companyName, @NonNull TextView jobName,
      @NonNull FlexboxLayout tagLayout, @NonNull TextView workLocation,
      @NonNull TextView workTreatment) {
    this.rootView = rootView;
    this.applicationBoxButton = applicationBoxButton;
    this.checkBox = checkBox;
    this.collectButton = collectButton;
    this.companyName = companyName;
    this.jobName = jobName;
    this.tagLayout = tagLayout;
    this.workLocation = workLocation;
    this.workTreatment = workTreatment;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJobItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If the inflater attached the view itself, inflate would return parent rather than the card,
   * and bind would receive the wrong view. The card is therefore inflated detached and added
   * afterwards, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ViewJobItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_job_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJobItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field order, so a card lacking both collect_button and work_location
    // reports collect_button, the earlier one. id is reassigned before every lookup, so the final
    // lines always name the view that failed.
    missingId: {
      id = R.id.application_box_button;
      ImageView applicationBoxButton = ViewBindings.findChildViewById(rootView, id);
      if (applicationBoxButton == null) {
        break missingId;
      }

      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.collect_button;
      ImageView collectButton = ViewBindings.findChildViewById(rootView, id);
      if (collectButton == null) {
        break missingId;
      }

      id = R.id.company_name;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.job_name;
      TextView jobName = ViewBindings.findChildViewById(rootView, id);
      if (jobName == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      FlexboxLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.work_location;
      TextView workLocation = ViewBindings.findChildViewById(rootView, id);
      if (workLocation == null) {
        break missingId;
      }

      id = R.id.work_treatment;
      TextView workTreatment = ViewBindings.findChildViewById(rootView, id);
      if (workTreatment == null) {
        break missingId;
      }

      // Every argument is non-null at this point, which is what the @NonNull public fields rely
      // on.
      return new ViewJobItemBinding((MaterialCardView) rootView, applicationBoxButton, checkBox,
          collectButton, companyName, jobName, tagLayout, workLocation, workTreatment);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

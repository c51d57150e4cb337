/*
 * Wraps layout item_similar_apply_part, whose root must be a ConstraintLayout, and exposes a
 * CheckBox, four TextViews, a CardView and a divider view. Both inflate overloads hand the root to
 * bind. bind resolves seven ids one after another and throws a NullPointerException naming the
 * first missing one. The id names mix styles: locationText and salaryText are camel case, while
 * subtitle_text, title_text and the pt_job_card ids are snake case. Renaming an id in the layout
 * must be matched in bind.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ItemSimilarApplyPartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final CardView ptJobCard;

  @NonNull
  public final View ptJobCardDivider;

  @NonNull
  public final TextView salaryText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private ItemSimilarApplyPartBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkbox, @NonNull TextView locationText, @NonNull CardView ptJobCard,
      @NonNull View ptJobCardDivider, @NonNull TextView salaryText, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.locationText = locationText;
    this.ptJobCard = ptJobCard;
    this.ptJobCardDivider = ptJobCardDivider;
    this.salaryText = salaryText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimilarApplyPartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so parent layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimilarApplyPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. The addView below attaches only on request, and it throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_similar_apply_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimilarApplyPartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // Camel-case id, unlike location_text in ItemSimilarApplyFullBinding. The two bindings
      // therefore need differently named ids for the same field.
      id = R.id.locationText;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.pt_job_card;
      // Found by id pt_job_card. The generic lookup returns it already typed as CardView, and a
      // view of another class under this id would fail with ClassCastException.
      CardView ptJobCard = ViewBindings.findChildViewById(rootView, id);
      if (ptJobCard == null) {
        break missingId;
      }

      id = R.id.pt_job_card_divider;
      // Because the target type is View, this step fails only when the id is absent, never because
      // of the view's class.
      View ptJobCardDivider = ViewBindings.findChildViewById(rootView, id);
      if (ptJobCardDivider == null) {
        break missingId;
      }

      id = R.id.salaryText;
      // Another camel-case id; salaryText here matches salary_text in the full-time binding.
      TextView salaryText = ViewBindings.findChildViewById(rootView, id);
      if (salaryText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      // Last of seven checks. Each earlier one must have passed for execution to get here.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The argument order follows the constructor, which interleaves the TextViews with the card
      // and divider. A misordering among the TextViews would still compile.
      return new ItemSimilarApplyPartBinding((ConstraintLayout) rootView, checkbox, locationText,
          ptJobCard, ptJobCardDivider, salaryText, subtitleText, titleText);
    }
    // id holds whichever of the seven ids was assigned last before the break, which is the one
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

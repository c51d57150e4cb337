/*
 * Wraps layout item_similar_apply_full, whose root must be a ConstraintLayout, and exposes a
 * CheckBox and four TextViews. The two inflate overloads and bind share one path: inflate creates
 * the views and bind resolves five ids in a fixed order. That order is checkbox, location_text,
 * salary_text, subtitle_text, title_text. The first id that cannot be found ends the lookup and
 * becomes the name in the thrown NullPointerException. Every field of a returned binding is
 * therefore non-null.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ItemSimilarApplyFullBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView salaryText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private ItemSimilarApplyFullBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkbox, @NonNull TextView locationText, @NonNull TextView salaryText,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.locationText = locationText;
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
  public static ItemSimilarApplyFullBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent and no attach; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimilarApplyFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater. The addView below is the only attach step, and
    // it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_similar_apply_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimilarApplyFullBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.checkbox;
      // Each step follows the same pattern: store the id, look it up below the root, and break on
      // null so later steps are skipped.
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.location_text;
      // Uses the snake-case id location_text. ItemSimilarApplyPartBinding looks up locationText
      // instead, so the two layouts do not share this id name.
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.salary_text;
      // Likewise salary_text here, against salaryText in the part-time binding.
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
      // The final lookup. A miss here still reports title_text even though the other four views
      // were found.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The argument order must follow the constructor exactly, because four of the arguments are
      // TextViews and a reordering would compile without error.
      return new ItemSimilarApplyFullBinding((ConstraintLayout) rootView, checkbox, locationText,
          salaryText, subtitleText, titleText);
    }
    // Reached only by a break, so id is always the last id assigned, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

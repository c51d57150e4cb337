/*
 * Binds the view_work_type_select layout, a ConstraintLayout root with a title, a subtitle, two
 * MaterialCardView choices each with a title text, and a next button. inflate passes the inflated
 * root to bind, which fetches seven children by id in a fixed order. A binding is built only if
 * every child is found. If any is absent, bind throws a NullPointerException naming the first id
 * it could not find, and later ids are not checked.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import dorvovia.app1111.R;

public final class ViewWorkTypeSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final MaterialCardView fullTimeGuideLayout;

  @NonNull
  public final MaterialCardView partTimeGuideLayout;

  @NonNull
  public final TextView tvFullTimeTitle;

  @NonNull
  public final TextView tvPartTimeTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private ViewWorkTypeSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull MaterialCardView fullTimeGuideLayout,
      @NonNull MaterialCardView partTimeGuideLayout, @NonNull TextView tvFullTimeTitle,
      @NonNull TextView tvPartTimeTitle, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.fullTimeGuideLayout = fullTimeGuideLayout;
    this.partTimeGuideLayout = partTimeGuideLayout;
    this.tvFullTimeTitle = tvFullTimeTitle;
    this.tvPartTimeTitle = tvPartTimeTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWorkTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are not applied until the caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWorkTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attaching happens on the next
    // lines and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_work_type_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWorkTypeSelectBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for every failure: each check breaks out with id still
    // set to the id just searched.
    missingId: {
      id = R.id.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // Lookups run in this order. If both card views are absent, the error names
      // full_time_guide_layout, not part_time_guide_layout.
      id = R.id.full_time_guide_layout;
      MaterialCardView fullTimeGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullTimeGuideLayout == null) {
        break missingId;
      }

      id = R.id.part_time_guide_layout;
      MaterialCardView partTimeGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (partTimeGuideLayout == null) {
        break missingId;
      }

      id = R.id.tv_full_time_title;
      TextView tvFullTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFullTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_part_time_title;
      TextView tvPartTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPartTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root. The children are already found by this point, so a
      // wrong root type shows up as a ClassCastException rather than the missing-view error.
      return new ViewWorkTypeSelectBinding((ConstraintLayout) rootView, btnNext,
          fullTimeGuideLayout, partTimeGuideLayout, tvFullTimeTitle, tvPartTimeTitle, tvSubtitle,
          tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

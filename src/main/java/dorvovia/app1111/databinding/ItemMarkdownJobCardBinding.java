/*
 * Maps the item_markdown_job_card layout onto three MaterialCardView and six TextView fields, with
 * a ConstraintLayout as root. Either inflate overload builds the view tree and hands it to bind.
 * bind resolves each id in declaration order and calls the private constructor only when all are
 * present; otherwise it throws, naming the first id it could not find.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import dorvovia.app1111.R;

/**
 * The fields are assigned once, in the constructor, and only bind calls it, so no field is null
 * and none can be replaced later.
 */
public final class ItemMarkdownJobCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardPrimary;

  /**
   * cardRoot is a child looked up by id like the others. It is not the object getRoot returns,
   * which is the ConstraintLayout held in rootView.
   */
  @NonNull
  public final MaterialCardView cardRoot;

  @NonNull
  public final MaterialCardView cardSecondary;

  @NonNull
  public final TextView tvAreaAndSalary;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvJobName;

  @NonNull
  public final TextView tvMoreJob;

  @NonNull
  public final TextView tvPrimary;

  @NonNull
  public final TextView tvSecondary;

  private ItemMarkdownJobCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardPrimary, @NonNull MaterialCardView cardRoot,
      @NonNull MaterialCardView cardSecondary, @NonNull TextView tvAreaAndSalary,
      @NonNull TextView tvCompanyName, @NonNull TextView tvJobName, @NonNull TextView tvMoreJob,
      @NonNull TextView tvPrimary, @NonNull TextView tvSecondary) {
    this.rootView = rootView;
    this.cardPrimary = cardPrimary;
    this.cardRoot = cardRoot;
    this.cardSecondary = cardSecondary;
    this.tvAreaAndSalary = tvAreaAndSalary;
    this.tvCompanyName = tvCompanyName;
    this.tvJobName = tvJobName;
    this.tvMoreJob = tvMoreJob;
    this.tvPrimary = tvPrimary;
    this.tvSecondary = tvSecondary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarkdownJobCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the result is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarkdownJobCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so only the later addView attaches the view and it is
    // added at most once. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_markdown_job_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarkdownJobCardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so a missing view can be reported by name.
    int id;
    // The nine lookups run in field order. For example, if cardPrimary and cardRoot exist but
    // cardSecondary does not, the block is left after the third lookup, id equals
    // R.id.cardSecondary, and the six text views are never searched.
    missingId: {
      id = R.id.cardPrimary;
      MaterialCardView cardPrimary = ViewBindings.findChildViewById(rootView, id);
      if (cardPrimary == null) {
        break missingId;
      }

      id = R.id.cardRoot;
      MaterialCardView cardRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardRoot == null) {
        break missingId;
      }

      id = R.id.cardSecondary;
      MaterialCardView cardSecondary = ViewBindings.findChildViewById(rootView, id);
      if (cardSecondary == null) {
        break missingId;
      }

      id = R.id.tvAreaAndSalary;
      TextView tvAreaAndSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaAndSalary == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvJobName;
      TextView tvJobName = ViewBindings.findChildViewById(rootView, id);
      if (tvJobName == null) {
        break missingId;
      }

      id = R.id.tvMoreJob;
      TextView tvMoreJob = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreJob == null) {
        break missingId;
      }

      id = R.id.tvPrimary;
      TextView tvPrimary = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimary == null) {
        break missingId;
      }

      id = R.id.tvSecondary;
      TextView tvSecondary = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondary == null) {
        break missingId;
      }

      // The cast assumes the root view is a ConstraintLayout. Any other type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ItemMarkdownJobCardBinding((ConstraintLayout) rootView, cardPrimary, cardRoot,
          cardSecondary, tvAreaAndSalary, tvCompanyName, tvJobName, tvMoreJob, tvPrimary,
          tvSecondary);
    }
    // Converts the failing int id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

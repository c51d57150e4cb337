/*
 * Binds a workplace-experience item whose ConstraintLayout root holds four TextViews, one title
 * and three counts. Instances come only from bind, which both inflate overloads call on the newly
 * inflated root. bind throws a NullPointerException naming the first child ID it cannot find.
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
import dorvovia.app1111.R;

/**
 * Binding for item_workplace_experience, whose root is a ConstraintLayout.
 */
public final class ItemWorkplaceExperienceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvChatCount;

  @NonNull
  public final TextView tvGoodCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWatchCunt;

  /**
   * The constructor is private and used only by bind once all four children have been found, so
   * every field is non-null for the life of the binding.
   */
  private ItemWorkplaceExperienceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvChatCount, @NonNull TextView tvGoodCount, @NonNull TextView tvTitle,
      @NonNull TextView tvWatchCunt) {
    this.rootView = rootView;
    this.tvChatCount = tvChatCount;
    this.tvGoodCount = tvGoodCount;
    this.tvTitle = tvTitle;
    this.tvWatchCunt = tvWatchCunt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkplaceExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkplaceExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes this call return the new root, which is what bind
    // must cast. When attachToParent is true, the root is added to parent afterwards, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.item_workplace_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkplaceExperienceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id still holds the
    // ID of that lookup, so only the first missing view, in this order, is named.
    missingId: {
      id = R.id.tv_chat_count;
      TextView tvChatCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChatCount == null) {
        break missingId;
      }

      id = R.id.tv_good_count;
      TextView tvGoodCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_watch_cunt;
      TextView tvWatchCunt = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchCunt == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups have succeeded; a root of
      // any other type throws ClassCastException here.
      return new ItemWorkplaceExperienceBinding((ConstraintLayout) rootView, tvChatCount,
          tvGoodCount, tvTitle, tvWatchCunt);
    }
    // The numeric ID is turned into its resource name for the exception message, so the error
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds dialog_language_modify, exposing a ConstraintLayout Group, a RecyclerView and two
 * TextViews. inflate builds the view tree from the layout resource and passes it to bind. bind
 * resolves the four children and constructs the instance.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dorvovia.app1111.R;

/**
 * Binding for dialog_language_modify, whose root is a ConstraintLayout.
 */
public final class DialogLanguageModifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group is a helper view; holding it here lets callers change the visibility
   * of the views it references together.
   */
  @NonNull
  public final Group groupHint;

  @NonNull
  public final RecyclerView rvLanguages;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  private DialogLanguageModifyBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupHint,
      @NonNull RecyclerView rvLanguages, @NonNull TextView tvHint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.groupHint = groupHint;
    this.rvLanguages = rvLanguages;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguageModifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root that callers obtain through getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_language_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageModifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The Group is looked up like any other child, so it must carry the group_hint id somewhere
      // beneath the root.
      id = R.id.group_hint;
      Group groupHint = ViewBindings.findChildViewById(rootView, id);
      if (groupHint == null) {
        break missingId;
      }

      id = R.id.rv_languages;
      RecyclerView rvLanguages = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguages == null) {
        break missingId;
      }

      // Lookups stop at the first null, so an absent tvHint is reported even if tv_title is also
      // absent.
      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all four lookups returned non-null views.
      return new DialogLanguageModifyBinding((ConstraintLayout) rootView, groupHint, rvLanguages,
          tvHint, tvTitle);
    }
    // getResourceName is called on the root's Resources, so the id must resolve there or that call
    // throws before the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_self_improvement_attachment_link layout to a private ConstraintLayout root
 * plus eight public views: two CustomEditText fields, one ImageView and five TextViews. The
 * inflate overloads create the tree and hand it to bind, which resolves each id in field order and
 * only then calls the private constructor. If any id is missing, bind stops at that id and throws
 * a NullPointerException carrying its resource name. No state is shared between instances, and
 * each call creates a new binding.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dorvovia.app1111.R;
import dorvovia.app1111.UtilsView.widget.CustomEditText;

/**
 * Binding for fragment_self_improvement_attachment_link, whose root is a ConstraintLayout.
 */
public final class FragmentSelfImprovementAttachmentLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's CustomEditText. bind assigns the lookup result to this type, so the view
   * under et_link must be that class or a subclass, or a ClassCastException is thrown.
   */
  @NonNull
  public final CustomEditText etLink;

  @NonNull
  public final CustomEditText etLinkTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvReminder;

  @NonNull
  public final TextView tvReminderTitle;

  @NonNull
  public final TextView tvRequired;

  @NonNull
  public final TextView tvSave;

  /**
   * Only bind calls this, and only after all eight lookups returned non-null views.
   */
  private FragmentSelfImprovementAttachmentLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomEditText etLink, @NonNull CustomEditText etLinkTitle,
      @NonNull ImageView ivBack, @NonNull TextView title, @NonNull TextView tvReminder,
      @NonNull TextView tvReminderTitle, @NonNull TextView tvRequired, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etLink = etLink;
    this.etLinkTitle = etLinkTitle;
    this.ivBack = ivBack;
    this.title = title;
    this.tvReminder = tvReminder;
    this.tvReminderTitle = tvReminderTitle;
    this.tvRequired = tvRequired;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfImprovementAttachmentLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfImprovementAttachmentLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params suited to that container, even
    // though attachment, if requested, happens through the explicit addView that follows.
    View root = inflater.inflate(R.layout.fragment_self_improvement_attachment_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfImprovementAttachmentLinkBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in order from et_link to tvSave. The first null result breaks out with id
    // still set to that view's id. For example, a missing tvRequired leaves id at R.id.tvRequired
    // after six successful lookups.
    missingId: {
      id = R.id.et_link;
      CustomEditText etLink = ViewBindings.findChildViewById(rootView, id);
      if (etLink == null) {
        break missingId;
      }

      id = R.id.et_link_title;
      CustomEditText etLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (etLinkTitle == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvReminder;
      TextView tvReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvReminder == null) {
        break missingId;
      }

      id = R.id.tvReminderTitle;
      TextView tvReminderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderTitle == null) {
        break missingId;
      }

      id = R.id.tvRequired;
      TextView tvRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvRequired == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast is the last step that can fail, if
      // the layout's top view is not a ConstraintLayout.
      return new FragmentSelfImprovementAttachmentLinkBinding((ConstraintLayout) rootView, etLink,
          etLinkTitle, ivBack, title, tvReminder, tvReminderTitle, tvRequired, tvSave);
    }
    // The exception is a NullPointerException even though nothing was dereferenced. Callers
    // catching a different type will not intercept it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

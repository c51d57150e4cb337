/*
 * Binds the resume form shown after registration: a confirm text, a skip text, title and
 * description texts, a success text, and a nested binding for the shared resume items block, all
 * under a ConstraintLayout root. inflate creates fragment_register_create_simplified_resume
 * detached, attaches it if asked, and passes the root to bind. bind checks the six ids in a fixed
 * order, binds the nested block as soon as its root is found, and builds this binding only when
 * every id resolves; otherwise it throws a NullPointerException naming the first missing one.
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
 * Binding for fragment_register_create_simplified_resume, whose root is a ConstraintLayout.
 */
public final class FragmentRegisterCreateSimplifiedResumeBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView description;

  /**
   * Wraps the views inside the items_layout include; its inner fields come from the nested
   * binding, not from lookups in this class.
   */
  @NonNull
  public final CreateSimplifiedResumeItemsBinding itemsLayout;

  @NonNull
  public final TextView registerSuccess;

  @NonNull
  public final TextView skipButton;

  @NonNull
  public final TextView title;

  /**
   * Private; bind passes only views it has already found.
   */
  private FragmentRegisterCreateSimplifiedResumeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmButton, @NonNull TextView description,
      @NonNull CreateSimplifiedResumeItemsBinding itemsLayout, @NonNull TextView registerSuccess,
      @NonNull TextView skipButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.description = description;
    this.itemsLayout = itemsLayout;
    this.registerSuccess = registerSuccess;
    this.skipButton = skipButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterCreateSimplifiedResumeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterCreateSimplifiedResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root itself for bind; parent must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_register_create_simplified_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterCreateSimplifiedResumeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.items_layout;
      // Finds only the include's root; the nested bind below resolves the views inside it.
      View itemsLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemsLayoutRoot == null) {
        break missingId;
      }
      // Runs before register_success is checked, so a missing later view still leaves this nested
      // binding built but unused when the method throws.
      CreateSimplifiedResumeItemsBinding itemsLayout = CreateSimplifiedResumeItemsBinding.bind(itemsLayoutRoot);

      id = R.id.register_success;
      TextView registerSuccess = ViewBindings.findChildViewById(rootView, id);
      if (registerSuccess == null) {
        break missingId;
      }

      id = R.id.skip_button;
      TextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      // title is looked up only under this rootView, so a view with the same id elsewhere in the
      // app does not satisfy it.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires rootView to be a
      // ConstraintLayout.
      return new FragmentRegisterCreateSimplifiedResumeBinding((ConstraintLayout) rootView,
          confirmButton, description, itemsLayout, registerSuccess, skipButton, title);
    }
    // For example, if the first four views are found but skip_button is not, id still holds
    // skip_button and the message ends in id/skip_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

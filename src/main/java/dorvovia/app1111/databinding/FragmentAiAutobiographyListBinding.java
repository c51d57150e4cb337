/*
 * Exposes the views of the fragment_ai_autobiography_list layout: a ConstraintLayout root with add
 * and apply TextViews, a back ImageView, a Material TabLayout, a template content TextView and a
 * title. inflate builds the tree and passes its root to bind, which resolves all six children
 * before the private constructor stores them, and getRoot then returns that same root. Callers get
 * either a complete binding or an exception.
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
import com.google.android.material.tabs.TabLayout;
import dorvovia.app1111.R;

/**
 * Binding for fragment_ai_autobiography_list, whose root is a ConstraintLayout.
 */
public final class FragmentAiAutobiographyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addButton;

  @NonNull
  public final TextView applyButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView templateContent;

  @NonNull
  public final TextView title;

  private FragmentAiAutobiographyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addButton, @NonNull TextView applyButton, @NonNull ImageView backButton,
      @NonNull TabLayout tabLayout, @NonNull TextView templateContent, @NonNull TextView title) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.applyButton = applyButton;
    this.backButton = backButton;
    this.tabLayout = tabLayout;
    this.templateContent = templateContent;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiAutobiographyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiAutobiographyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning parent, so bind receives the layout root.
    // When attachToParent is true, the root is added to parent only after inflation finishes.
    View root = inflater.inflate(R.layout.fragment_ai_autobiography_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiAutobiographyListBinding bind(@NonNull View rootView) {
    int id;
    // Each find runs against rootView's descendants. A null result jumps to the throw below with
    // id still set, so the exception names the first of the six ids, in this order, that had no
    // view.
    missingId: {
      id = R.id.add_button;
      TextView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.apply_button;
      TextView applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.template_content;
      TextView templateContent = ViewBindings.findChildViewById(rootView, id);
      if (templateContent == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; a root of another type fails here with
      // ClassCastException after all six lookups succeed.
      return new FragmentAiAutobiographyListBinding((ConstraintLayout) rootView, addButton,
          applyButton, backButton, tabLayout, templateContent, title);
    }
    // getResourceName turns the integer id into its full resource name, so the message shows a
    // readable entry such as one ending in id/tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

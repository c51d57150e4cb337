/*
 * Binds forget_fragment, combining direct child views with four nested bindings for the included
 * page layouts. bind finds each include's root view by its include id and hands it to that page's
 * own bind. A step layout, a back ImageView, three step TextViews and a title are found directly
 * beneath the ConstraintLayout root. Each page binding is exposed as a field, so callers reach
 * page views without their own lookups.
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
import dorvovia.app1111.view.CustomView.CustomStepLayout;

/**
 * Binding for forget_fragment, whose root is a ConstraintLayout.
 */
public final class ForgetFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding only stores this reference to the CustomStepLayout.
   */
  @NonNull
  public final CustomStepLayout customStepLayout;

  @NonNull
  public final ImageView forgetBack;

  /**
   * A nested binding whose root is the view carrying the layout_page1 id in this tree.
   */
  @NonNull
  public final ForgetPage1Binding layoutPage1;

  @NonNull
  public final ForgetPage21Binding layoutPage21;

  @NonNull
  public final ForgetPage22Binding layoutPage22;

  @NonNull
  public final ForgetPage3Binding layoutPage3;

  @NonNull
  public final TextView step1;

  @NonNull
  public final TextView step2;

  @NonNull
  public final TextView step3;

  @NonNull
  public final TextView tvTitle;

  private ForgetFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomStepLayout customStepLayout, @NonNull ImageView forgetBack,
      @NonNull ForgetPage1Binding layoutPage1, @NonNull ForgetPage21Binding layoutPage21,
      @NonNull ForgetPage22Binding layoutPage22, @NonNull ForgetPage3Binding layoutPage3,
      @NonNull TextView step1, @NonNull TextView step2, @NonNull TextView step3,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.customStepLayout = customStepLayout;
    this.forgetBack = forgetBack;
    this.layoutPage1 = layoutPage1;
    this.layoutPage21 = layoutPage21;
    this.layoutPage22 = layoutPage22;
    this.layoutPage3 = layoutPage3;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The included pages arrive inside this single inflated tree; their bindings are built from it
    // in bind, not inflated separately.
    View root = inflater.inflate(R.layout.forget_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgetFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.custom_step_layout;
      CustomStepLayout customStepLayout = ViewBindings.findChildViewById(rootView, id);
      if (customStepLayout == null) {
        break missingId;
      }

      id = R.id.forget_back;
      ImageView forgetBack = ViewBindings.findChildViewById(rootView, id);
      if (forgetBack == null) {
        break missingId;
      }

      id = R.id.layout_page1;
      // Looks up the include's root by the include's id, held as a plain View because the page
      // binding decides its type.
      View layoutPage1Root = ViewBindings.findChildViewById(rootView, id);
      if (layoutPage1Root == null) {
        break missingId;
      }
      // ForgetPage1Binding.bind casts this view to LinearLayout and throws its own
      // NullPointerException naming an inner id, such as forget_next_button, if a page child is
      // absent; that error bypasses the outer error path.
      ForgetPage1Binding layoutPage1 = ForgetPage1Binding.bind(layoutPage1Root);

      id = R.id.layout_page21;
      View layoutPage21Root = ViewBindings.findChildViewById(rootView, id);
      if (layoutPage21Root == null) {
        break missingId;
      }
      // The same pattern repeats for each page: a null root breaks to the outer error path, while
      // anything thrown inside the page's bind propagates from that call.
      ForgetPage21Binding layoutPage21 = ForgetPage21Binding.bind(layoutPage21Root);

      id = R.id.layout_page22;
      View layoutPage22Root = ViewBindings.findChildViewById(rootView, id);
      if (layoutPage22Root == null) {
        break missingId;
      }
      ForgetPage22Binding layoutPage22 = ForgetPage22Binding.bind(layoutPage22Root);

      id = R.id.layout_page3;
      View layoutPage3Root = ViewBindings.findChildViewById(rootView, id);
      if (layoutPage3Root == null) {
        break missingId;
      }
      ForgetPage3Binding layoutPage3 = ForgetPage3Binding.bind(layoutPage3Root);

      id = R.id.step1;
      TextView step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step2;
      TextView step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step3;
      TextView step3 = ViewBindings.findChildViewById(rootView, id);
      if (step3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Eleven arguments are passed, four of them page bindings built above rather than raw views.
      return new ForgetFragmentBinding((ConstraintLayout) rootView, customStepLayout, forgetBack,
          layoutPage1, layoutPage21, layoutPage22, layoutPage3, step1, step2, step3, tvTitle);
    }
    // The reported id can only be one of this layout's direct lookups, never an id inside a page.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

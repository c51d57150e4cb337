/*
 * Binds the fragment_similar_apply layout. This is a ConstraintLayout screen with an app bar, a
 * main job block, a list of similar jobs, select-all and total texts, and a next-step area.
 * inflate builds the tree and passes it to bind. bind resolves fifteen ids in a fixed order, and
 * one of them is an included layout that is bound through ViewJobItemBinding. The first missing id
 * ends the search with a NullPointerException naming it. Otherwise every view, together with the
 * nested binding, goes into a new instance whose fields callers use in place of findViewById.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import dorvovia.app1111.R;

public final class FragmentSimilarApplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView appBarTitle;

  @NonNull
  public final ConstraintLayout appbarContent;

  /**
   * A nested binding rather than a view. Its own children are reached through its fields, and its
   * root is the view found under the applyMainJobLayout id.
   */
  @NonNull
  public final ViewJobItemBinding applyMainJobLayout;

  /**
   * divider and topLine are typed as plain View, so only View methods are available without a
   * cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final TextView mainItemTitleText;

  @NonNull
  public final ConstraintLayout mainJobLayout;

  @NonNull
  public final ConstraintLayout nextStepLayout;

  @NonNull
  public final TextView nextStepText;

  @NonNull
  public final TextView selectAllText;

  @NonNull
  public final RecyclerView similarJobRecyclerView;

  @NonNull
  public final TextView similarTitleText;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView totalText;

  /**
   * Private; every argument comes from bind after its null check, or from the nested bind for
   * applyMainJobLayout.
   */
  private FragmentSimilarApplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView appBarTitle,
      @NonNull ConstraintLayout appbarContent, @NonNull ViewJobItemBinding applyMainJobLayout,
      @NonNull View divider, @NonNull ImageView imageBack, @NonNull TextView mainItemTitleText,
      @NonNull ConstraintLayout mainJobLayout, @NonNull ConstraintLayout nextStepLayout,
      @NonNull TextView nextStepText, @NonNull TextView selectAllText,
      @NonNull RecyclerView similarJobRecyclerView, @NonNull TextView similarTitleText,
      @NonNull View topLine, @NonNull TextView totalText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.appBarTitle = appBarTitle;
    this.appbarContent = appbarContent;
    this.applyMainJobLayout = applyMainJobLayout;
    this.divider = divider;
    this.imageBack = imageBack;
    this.mainItemTitleText = mainItemTitleText;
    this.mainJobLayout = mainJobLayout;
    this.nextStepLayout = nextStepLayout;
    this.nextStepText = nextStepText;
    this.selectAllText = selectAllText;
    this.similarJobRecyclerView = similarJobRecyclerView;
    this.similarTitleText = similarTitleText;
    this.topLine = topLine;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimilarApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is inflated without parent layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimilarApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value for bind. The optional attach is
    // done with addView, which fails on a null parent.
    View root = inflater.inflate(R.layout.fragment_similar_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimilarApplyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // Ids are checked from appBarLayout through total_text. If several are absent, only the
      // earliest in this order appears in the exception.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.app_bar_title;
      TextView appBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (appBarTitle == null) {
        break missingId;
      }

      id = R.id.appbar_content;
      ConstraintLayout appbarContent = ViewBindings.findChildViewById(rootView, id);
      if (appbarContent == null) {
        break missingId;
      }

      id = R.id.applyMainJobLayout;
      // Only the included layout's root is looked up here, as a plain View, since the nested
      // binding handles its typed children.
      View applyMainJobLayout = ViewBindings.findChildViewById(rootView, id);
      if (applyMainJobLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining outer lookups. A view missing inside the
      // included layout therefore throws from ViewJobItemBinding.bind, and later outer ids such as
      // divider are never checked.
      ViewJobItemBinding binding_applyMainJobLayout = ViewJobItemBinding.bind(applyMainJobLayout);

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.main_item_title_text;
      TextView mainItemTitleText = ViewBindings.findChildViewById(rootView, id);
      if (mainItemTitleText == null) {
        break missingId;
      }

      id = R.id.mainJobLayout;
      ConstraintLayout mainJobLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainJobLayout == null) {
        break missingId;
      }

      id = R.id.nextStepLayout;
      ConstraintLayout nextStepLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextStepLayout == null) {
        break missingId;
      }

      id = R.id.next_step_text;
      TextView nextStepText = ViewBindings.findChildViewById(rootView, id);
      if (nextStepText == null) {
        break missingId;
      }

      id = R.id.select_all_text;
      TextView selectAllText = ViewBindings.findChildViewById(rootView, id);
      if (selectAllText == null) {
        break missingId;
      }

      id = R.id.similarJobRecyclerView;
      RecyclerView similarJobRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (similarJobRecyclerView == null) {
        break missingId;
      }

      id = R.id.similar_title_text;
      TextView similarTitleText = ViewBindings.findChildViewById(rootView, id);
      if (similarTitleText == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.total_text;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other type throws ClassCastException once
      // all lookups have passed.
      return new FragmentSimilarApplyBinding((ConstraintLayout) rootView, appBarLayout,
          appBarTitle, appbarContent, binding_applyMainJobLayout, divider, imageBack,
          mainItemTitleText, mainJobLayout, nextStepLayout, nextStepText, selectAllText,
          similarJobRecyclerView, similarTitleText, topLine, totalText);
    }
    // id holds the last value assigned, which is the id whose lookup returned null. The nested
    // bind reports its own missing ids separately.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the fragment_resume_experience layout and collects its required child views into one
 * object with a public final field per view. Either inflate overload inflates the layout and
 * passes the new root to bind. bind finds each id below the root in declaration order and only
 * calls the private constructor once all are present. The first absent id stops the process and
 * throws a NullPointerException carrying that id's resource name. No sub-layout bindings are
 * nested here, so every field is a plain view, including two of the app's own
 * TightMultilineTextView class.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;

import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.widget.TightMultilineTextView;

/**
 * One instance belongs to one inflated tree. A fresh inflation needs a fresh binding, because
 * these references point only at the views found when this object was built.
 */
public final class FragmentResumeExperienceBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; bind fails with ClassCastException if the
   * layout's root is of another class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barriers and the guideline below are ConstraintLayout helper views. They are still required,
   * and removing one from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrierWorkExp;

  @NonNull
  public final Barrier barrierWorkTotalExpTitle;

  /**
   * Declared as MaterialCardView, so the view with this id must be that class or a subclass, or
   * bind fails with ClassCastException at the lookup.
   */
  @NonNull
  public final MaterialCardView cardAddWorkExpInBottom;

  @NonNull
  public final MaterialCardView cardReCalculate;

  @NonNull
  public final ConstraintLayout clActionBar;

  @NonNull
  public final ConstraintLayout clAddWorkExpInTop;

  @NonNull
  public final ConstraintLayout clWorkExpTitle;

  @NonNull
  public final ConstraintLayout clWorkTotalExp;

  @NonNull
  public final MaterialDivider dividerWorkTotalExp;

  @NonNull
  public final Guideline guideLineCenter;

  @NonNull
  public final AppCompatImageView imgAddWorkExpInTop;

  @NonNull
  public final AppCompatImageView imgBack;

  /**
   * Bound as found. Whatever the layout declares for this list is all this binding sets up.
   */
  @NonNull
  public final RecyclerView rvWorkExp;

  @NonNull
  public final AppCompatTextView tvAddWorkExpInBottom;

  /**
   * The app's own text view subclass; the layout must use that class for this id, since a plain
   * TextView fails the typed assignment in bind.
   */
  @NonNull
  public final TightMultilineTextView tvAddWorkExpInTop;

  @NonNull
  public final TextView tvDeleteBtn;

  @NonNull
  public final TextView tvReCalculate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWarningText;

  @NonNull
  public final TextView tvWorkExpCount;

  @NonNull
  public final TightMultilineTextView tvWorkExpTitle;

  @NonNull
  public final TextView tvWorkTotalExpRequired;

  @NonNull
  public final TextView tvWorkTotalExpText;

  @NonNull
  public final TextView tvWorkTotalExpTitle;

  /**
   * Private and used only by bind. It copies in the views bind has already checked, so every field
   * it sets is non-null.
   */
  private FragmentResumeExperienceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierWorkExp, @NonNull Barrier barrierWorkTotalExpTitle,
      @NonNull MaterialCardView cardAddWorkExpInBottom, @NonNull MaterialCardView cardReCalculate,
      @NonNull ConstraintLayout clActionBar, @NonNull ConstraintLayout clAddWorkExpInTop,
      @NonNull ConstraintLayout clWorkExpTitle, @NonNull ConstraintLayout clWorkTotalExp,
      @NonNull MaterialDivider dividerWorkTotalExp, @NonNull Guideline guideLineCenter,
      @NonNull AppCompatImageView imgAddWorkExpInTop, @NonNull AppCompatImageView imgBack,
      @NonNull RecyclerView rvWorkExp, @NonNull AppCompatTextView tvAddWorkExpInBottom,
      @NonNull TightMultilineTextView tvAddWorkExpInTop, @NonNull TextView tvDeleteBtn,
      @NonNull TextView tvReCalculate, @NonNull TextView tvTitle, @NonNull TextView tvWarningText,
      @NonNull TextView tvWorkExpCount, @NonNull TightMultilineTextView tvWorkExpTitle,
      @NonNull TextView tvWorkTotalExpRequired, @NonNull TextView tvWorkTotalExpText,
      @NonNull TextView tvWorkTotalExpTitle) {
    this.rootView = rootView;
    this.barrierWorkExp = barrierWorkExp;
    this.barrierWorkTotalExpTitle = barrierWorkTotalExpTitle;
    this.cardAddWorkExpInBottom = cardAddWorkExpInBottom;
    this.cardReCalculate = cardReCalculate;
    this.clActionBar = clActionBar;
    this.clAddWorkExpInTop = clAddWorkExpInTop;
    this.clWorkExpTitle = clWorkExpTitle;
    this.clWorkTotalExp = clWorkTotalExp;
    this.dividerWorkTotalExp = dividerWorkTotalExp;
    this.guideLineCenter = guideLineCenter;
    this.imgAddWorkExpInTop = imgAddWorkExpInTop;
    this.imgBack = imgBack;
    this.rvWorkExp = rvWorkExp;
    this.tvAddWorkExpInBottom = tvAddWorkExpInBottom;
    this.tvAddWorkExpInTop = tvAddWorkExpInTop;
    this.tvDeleteBtn = tvDeleteBtn;
    this.tvReCalculate = tvReCalculate;
    this.tvTitle = tvTitle;
    this.tvWarningText = tvWarningText;
    this.tvWorkExpCount = tvWorkExpCount;
    this.tvWorkExpTitle = tvWorkExpTitle;
    this.tvWorkTotalExpRequired = tvWorkTotalExpRequired;
    this.tvWorkTotalExpText = tvWorkTotalExpText;
    this.tvWorkTotalExpTitle = tvWorkTotalExpTitle;
  }

  /**
   * Returns the exact root given to bind, which a fragment would hand back as its content view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root is created detached and without
   * container-derived layout params.
   */
  @NonNull
  public static FragmentResumeExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResumeExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here even when requested, because inflating with attachment
    // returns the parent, and bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.fragment_resume_experience, parent, false);
    if (attachToParent) {
      // When attachToParent is true the caller must supply a parent, otherwise this call throws on
      // null. The root is added as the last child of that parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere. The ids are checked in the order written, and a
   * layout missing several views reports only the first.
   */
  @NonNull
  public static FragmentResumeExperienceBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with id holding the missing view's id.
    int id;
    missingId: {
      id = R.id.barrierWorkExp;
      // The result comes from a generic lookup, so the type is enforced at this assignment: a
      // Barrier id bound to another view class throws ClassCastException, not the null check
      // below.
      Barrier barrierWorkExp = ViewBindings.findChildViewById(rootView, id);
      if (barrierWorkExp == null) {
        break missingId;
      }

      id = R.id.barrierWorkTotalExpTitle;
      Barrier barrierWorkTotalExpTitle = ViewBindings.findChildViewById(rootView, id);
      if (barrierWorkTotalExpTitle == null) {
        break missingId;
      }

      id = R.id.cardAddWorkExpInBottom;
      MaterialCardView cardAddWorkExpInBottom = ViewBindings.findChildViewById(rootView, id);
      if (cardAddWorkExpInBottom == null) {
        break missingId;
      }

      id = R.id.cardReCalculate;
      MaterialCardView cardReCalculate = ViewBindings.findChildViewById(rootView, id);
      if (cardReCalculate == null) {
        break missingId;
      }

      id = R.id.clActionBar;
      ConstraintLayout clActionBar = ViewBindings.findChildViewById(rootView, id);
      if (clActionBar == null) {
        break missingId;
      }

      id = R.id.clAddWorkExpInTop;
      ConstraintLayout clAddWorkExpInTop = ViewBindings.findChildViewById(rootView, id);
      if (clAddWorkExpInTop == null) {
        break missingId;
      }

      id = R.id.clWorkExpTitle;
      ConstraintLayout clWorkExpTitle = ViewBindings.findChildViewById(rootView, id);
      if (clWorkExpTitle == null) {
        break missingId;
      }

      id = R.id.clWorkTotalExp;
      ConstraintLayout clWorkTotalExp = ViewBindings.findChildViewById(rootView, id);
      if (clWorkTotalExp == null) {
        break missingId;
      }

      id = R.id.dividerWorkTotalExp;
      MaterialDivider dividerWorkTotalExp = ViewBindings.findChildViewById(rootView, id);
      if (dividerWorkTotalExp == null) {
        break missingId;
      }

      id = R.id.guideLineCenter;
      Guideline guideLineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guideLineCenter == null) {
        break missingId;
      }

      id = R.id.imgAddWorkExpInTop;
      AppCompatImageView imgAddWorkExpInTop = ViewBindings.findChildViewById(rootView, id);
      if (imgAddWorkExpInTop == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.rvWorkExp;
      RecyclerView rvWorkExp = ViewBindings.findChildViewById(rootView, id);
      if (rvWorkExp == null) {
        break missingId;
      }

      id = R.id.tvAddWorkExpInBottom;
      AppCompatTextView tvAddWorkExpInBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvAddWorkExpInBottom == null) {
        break missingId;
      }

      id = R.id.tvAddWorkExpInTop;
      // Shares the custom class requirement with tvWorkExpTitle further down; both ids must name
      // TightMultilineTextView in the layout.
      TightMultilineTextView tvAddWorkExpInTop = ViewBindings.findChildViewById(rootView, id);
      if (tvAddWorkExpInTop == null) {
        break missingId;
      }

      id = R.id.tvDeleteBtn;
      TextView tvDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteBtn == null) {
        break missingId;
      }

      id = R.id.tvReCalculate;
      TextView tvReCalculate = ViewBindings.findChildViewById(rootView, id);
      if (tvReCalculate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWarningText;
      TextView tvWarningText = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningText == null) {
        break missingId;
      }

      id = R.id.tvWorkExpCount;
      TextView tvWorkExpCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkExpCount == null) {
        break missingId;
      }

      id = R.id.tvWorkExpTitle;
      TightMultilineTextView tvWorkExpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkExpTitle == null) {
        break missingId;
      }

      id = R.id.tvWorkTotalExpRequired;
      TextView tvWorkTotalExpRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTotalExpRequired == null) {
        break missingId;
      }

      id = R.id.tvWorkTotalExpText;
      TextView tvWorkTotalExpText = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTotalExpText == null) {
        break missingId;
      }

      id = R.id.tvWorkTotalExpTitle;
      TextView tvWorkTotalExpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTotalExpTitle == null) {
        break missingId;
      }

      // Only reached after all required lookups succeed, which is what lets every field be
      // declared non-null.
      return new FragmentResumeExperienceBinding((ConstraintLayout) rootView, barrierWorkExp,
          barrierWorkTotalExpTitle, cardAddWorkExpInBottom, cardReCalculate, clActionBar,
          clAddWorkExpInTop, clWorkExpTitle, clWorkTotalExp, dividerWorkTotalExp, guideLineCenter,
          imgAddWorkExpInTop, imgBack, rvWorkExp, tvAddWorkExpInBottom, tvAddWorkExpInTop,
          tvDeleteBtn, tvReCalculate, tvTitle, tvWarningText, tvWorkExpCount, tvWorkExpTitle,
          tvWorkTotalExpRequired, tvWorkTotalExpText, tvWorkTotalExpTitle);
    }
    // id still holds the last value assigned before the break, so the name refers to the failing
    // view. If tvDeleteBtn were missing, the name would take the form package:id/tvDeleteBtn.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resolved name appended, so the failure points to
    // the layout id instead of a later null field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

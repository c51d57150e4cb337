/*
 * Binds the resume bonus section, a LinearLayout holding one title text and seven
 * ResumeDetailItemView entries, to typed final fields. inflate loads the layout and passes its
 * root to bind, and bind constructs the binding only after all eight children have been found.
 * Because the fields are final, a binding stays tied to the view tree it was made from; a new tree
 * needs a new bind call.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.ResumeDetailItemView;

public final class ViewResumeBonusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ResumeDetailItemView autobiographyView;

  /**
   * The one plain TextView among the children; the other seven fields share the
   * ResumeDetailItemView type.
   */
  @NonNull
  public final TextView bonusItemTitle;

  @NonNull
  public final ResumeDetailItemView collectionView;

  @NonNull
  public final ResumeDetailItemView computerSkillView;

  @NonNull
  public final ResumeDetailItemView languageExperienceView;

  @NonNull
  public final ResumeDetailItemView recommenderView;

  @NonNull
  public final ResumeDetailItemView schoolExperienceView;

  @NonNull
  public final ResumeDetailItemView selfImprovementView;

  /**
   * Private, so bind is the only way in; parameters follow the same alphabetical id order that
   * bind resolves them in.
   */
  private ViewResumeBonusBinding(@NonNull LinearLayout rootView,
      @NonNull ResumeDetailItemView autobiographyView, @NonNull TextView bonusItemTitle,
      @NonNull ResumeDetailItemView collectionView,
      @NonNull ResumeDetailItemView computerSkillView,
      @NonNull ResumeDetailItemView languageExperienceView,
      @NonNull ResumeDetailItemView recommenderView,
      @NonNull ResumeDetailItemView schoolExperienceView,
      @NonNull ResumeDetailItemView selfImprovementView) {
    this.rootView = rootView;
    this.autobiographyView = autobiographyView;
    this.bonusItemTitle = bonusItemTitle;
    this.collectionView = collectionView;
    this.computerSkillView = computerSkillView;
    this.languageExperienceView = languageExperienceView;
    this.recommenderView = recommenderView;
    this.schoolExperienceView = schoolExperienceView;
    this.selfImprovementView = selfImprovementView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResumeBonusBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached view: no parent and no attach, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewResumeBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the section root rather than the parent, and the parent
    // still supplies layout params; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.view_resume_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewResumeBonusBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing child view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the order below, so when several children are absent the exception names
      // the first one reached, e.g. autobiography_view is reported before bonus_item_title.
      id = R.id.autobiography_view;
      ResumeDetailItemView autobiographyView = ViewBindings.findChildViewById(rootView, id);
      if (autobiographyView == null) {
        break missingId;
      }

      id = R.id.bonus_item_title;
      TextView bonusItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusItemTitle == null) {
        break missingId;
      }

      id = R.id.collection_view;
      ResumeDetailItemView collectionView = ViewBindings.findChildViewById(rootView, id);
      if (collectionView == null) {
        break missingId;
      }

      id = R.id.computer_skill_view;
      ResumeDetailItemView computerSkillView = ViewBindings.findChildViewById(rootView, id);
      if (computerSkillView == null) {
        break missingId;
      }

      id = R.id.language_experience_view;
      ResumeDetailItemView languageExperienceView = ViewBindings.findChildViewById(rootView, id);
      if (languageExperienceView == null) {
        break missingId;
      }

      id = R.id.recommender_view;
      ResumeDetailItemView recommenderView = ViewBindings.findChildViewById(rootView, id);
      if (recommenderView == null) {
        break missingId;
      }

      id = R.id.school_experience_view;
      ResumeDetailItemView schoolExperienceView = ViewBindings.findChildViewById(rootView, id);
      if (schoolExperienceView == null) {
        break missingId;
      }

      id = R.id.self_improvement_view;
      ResumeDetailItemView selfImprovementView = ViewBindings.findChildViewById(rootView, id);
      if (selfImprovementView == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the cast expects the layout root to
      // be a LinearLayout and throws ClassCastException otherwise.
      return new ViewResumeBonusBinding((LinearLayout) rootView, autobiographyView, bonusItemTitle,
          collectionView, computerSkillView, languageExperienceView, recommenderView,
          schoolExperienceView, selfImprovementView);
    }
    // Every break lands here with id still set to the child that failed, and getResourceName turns
    // it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

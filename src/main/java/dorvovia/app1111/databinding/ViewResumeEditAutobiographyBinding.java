/*
 * Binds the autobiography editing layout: a LinearLayout root with a title bar, title, back icon
 * and save text, an EditText with a content count and clearBtn, two secretary texts, and a
 * go-experience link with its text. inflate loads the layout and passes the root to bind, which
 * resolves thirteen child views by id and takes mainlayoutAutobiography from the root itself, so
 * that field and getRoot() are one object. A missing child aborts binding with an exception naming
 * the first absent id.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ViewResumeEditAutobiographyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView autobiographySecretaryDescription;

  @NonNull
  public final TextView autobiographySecretaryTitle;

  /**
   * Declared as a TextView, so any click handling is set on a plain text view, not a Button.
   */
  @NonNull
  public final TextView clearBtn;

  @NonNull
  public final TextView contentCount;

  /**
   * The only input field; nothing in this binding links it to contentCount, so callers must update
   * the count themselves.
   */
  @NonNull
  public final EditText editContent;

  @NonNull
  public final LinearLayout goExperience;

  @NonNull
  public final TextView goExperienceText;

  @NonNull
  public final LinearLayout layoutAutobiography;

  @NonNull
  public final LinearLayout magicLayout;

  /**
   * Same reference as rootView; it is never looked up by id.
   */
  @NonNull
  public final LinearLayout mainlayoutAutobiography;

  @NonNull
  public final ConstraintLayout resumeTitleBar;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleBack;

  /**
   * Fifteen parameters in field order; all come from bind, where each child has already been
   * checked non-null.
   */
  private ViewResumeEditAutobiographyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView autobiographySecretaryDescription,
      @NonNull TextView autobiographySecretaryTitle, @NonNull TextView clearBtn,
      @NonNull TextView contentCount, @NonNull EditText editContent,
      @NonNull LinearLayout goExperience, @NonNull TextView goExperienceText,
      @NonNull LinearLayout layoutAutobiography, @NonNull LinearLayout magicLayout,
      @NonNull LinearLayout mainlayoutAutobiography,
      @NonNull ConstraintLayout resumeTitleBar, @NonNull TextView save,
      @NonNull TextView title, @NonNull ImageView titleBack) {
    this.rootView = rootView;
    this.autobiographySecretaryDescription = autobiographySecretaryDescription;
    this.autobiographySecretaryTitle = autobiographySecretaryTitle;
    this.clearBtn = clearBtn;
    this.contentCount = contentCount;
    this.editContent = editContent;
    this.goExperience = goExperience;
    this.goExperienceText = goExperienceText;
    this.layoutAutobiography = layoutAutobiography;
    this.magicLayout = magicLayout;
    this.mainlayoutAutobiography = mainlayoutAutobiography;
    this.resumeTitleBar = resumeTitleBar;
    this.save = save;
    this.title = title;
    this.titleBack = titleBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResumeEditAutobiographyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewResumeEditAutobiographyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns this layout's root instead of the parent, which bind
    // needs; the parent still shapes layout params.
    View root = inflater.inflate(R.layout.view_resume_edit_autobiography, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewResumeEditAutobiographyBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing child view can be reported by name.
    int id;
    missingId: {
      // Lookups follow alphabetical id order, so when several children are absent the exception
      // names the alphabetically first one.
      id = R.id.autobiography_secretary_description;
      TextView autobiographySecretaryDescription = ViewBindings.findChildViewById(rootView, id);
      if (autobiographySecretaryDescription == null) {
        break missingId;
      }

      id = R.id.autobiography_secretary_title;
      TextView autobiographySecretaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (autobiographySecretaryTitle == null) {
        break missingId;
      }

      id = R.id.clear_btn;
      TextView clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.content_count;
      TextView contentCount = ViewBindings.findChildViewById(rootView, id);
      if (contentCount == null) {
        break missingId;
      }

      id = R.id.edit_content;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.go_experience;
      LinearLayout goExperience = ViewBindings.findChildViewById(rootView, id);
      if (goExperience == null) {
        break missingId;
      }

      id = R.id.go_experience_text;
      TextView goExperienceText = ViewBindings.findChildViewById(rootView, id);
      if (goExperienceText == null) {
        break missingId;
      }

      id = R.id.layout_autobiography;
      LinearLayout layoutAutobiography = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutobiography == null) {
        break missingId;
      }

      id = R.id.magic_layout;
      LinearLayout magicLayout = ViewBindings.findChildViewById(rootView, id);
      if (magicLayout == null) {
        break missingId;
      }

      // The root itself, cast rather than searched, because the child lookups look only beneath
      // the root. id still holds magic_layout at this point, but nothing can break out before
      // resume_title_bar reassigns it.
      LinearLayout mainlayoutAutobiography = (LinearLayout) rootView;

      id = R.id.resume_title_bar;
      ConstraintLayout resumeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (resumeTitleBar == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      // Only reached with all thirteen lookups non-null; the LinearLayout cast matches the type of
      // both rootView and mainlayoutAutobiography.
      return new ViewResumeEditAutobiographyBinding((LinearLayout) rootView,
          autobiographySecretaryDescription, autobiographySecretaryTitle, clearBtn, contentCount,
          editContent, goExperience, goExperienceText, layoutAutobiography, magicLayout,
          mainlayoutAutobiography, resumeTitleBar, save, title, titleBack);
    }
    // Example: with edit_content absent, id still holds R.id.edit_content, and the message ends
    // with a resource name of the form package:id/edit_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

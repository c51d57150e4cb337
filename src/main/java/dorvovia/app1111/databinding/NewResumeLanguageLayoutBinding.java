/*
 * Holds typed references to the new_resume_language_layout views: a LinearLayout root with a title
 * bar, two RecyclerView lists, and the text views and containers around them. Either inflate
 * overload produces a detached root, optionally adds it to a parent, and passes it to bind. bind
 * searches for thirteen children by id in a fixed order and stops at the first one missing,
 * throwing with its resource name. Otherwise it builds the binding through the private
 * constructor, so a returned object never has a null field.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class NewResumeLanguageLayoutBinding implements ViewBinding {
  /**
   * Kept apart from the looked-up children; only getRoot exposes it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addLanguage;

  @NonNull
  public final TextView addNewdialect;

  @NonNull
  public final TextView edit;

  @NonNull
  public final LinearLayout layoutEducation;

  @NonNull
  public final RecyclerView listLanguage;

  @NonNull
  public final RecyclerView listNewdialect;

  @NonNull
  public final RelativeLayout resumeNewdialect;

  @NonNull
  public final RelativeLayout resumeNewlanguage;

  @NonNull
  public final RelativeLayout resumeTitleBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView tvDialect;

  @NonNull
  public final TextView tvOutlang;

  /**
   * Private, so the only way to get an instance is through bind, which supplies only views it has
   * checked for null.
   */
  private NewResumeLanguageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addLanguage, @NonNull TextView addNewdialect, @NonNull TextView edit,
      @NonNull LinearLayout layoutEducation, @NonNull RecyclerView listLanguage,
      @NonNull RecyclerView listNewdialect, @NonNull RelativeLayout resumeNewdialect,
      @NonNull RelativeLayout resumeNewlanguage, @NonNull RelativeLayout resumeTitleBar,
      @NonNull TextView title, @NonNull ImageView titleBack, @NonNull TextView tvDialect,
      @NonNull TextView tvOutlang) {
    this.rootView = rootView;
    this.addLanguage = addLanguage;
    this.addNewdialect = addNewdialect;
    this.edit = edit;
    this.layoutEducation = layoutEducation;
    this.listLanguage = listLanguage;
    this.listNewdialect = listNewdialect;
    this.resumeNewdialect = resumeNewdialect;
    this.resumeNewlanguage = resumeNewlanguage;
    this.resumeTitleBar = resumeTitleBar;
    this.title = title;
    this.titleBack = titleBack;
    this.tvDialect = tvDialect;
    this.tvOutlang = tvOutlang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewResumeLanguageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout attributes on the root are not applied against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewResumeLanguageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached. When attachToParent is true the root is added by hand
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.new_resume_language_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return NewResumeLanguageLayoutBinding.bind(root);
  }

  @NonNull
  public static NewResumeLanguageLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    // id is overwritten right before each search, so after a break it names the first missing view
    // in this order. If both edit and tvOutlang are absent, the message reports edit.
    missingId: {
      id = R.id.add_language;
      TextView addLanguage = ViewBindings.findChildViewById(rootView, id);
      if (addLanguage == null) {
        break missingId;
      }

      id = R.id.add_newdialect;
      TextView addNewdialect = ViewBindings.findChildViewById(rootView, id);
      if (addNewdialect == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.layout_education;
      LinearLayout layoutEducation = ViewBindings.findChildViewById(rootView, id);
      if (layoutEducation == null) {
        break missingId;
      }

      id = R.id.list_language;
      RecyclerView listLanguage = ViewBindings.findChildViewById(rootView, id);
      if (listLanguage == null) {
        break missingId;
      }

      id = R.id.list_newdialect;
      RecyclerView listNewdialect = ViewBindings.findChildViewById(rootView, id);
      if (listNewdialect == null) {
        break missingId;
      }

      id = R.id.resume_newdialect;
      RelativeLayout resumeNewdialect = ViewBindings.findChildViewById(rootView, id);
      if (resumeNewdialect == null) {
        break missingId;
      }

      id = R.id.resume_newlanguage;
      RelativeLayout resumeNewlanguage = ViewBindings.findChildViewById(rootView, id);
      if (resumeNewlanguage == null) {
        break missingId;
      }

      id = R.id.resume_title_bar;
      RelativeLayout resumeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (resumeTitleBar == null) {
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

      id = R.id.tvDialect;
      TextView tvDialect = ViewBindings.findChildViewById(rootView, id);
      if (tvDialect == null) {
        break missingId;
      }

      id = R.id.tvOutlang;
      TextView tvOutlang = ViewBindings.findChildViewById(rootView, id);
      if (tvOutlang == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child was found. A wrong root type
      // therefore surfaces as ClassCastException only when no child is missing.
      return new NewResumeLanguageLayoutBinding((LinearLayout) rootView, addLanguage, addNewdialect,
          edit, layoutEducation, listLanguage, listNewdialect, resumeNewdialect, resumeNewlanguage,
          resumeTitleBar, title, titleBack, tvDialect, tvOutlang);
    }
    // getResourceName turns the int id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

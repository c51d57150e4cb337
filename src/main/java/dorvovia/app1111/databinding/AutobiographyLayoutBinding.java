/*
 * Binds the autobiography_layout tree to typed fields for its root and thirteen descendants: three
 * RelativeLayouts, six TextViews, a LinearLayout, two RecyclerViews and an ImageView. inflate
 * creates the tree and hands its root to bind. bind resolves each descendant by id in one fixed
 * sequence and calls the private constructor only when all thirteen are found, so a returned
 * binding has no null field. A tree missing any one of them yields a NullPointerException naming
 * that id, never a partly filled object.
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

public final class AutobiographyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout addChineseAutobiography;

  @NonNull
  public final RelativeLayout addForeignLanguageAutobiography;

  @NonNull
  public final TextView addName;

  @NonNull
  public final TextView addNewdialect;

  @NonNull
  public final TextView chineseAutobiographyHeader;

  @NonNull
  public final TextView edit;

  @NonNull
  public final TextView foreignLanguageAutobiographyHeader;

  @NonNull
  public final LinearLayout layoutAutobiography;

  @NonNull
  public final RecyclerView listChineseAutobiography;

  @NonNull
  public final RecyclerView listForeignLanguageAutobiography;

  @NonNull
  public final RelativeLayout resumeTitleBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleBack;

  /**
   * Argument order must match the call at the end of bind; with six TextView and three
   * RelativeLayout parameters, swapping two same-typed values compiles but leaves, say, title
   * pointing at the edit view.
   */
  private AutobiographyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout addChineseAutobiography,
      @NonNull RelativeLayout addForeignLanguageAutobiography, @NonNull TextView addName,
      @NonNull TextView addNewdialect, @NonNull TextView chineseAutobiographyHeader,
      @NonNull TextView edit, @NonNull TextView foreignLanguageAutobiographyHeader,
      @NonNull LinearLayout layoutAutobiography,
      @NonNull RecyclerView listChineseAutobiography,
      @NonNull RecyclerView listForeignLanguageAutobiography,
      @NonNull RelativeLayout resumeTitleBar, @NonNull TextView title,
      @NonNull ImageView titleBack) {
    this.rootView = rootView;
    this.addChineseAutobiography = addChineseAutobiography;
    this.addForeignLanguageAutobiography = addForeignLanguageAutobiography;
    this.addName = addName;
    this.addNewdialect = addNewdialect;
    this.chineseAutobiographyHeader = chineseAutobiographyHeader;
    this.edit = edit;
    this.foreignLanguageAutobiographyHeader = foreignLanguageAutobiographyHeader;
    this.layoutAutobiography = layoutAutobiography;
    this.listChineseAutobiography = listChineseAutobiography;
    this.listForeignLanguageAutobiography = listForeignLanguageAutobiography;
    this.resumeTitleBar = resumeTitleBar;
    this.title = title;
    this.titleBack = titleBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutobiographyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout attributes are not applied as layout parameters
    // until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutobiographyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false still lets the inflater create parent-specific layout
    // parameters, while attachment waits for the explicit addView below; that call throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.autobiography_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutobiographyLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id still in "id".
    int id;
    // Each failed lookup leaves at once, so later ids are never searched; if both edit and title
    // are absent, the message names edit, which is checked sixth, while title is checked twelfth.
    missingId: {
      id = R.id.add_chinese_autobiography;
      RelativeLayout addChineseAutobiography = ViewBindings.findChildViewById(rootView, id);
      if (addChineseAutobiography == null) {
        break missingId;
      }

      id = R.id.add_foreign_language_autobiography;
      RelativeLayout addForeignLanguageAutobiography = ViewBindings.findChildViewById(rootView, id);
      if (addForeignLanguageAutobiography == null) {
        break missingId;
      }

      id = R.id.add_name;
      TextView addName = ViewBindings.findChildViewById(rootView, id);
      if (addName == null) {
        break missingId;
      }

      id = R.id.add_newdialect;
      TextView addNewdialect = ViewBindings.findChildViewById(rootView, id);
      if (addNewdialect == null) {
        break missingId;
      }

      id = R.id.chinese_autobiography_header;
      TextView chineseAutobiographyHeader = ViewBindings.findChildViewById(rootView, id);
      if (chineseAutobiographyHeader == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.foreign_language_autobiography_header;
      TextView foreignLanguageAutobiographyHeader = ViewBindings.findChildViewById(rootView, id);
      if (foreignLanguageAutobiographyHeader == null) {
        break missingId;
      }

      id = R.id.layout_autobiography;
      LinearLayout layoutAutobiography = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutobiography == null) {
        break missingId;
      }

      id = R.id.list_chinese_autobiography;
      // The list views are only located here; this class sets no adapter or layout manager on
      // them.
      RecyclerView listChineseAutobiography = ViewBindings.findChildViewById(rootView, id);
      if (listChineseAutobiography == null) {
        break missingId;
      }

      id = R.id.list_foreign_language_autobiography;
      RecyclerView listForeignLanguageAutobiography = ViewBindings.findChildViewById(rootView, id);
      if (listForeignLanguageAutobiography == null) {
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

      // The root cast happens only after all thirteen lookups, so a non-LinearLayout root with
      // every child present fails here with ClassCastException instead of the missing-view error.
      return new AutobiographyLayoutBinding((LinearLayout) rootView, addChineseAutobiography,
          addForeignLanguageAutobiography, addName, addNewdialect, chineseAutobiographyHeader, edit,
          foreignLanguageAutobiographyHeader, layoutAutobiography, listChineseAutobiography,
          listForeignLanguageAutobiography, resumeTitleBar, title, titleBack);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

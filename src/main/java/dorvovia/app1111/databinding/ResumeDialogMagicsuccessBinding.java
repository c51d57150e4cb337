/*
 * Binds resume_dialog_magicsuccess, a LinearLayout root with one required TextView for its title.
 * With only one lookup, bind tests that id directly and throws at once, with no labeled block.
 * Both inflate overloads finish in bind.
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

public final class ResumeDialogMagicsuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only required child; any layout passed to bind must contain resume_dialog_title.
   */
  @NonNull
  public final TextView resumeDialogTitle;

  private ResumeDialogMagicsuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView resumeDialogTitle) {
    this.rootView = rootView;
    this.resumeDialogTitle = resumeDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResumeDialogMagicsuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is not asked to attach; the root is added to parent afterwards when
   * attachToParent is true, which fails if parent is null.
   */
  @NonNull
  public static ResumeDialogMagicsuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.resume_dialog_magicsuccess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeDialogMagicsuccessBinding bind(@NonNull View rootView) {
    // The lookup searches under rootView; a null result means the view is absent.
    int id = R.id.resume_dialog_title;
    TextView resumeDialogTitle = ViewBindings.findChildViewById(rootView, id);
    if (resumeDialogTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast runs only after the title is found, so a root of the wrong type shows up as
    // ClassCastException rather than a missing-view error.
    return new ResumeDialogMagicsuccessBinding((LinearLayout) rootView, resumeDialogTitle);
  }
}

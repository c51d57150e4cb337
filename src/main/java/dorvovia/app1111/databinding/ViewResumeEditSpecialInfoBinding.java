/*
 * Gives typed access to view_resume_edit_special_info, a ConstraintLayout-rooted layout that mixes
 * text labels, a RecyclerView, a check box, an EditText, a RadioGroup with two radio buttons and a
 * project title bar. bind looks up 20 ids in alphabetical order of their names and throws a
 * NullPointerException naming the first one that is absent, so a returned binding has every field
 * set. inflate builds the tree and optionally attaches it before binding, so a failed bind can
 * leave an attached but unbound view behind.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dorvovia.app1111.R;
import dorvovia.app1111.view.newResume.ResumeTitleBar;

/**
 * Binding for view_resume_edit_special_info, whose root is a ConstraintLayout.
 */
public final class ViewResumeEditSpecialInfoBinding implements ViewBinding {
  /**
   * The cast in bind fixes this as a ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aidTitle;

  /**
   * The binding only finds the RecyclerView; any adapter or layout manager must be set by the
   * caller after binding.
   */
  @NonNull
  public final RecyclerView characterRecycle;

  @NonNull
  public final CheckBox checkboxDisabledtype;

  @NonNull
  public final TextView disableBookTitle;

  /**
   * inputAid is typed TextView while inputOthertool is typed EditText, so only the latter is bound
   * as an editable field. Code that needs editing on inputAid would have to cast it.
   */
  @NonNull
  public final TextView inputAid;

  @NonNull
  public final EditText inputOthertool;

  @NonNull
  public final LinearLayout layoutDisabledtype;

  @NonNull
  public final LinearLayout layoutOtherAid;

  @NonNull
  public final LinearLayout layoutSpecial;

  @NonNull
  public final LinearLayout listDisableType;

  @NonNull
  public final TextView newDisableButtonText;

  @NonNull
  public final LinearLayout newdisable;

  @NonNull
  public final TextView otherAidTitle;

  /**
   * The RadioGroup and both radio buttons are resolved by separate ids, so each of the three must
   * be present for bind to succeed.
   */
  @NonNull
  public final RadioGroup radioDisableBook;

  @NonNull
  public final RadioButton rbNoDisableBook;

  @NonNull
  public final RadioButton rbYesDisableBook;

  @NonNull
  public final ResumeTitleBar titlebarSpecialinfo;

  @NonNull
  public final TextView tvCountDisabled;

  @NonNull
  public final TextView tvDisabledtype;

  @NonNull
  public final TextView txtSpecialLevel;

  /**
   * Private and called only from bind after all 20 lookups succeed, so no field is ever null.
   */
  private ViewResumeEditSpecialInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aidTitle, @NonNull RecyclerView characterRecycle,
      @NonNull CheckBox checkboxDisabledtype, @NonNull TextView disableBookTitle,
      @NonNull TextView inputAid, @NonNull EditText inputOthertool,
      @NonNull LinearLayout layoutDisabledtype, @NonNull LinearLayout layoutOtherAid,
      @NonNull LinearLayout layoutSpecial, @NonNull LinearLayout listDisableType,
      @NonNull TextView newDisableButtonText, @NonNull LinearLayout newdisable,
      @NonNull TextView otherAidTitle, @NonNull RadioGroup radioDisableBook,
      @NonNull RadioButton rbNoDisableBook, @NonNull RadioButton rbYesDisableBook,
      @NonNull ResumeTitleBar titlebarSpecialinfo, @NonNull TextView tvCountDisabled,
      @NonNull TextView tvDisabledtype, @NonNull TextView txtSpecialLevel) {
    this.rootView = rootView;
    this.aidTitle = aidTitle;
    this.characterRecycle = characterRecycle;
    this.checkboxDisabledtype = checkboxDisabledtype;
    this.disableBookTitle = disableBookTitle;
    this.inputAid = inputAid;
    this.inputOthertool = inputOthertool;
    this.layoutDisabledtype = layoutDisabledtype;
    this.layoutOtherAid = layoutOtherAid;
    this.layoutSpecial = layoutSpecial;
    this.listDisableType = listDisableType;
    this.newDisableButtonText = newDisableButtonText;
    this.newdisable = newdisable;
    this.otherAidTitle = otherAidTitle;
    this.radioDisableBook = radioDisableBook;
    this.rbNoDisableBook = rbNoDisableBook;
    this.rbYesDisableBook = rbYesDisableBook;
    this.titlebarSpecialinfo = titlebarSpecialinfo;
    this.tvCountDisabled = tvCountDisabled;
    this.tvDisabledtype = tvDisabledtype;
    this.txtSpecialLevel = txtSpecialLevel;
  }

  /**
   * Narrows the declared return type to ConstraintLayout for callers that need it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResumeEditSpecialInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewResumeEditSpecialInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with the attach flag false gives layout params for that container. The
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_resume_edit_special_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewResumeEditSpecialInfoBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so a break leaves it at the first view not found. For example,
    // if layout_special and txt_special_level are both missing, the message names layout_special
    // because it comes earlier.
    int id;
    missingId: {
      id = R.id.aid_title;
      TextView aidTitle = ViewBindings.findChildViewById(rootView, id);
      if (aidTitle == null) {
        break missingId;
      }

      id = R.id.character_recycle;
      // As with every lookup here, the inferred type is enforced by a cast, so a view of another
      // class under this id fails with a ClassCastException.
      RecyclerView characterRecycle = ViewBindings.findChildViewById(rootView, id);
      if (characterRecycle == null) {
        break missingId;
      }

      id = R.id.checkbox_disabledtype;
      CheckBox checkboxDisabledtype = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDisabledtype == null) {
        break missingId;
      }

      id = R.id.disable_book_title;
      TextView disableBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (disableBookTitle == null) {
        break missingId;
      }

      id = R.id.input_aid;
      TextView inputAid = ViewBindings.findChildViewById(rootView, id);
      if (inputAid == null) {
        break missingId;
      }

      id = R.id.input_othertool;
      EditText inputOthertool = ViewBindings.findChildViewById(rootView, id);
      if (inputOthertool == null) {
        break missingId;
      }

      id = R.id.layout_disabledtype;
      LinearLayout layoutDisabledtype = ViewBindings.findChildViewById(rootView, id);
      if (layoutDisabledtype == null) {
        break missingId;
      }

      id = R.id.layout_other_aid;
      LinearLayout layoutOtherAid = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherAid == null) {
        break missingId;
      }

      id = R.id.layout_special;
      LinearLayout layoutSpecial = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpecial == null) {
        break missingId;
      }

      id = R.id.list_disable_type;
      LinearLayout listDisableType = ViewBindings.findChildViewById(rootView, id);
      if (listDisableType == null) {
        break missingId;
      }

      id = R.id.new_disable_button_text;
      TextView newDisableButtonText = ViewBindings.findChildViewById(rootView, id);
      if (newDisableButtonText == null) {
        break missingId;
      }

      id = R.id.newdisable;
      // Both new_disable_button_text and newdisable are distinct ids and are looked up separately;
      // the underscore name sorts first, which sets their check order.
      LinearLayout newdisable = ViewBindings.findChildViewById(rootView, id);
      if (newdisable == null) {
        break missingId;
      }

      id = R.id.other_aid_title;
      TextView otherAidTitle = ViewBindings.findChildViewById(rootView, id);
      if (otherAidTitle == null) {
        break missingId;
      }

      id = R.id.radio_disable_book;
      RadioGroup radioDisableBook = ViewBindings.findChildViewById(rootView, id);
      if (radioDisableBook == null) {
        break missingId;
      }

      id = R.id.rb_no_disable_book;
      RadioButton rbNoDisableBook = ViewBindings.findChildViewById(rootView, id);
      if (rbNoDisableBook == null) {
        break missingId;
      }

      id = R.id.rb_yes_disable_book;
      RadioButton rbYesDisableBook = ViewBindings.findChildViewById(rootView, id);
      if (rbYesDisableBook == null) {
        break missingId;
      }

      id = R.id.titlebar_specialinfo;
      ResumeTitleBar titlebarSpecialinfo = ViewBindings.findChildViewById(rootView, id);
      if (titlebarSpecialinfo == null) {
        break missingId;
      }

      id = R.id.tv_count_disabled;
      TextView tvCountDisabled = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDisabled == null) {
        break missingId;
      }

      id = R.id.tv_disabledtype;
      TextView tvDisabledtype = ViewBindings.findChildViewById(rootView, id);
      if (tvDisabledtype == null) {
        break missingId;
      }

      id = R.id.txt_special_level;
      // Final lookup; reaching the return means all 20 views exist under rootView with the
      // expected types.
      TextView txtSpecialLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtSpecialLevel == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after every child lookup, so a root of the wrong
      // class with missing children reports the missing id first.
      return new ViewResumeEditSpecialInfoBinding((ConstraintLayout) rootView, aidTitle,
          characterRecycle, checkboxDisabledtype, disableBookTitle, inputAid, inputOthertool,
          layoutDisabledtype, layoutOtherAid, layoutSpecial, listDisableType,
          newDisableButtonText, newdisable, otherAidTitle, radioDisableBook, rbNoDisableBook,
          rbYesDisableBook, titlebarSpecialinfo, tvCountDisabled, tvDisabledtype, txtSpecialLevel);
    }
    // Converts the failed id to its resource name for the exception message, naming the first view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

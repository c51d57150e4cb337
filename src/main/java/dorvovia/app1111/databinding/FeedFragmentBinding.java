/*
 * Binds the feed_fragment layout, a LinearLayout root holding thirty-four required views, to typed
 * public fields. The two inflate overloads create the layout and pass its root to bind. bind looks
 * up each view by ID in alphabetical ID order and builds the object only after every lookup
 * succeeds. A lookup that returns null ends the search at once, and bind throws a
 * NullPointerException carrying the resource name of that ID. Callers that already hold an
 * inflated tree can call bind directly; the fields never change after construction.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.CustomResumeEditText;

public final class FeedFragmentBinding implements ViewBinding {
  /**
   * Root view handed in by bind. bind casts it to LinearLayout, so a layout whose root is any
   * other type fails with ClassCastException, and only after all lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Ten fields share the CustomResumeEditText type. bind assigns each from a generic lookup, so a
   * view of another class under the same ID fails with ClassCastException at that assignment
   * rather than yielding null.
   */
  @NonNull
  public final CustomResumeEditText birthdayEdittext;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CustomResumeEditText companyNameEdittext;

  @NonNull
  public final TextView contentErrText;

  /**
   * Declared as plain View, the only field not narrowed to a widget class. bind accepts any view
   * class under content_view, and callers must cast before using type-specific methods.
   */
  @NonNull
  public final View contentView;

  @NonNull
  public final CustomResumeEditText departmentEdittext;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final CustomResumeEditText emailEdittext;

  @NonNull
  public final ImageView feedBackDataImg;

  @NonNull
  public final RelativeLayout feedBackDataLayout;

  @NonNull
  public final TextView feedBackDataText;

  @NonNull
  public final ImageView feedBackDelData;

  @NonNull
  public final CustomResumeEditText gradeEdittext;

  @NonNull
  public final LinearLayout idExmpleLayout;

  @NonNull
  public final CustomResumeEditText idNumberEdittext;

  @NonNull
  public final TextView idUploadNotice;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView infoText1;

  @NonNull
  public final TextView infoText2;

  @NonNull
  public final CustomResumeEditText jobNameEdittext;

  @NonNull
  public final LinearLayout layoutUpload;

  @NonNull
  public final CustomResumeEditText nameEdittext;

  /**
   * Found like any other child, so this NestedScrollView must sit below the root rather than be
   * the root itself.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final CustomResumeEditText phoneEdittext;

  @NonNull
  public final CustomResumeEditText timeEdittext;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView txtAppVersion;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtDeviceModel;

  @NonNull
  public final TextView txtDeviceVersion;

  @NonNull
  public final TextView uploadName;

  @NonNull
  public final TextView uploadNotice;

  @NonNull
  public final TextView watchQa;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Parameter order must match the argument list at the end of bind; several neighbouring
   * parameters share a type, so a swap would still compile.
   */
  private FeedFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CustomResumeEditText birthdayEdittext, @NonNull Button btnConfirm,
      @NonNull CustomResumeEditText companyNameEdittext, @NonNull TextView contentErrText,
      @NonNull View contentView, @NonNull CustomResumeEditText departmentEdittext,
      @NonNull EditText editContent, @NonNull CustomResumeEditText emailEdittext,
      @NonNull ImageView feedBackDataImg, @NonNull RelativeLayout feedBackDataLayout,
      @NonNull TextView feedBackDataText, @NonNull ImageView feedBackDelData,
      @NonNull CustomResumeEditText gradeEdittext, @NonNull LinearLayout idExmpleLayout,
      @NonNull CustomResumeEditText idNumberEdittext, @NonNull TextView idUploadNotice,
      @NonNull LinearLayout infoLayout, @NonNull TextView infoText1, @NonNull TextView infoText2,
      @NonNull CustomResumeEditText jobNameEdittext, @NonNull LinearLayout layoutUpload,
      @NonNull CustomResumeEditText nameEdittext, @NonNull NestedScrollView nestedScrollView,
      @NonNull CustomResumeEditText phoneEdittext, @NonNull CustomResumeEditText timeEdittext,
      @NonNull TextView title, @NonNull TextView tvContent, @NonNull TextView txtAppVersion,
      @NonNull TextView txtCount, @NonNull TextView txtDeviceModel,
      @NonNull TextView txtDeviceVersion, @NonNull TextView uploadName,
      @NonNull TextView uploadNotice, @NonNull TextView watchQa) {
    this.rootView = rootView;
    this.birthdayEdittext = birthdayEdittext;
    this.btnConfirm = btnConfirm;
    this.companyNameEdittext = companyNameEdittext;
    this.contentErrText = contentErrText;
    this.contentView = contentView;
    this.departmentEdittext = departmentEdittext;
    this.editContent = editContent;
    this.emailEdittext = emailEdittext;
    this.feedBackDataImg = feedBackDataImg;
    this.feedBackDataLayout = feedBackDataLayout;
    this.feedBackDataText = feedBackDataText;
    this.feedBackDelData = feedBackDelData;
    this.gradeEdittext = gradeEdittext;
    this.idExmpleLayout = idExmpleLayout;
    this.idNumberEdittext = idNumberEdittext;
    this.idUploadNotice = idUploadNotice;
    this.infoLayout = infoLayout;
    this.infoText1 = infoText1;
    this.infoText2 = infoText2;
    this.jobNameEdittext = jobNameEdittext;
    this.layoutUpload = layoutUpload;
    this.nameEdittext = nameEdittext;
    this.nestedScrollView = nestedScrollView;
    this.phoneEdittext = phoneEdittext;
    this.timeEdittext = timeEdittext;
    this.title = title;
    this.tvContent = tvContent;
    this.txtAppVersion = txtAppVersion;
    this.txtCount = txtCount;
    this.txtDeviceModel = txtDeviceModel;
    this.txtDeviceVersion = txtDeviceVersion;
    this.uploadName = uploadName;
    this.uploadNotice = uploadNotice;
    this.watchQa = watchQa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand afterwards, so the view handed to bind
    // is always the layout's own root rather than the parent. A null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.feed_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedFragmentBinding bind(@NonNull View rootView) {
    // Holds the ID being searched. It is written before each lookup so the code after the block
    // can name the one that failed.
    int id;
    // Labelled block: any break skips construction and falls through to the error path below.
    // Reaching the return means all thirty-four lookups succeeded.
    missingId: {
      id = R.id.birthday_edittext;
      // findChildViewById searches the children of rootView and their subtrees but never matches
      // rootView itself. If rootView is not a ViewGroup, this first lookup returns null and bind
      // reports birthday_edittext.
      CustomResumeEditText birthdayEdittext = ViewBindings.findChildViewById(rootView, id);
      if (birthdayEdittext == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.company_name_edittext;
      CustomResumeEditText companyNameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (companyNameEdittext == null) {
        break missingId;
      }

      id = R.id.content_err_text;
      TextView contentErrText = ViewBindings.findChildViewById(rootView, id);
      if (contentErrText == null) {
        break missingId;
      }

      id = R.id.content_view;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.department_edittext;
      CustomResumeEditText departmentEdittext = ViewBindings.findChildViewById(rootView, id);
      if (departmentEdittext == null) {
        break missingId;
      }

      id = R.id.edit_content;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.email_edittext;
      CustomResumeEditText emailEdittext = ViewBindings.findChildViewById(rootView, id);
      if (emailEdittext == null) {
        break missingId;
      }

      id = R.id.feed_back_data_img;
      ImageView feedBackDataImg = ViewBindings.findChildViewById(rootView, id);
      if (feedBackDataImg == null) {
        break missingId;
      }

      id = R.id.feed_back_data_layout;
      RelativeLayout feedBackDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedBackDataLayout == null) {
        break missingId;
      }

      id = R.id.feed_back_data_text;
      TextView feedBackDataText = ViewBindings.findChildViewById(rootView, id);
      if (feedBackDataText == null) {
        break missingId;
      }

      id = R.id.feed_back_del_data;
      ImageView feedBackDelData = ViewBindings.findChildViewById(rootView, id);
      if (feedBackDelData == null) {
        break missingId;
      }

      id = R.id.grade_edittext;
      CustomResumeEditText gradeEdittext = ViewBindings.findChildViewById(rootView, id);
      if (gradeEdittext == null) {
        break missingId;
      }

      id = R.id.id_exmple_layout;
      LinearLayout idExmpleLayout = ViewBindings.findChildViewById(rootView, id);
      if (idExmpleLayout == null) {
        break missingId;
      }

      id = R.id.id_number_edittext;
      CustomResumeEditText idNumberEdittext = ViewBindings.findChildViewById(rootView, id);
      if (idNumberEdittext == null) {
        break missingId;
      }

      id = R.id.id_upload_notice;
      TextView idUploadNotice = ViewBindings.findChildViewById(rootView, id);
      if (idUploadNotice == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.info_text_1;
      TextView infoText1 = ViewBindings.findChildViewById(rootView, id);
      if (infoText1 == null) {
        break missingId;
      }

      id = R.id.info_text_2;
      TextView infoText2 = ViewBindings.findChildViewById(rootView, id);
      if (infoText2 == null) {
        break missingId;
      }

      id = R.id.job_name_edittext;
      CustomResumeEditText jobNameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (jobNameEdittext == null) {
        break missingId;
      }

      id = R.id.layout_upload;
      LinearLayout layoutUpload = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpload == null) {
        break missingId;
      }

      id = R.id.name_edittext;
      CustomResumeEditText nameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (nameEdittext == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.phone_edittext;
      CustomResumeEditText phoneEdittext = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdittext == null) {
        break missingId;
      }

      id = R.id.time_edittext;
      CustomResumeEditText timeEdittext = ViewBindings.findChildViewById(rootView, id);
      if (timeEdittext == null) {
        break missingId;
      }

      id = R.id.title;
      // When several descendants carry the title ID, the first one found in the child-by-child
      // depth-first search is the one bound.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.txt_app_version;
      TextView txtAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtAppVersion == null) {
        break missingId;
      }

      id = R.id.txt_count;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txt_device_model;
      TextView txtDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceModel == null) {
        break missingId;
      }

      id = R.id.txt_device_version;
      TextView txtDeviceVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceVersion == null) {
        break missingId;
      }

      id = R.id.upload_name;
      TextView uploadName = ViewBindings.findChildViewById(rootView, id);
      if (uploadName == null) {
        break missingId;
      }

      id = R.id.upload_notice;
      TextView uploadNotice = ViewBindings.findChildViewById(rootView, id);
      if (uploadNotice == null) {
        break missingId;
      }

      id = R.id.watch_qa;
      TextView watchQa = ViewBindings.findChildViewById(rootView, id);
      if (watchQa == null) {
        break missingId;
      }

      // Argument order mirrors the constructor's parameters. Adding a view means adding a lookup
      // above, a field, a parameter and an argument, all in matching positions.
      return new FeedFragmentBinding((LinearLayout) rootView, birthdayEdittext, btnConfirm,
          companyNameEdittext, contentErrText, contentView, departmentEdittext, editContent,
          emailEdittext, feedBackDataImg, feedBackDataLayout, feedBackDataText, feedBackDelData,
          gradeEdittext, idExmpleLayout, idNumberEdittext, idUploadNotice, infoLayout, infoText1,
          infoText2, jobNameEdittext, layoutUpload, nameEdittext, nestedScrollView, phoneEdittext,
          timeEdittext, title, tvContent, txtAppVersion, txtCount, txtDeviceModel,
          txtDeviceVersion, uploadName, uploadNotice, watchQa);
    }
    // Example: suppose txt_count and watch_qa are both missing. Every lookup through
    // txt_app_version passes, the break happens at txt_count, and only that ID's full resource
    // name, such as package:id/txt_count, appears in the message. watch_qa is reported only once
    // txt_count is present.
    String missingId = rootView.getResources().getResourceName(id);
    // If inflate attached the root to its parent before calling bind, the root stays in that
    // parent when this throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

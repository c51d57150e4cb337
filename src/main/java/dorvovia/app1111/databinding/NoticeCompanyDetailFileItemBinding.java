/*
 * Binds the notice_company_detail_file_item layout: a RelativeLayout root that holds a file-name
 * TextView and an ImageView. inflate and bind work as in the detail binding, ending in a private
 * constructor once both children are found.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class NoticeCompanyDetailFileItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout collectLayout;

  @NonNull
  public final TextView itemFilename;

  @NonNull
  public final ImageView itemFilepic;

  private NoticeCompanyDetailFileItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout collectLayout, @NonNull TextView itemFilename,
      @NonNull ImageView itemFilepic) {
    this.rootView = rootView;
    this.collectLayout = collectLayout;
    this.itemFilename = itemFilename;
    this.itemFilepic = itemFilepic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeCompanyDetailFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeCompanyDetailFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives this layout's root, not the parent. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.notice_company_detail_file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeCompanyDetailFileItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // collectLayout is the root itself, cast without a lookup, so collectLayout and getRoot
      // return the same object. A root that is not a RelativeLayout throws ClassCastException
      // here, before any child is checked.
      RelativeLayout collectLayout = (RelativeLayout) rootView;

      id = R.id.item_filename;
      TextView itemFilename = ViewBindings.findChildViewById(rootView, id);
      if (itemFilename == null) {
        break missingId;
      }

      id = R.id.item_filepic;
      ImageView itemFilepic = ViewBindings.findChildViewById(rootView, id);
      if (itemFilepic == null) {
        break missingId;
      }

      return new NoticeCompanyDetailFileItemBinding((RelativeLayout) rootView, collectLayout,
          itemFilename, itemFilepic);
    }
    // Only the two children can be missing, so id here is either item_filename or item_filepic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

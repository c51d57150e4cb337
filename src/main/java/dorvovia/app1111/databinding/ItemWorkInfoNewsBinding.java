/*
 * Exposes the image, title and content views of an item_work_info_news row through final public
 * fields. Either inflate overload builds the view and passes it to bind. bind resolves children in
 * the order image, content, title and throws with the resource name of the first absent id, so
 * callers get a complete binding or an exception.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dorvovia.app1111.R;

/**
 * Binding for item_work_info_news, whose root is a ConstraintLayout.
 */
public final class ItemWorkInfoNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgNews;

  @NonNull
  public final TextView tvNewsContent;

  @NonNull
  public final TextView tvNewsTitle;

  /**
   * Only bind calls this, passing the cast root plus three views already checked for null.
   */
  private ItemWorkInfoNewsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgNews,
      @NonNull TextView tvNewsContent, @NonNull TextView tvNewsTitle) {
    this.rootView = rootView;
    this.imgNews = imgNews;
    this.tvNewsContent = tvNewsContent;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkInfoNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkInfoNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so layout params come from the parent without adding the view. The
    // optional add below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_work_info_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkInfoNewsBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failed lookup's value. With img_news and tv_news_content present
    // but tv_news_title absent, the message names tv_news_title.
    missingId: {
      id = R.id.img_news;
      ImageView imgNews = ViewBindings.findChildViewById(rootView, id);
      if (imgNews == null) {
        break missingId;
      }

      id = R.id.tv_news_content;
      TextView tvNewsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsContent == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      return new ItemWorkInfoNewsBinding((ConstraintLayout) rootView, imgNews, tvNewsContent,
          tvNewsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_all_message_content layout: a ConstraintLayout root with a back ImageView, a
 * LinkClickableTextView for the message and a title TextView. inflate creates the tree and passes
 * its root to bind, which finds the three children and builds the binding through the private
 * constructor, so each public field is non-null once a binding exists.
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
import dorvovia.app1111.core_lib.widget.LinkClickableTextView;

/**
 * Binding for fragment_all_message_content, whose root is a ConstraintLayout.
 */
public final class FragmentAllMessageContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinkClickableTextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private FragmentAllMessageContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBack, @NonNull LinkClickableTextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllMessageContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllMessageContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_all_message_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllMessageContentBinding bind(@NonNull View rootView) {
    int id;
    // Ids are tried as imgBack, tvMessage, tv_title. The first one that finds no view breaks out
    // here with id unchanged, and the code after the block turns it into the exception message.
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      // The result is assigned straight to LinkClickableTextView, so a view with this id but of
      // another type fails with ClassCastException here rather than being reported as missing.
      LinkClickableTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentAllMessageContentBinding((ConstraintLayout) rootView, imgBack, tvMessage,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

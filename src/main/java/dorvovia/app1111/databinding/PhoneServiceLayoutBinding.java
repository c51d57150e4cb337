/*
 * Binds the phone_service_layout layout, whose root must be a FrameLayout, to two Buttons
 * (closeBtn, startBtn) and two TextViews (name, phoneType). inflate optionally attaches the
 * inflated root and passes it to bind. bind checks the four ids in order and throws a
 * NullPointerException naming the first one that is missing.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class PhoneServiceLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button closeBtn;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phoneType;

  @NonNull
  public final Button startBtn;

  /**
   * closeBtn and startBtn share the Button type, and name and phoneType share TextView, so
   * swapping arguments in the call from bind would compile but wire up the wrong views.
   */
  private PhoneServiceLayoutBinding(@NonNull FrameLayout rootView, @NonNull Button closeBtn,
      @NonNull TextView name, @NonNull TextView phoneType, @NonNull Button startBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.name = name;
    this.phoneType = phoneType;
    this.startBtn = startBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneServiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the layout's own FrameLayout root rather than parent,
    // which the cast in bind depends on.
    View root = inflater.inflate(R.layout.phone_service_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneServiceLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.close_btn;
      Button closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // Checked second, so a missing name view is reported only after close_btn has been found.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone_type;
      TextView phoneType = ViewBindings.findChildViewById(rootView, id);
      if (phoneType == null) {
        break missingId;
      }

      id = R.id.start_btn;
      Button startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      // A root of any type other than FrameLayout passes all four lookups and then fails at this
      // cast with ClassCastException.
      return new PhoneServiceLayoutBinding((FrameLayout) rootView, closeBtn, name, phoneType,
          startBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

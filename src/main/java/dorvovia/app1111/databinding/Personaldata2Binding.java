/*
 * Binds the personaldata_2 layout, whose root must be a LinearLayout, to typed references for its
 * 35 child views: EditTexts, TextViews, ImageViews, RelativeLayouts, a nested LinearLayout and
 * seven plain View lines. Both inflate overloads inflate the layout, optionally add it to a
 * parent, and pass the root to bind. bind looks up every child id in a fixed order and builds the
 * object only if all of them are found. On the first missing id it throws a NullPointerException
 * naming that id, so a returned binding never holds a null field, and its final references never
 * change.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

/**
 * Implements ViewBinding so generic code can reach the hierarchy through getRoot; the constructor
 * is private, so bind, called directly or through inflate, is the only way to obtain an instance.
 */
public final class Personaldata2Binding implements ViewBinding {
  /**
   * The exact view that bind received, cast to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is assigned once in the constructor from a reference that bind has
   * already checked for null, which is what keeps the NonNull annotations true.
   */
  @NonNull
  public final EditText inputContactAddress;

  /**
   * Declared as TextView, not EditText, unlike most input fields here; the assignment in bind
   * throws ClassCastException if the view with this id is not a TextView or subclass.
   */
  @NonNull
  public final TextView inputContactArea;

  @NonNull
  public final EditText inputContactCell;

  @NonNull
  public final EditText inputContactLocalcallsArea;

  @NonNull
  public final EditText inputContactLocalcallsNumber;

  @NonNull
  public final EditText inputContactOther;

  @NonNull
  public final EditText inputContacttime;

  @NonNull
  public final EditText inputMyemail;

  @NonNull
  public final RelativeLayout itemContactaddress;

  @NonNull
  public final LinearLayout layoutResumeAddress;

  @NonNull
  public final RelativeLayout layoutResumeContacttime;

  @NonNull
  public final RelativeLayout layoutResumeEmail;

  @NonNull
  public final RelativeLayout layoutResumeOthercontact;

  @NonNull
  public final RelativeLayout layoutResumePhone;

  @NonNull
  public final ImageView mailCaveat;

  @NonNull
  public final TextView numberShortline;

  /**
   * The seven personalLine fields are typed only as View, so only View methods such as
   * setVisibility are available on them without a cast.
   */
  @NonNull
  public final View personalLine11;

  @NonNull
  public final View personalLine12;

  @NonNull
  public final View personalLine13;

  @NonNull
  public final View personalLine14;

  @NonNull
  public final View personalLine15;

  @NonNull
  public final View personalLine16;

  @NonNull
  public final View personalLine17;

  @NonNull
  public final ImageView phoneCaveat;

  @NonNull
  public final RelativeLayout phoneLayout;

  @NonNull
  public final TextView tvContactAddress;

  @NonNull
  public final TextView tvContactArea;

  @NonNull
  public final TextView tvContactCell;

  @NonNull
  public final TextView tvContactLocalcalls;

  @NonNull
  public final TextView tvContactOther;

  @NonNull
  public final TextView tvContactPhone;

  @NonNull
  public final TextView tvContactaddress;

  @NonNull
  public final TextView tvContacttime;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvPhoneNeedwrite;

  /**
   * Only stores references, because all checking happens in bind; many parameters share a type, so
   * the call in bind must keep this exact order, or two TextViews could be swapped silently with
   * no compile error.
   */
  private Personaldata2Binding(@NonNull LinearLayout rootView,
      @NonNull EditText inputContactAddress, @NonNull TextView inputContactArea,
      @NonNull EditText inputContactCell, @NonNull EditText inputContactLocalcallsArea,
      @NonNull EditText inputContactLocalcallsNumber, @NonNull EditText inputContactOther,
      @NonNull EditText inputContacttime, @NonNull EditText inputMyemail,
      @NonNull RelativeLayout itemContactaddress, @NonNull LinearLayout layoutResumeAddress,
      @NonNull RelativeLayout layoutResumeContacttime, @NonNull RelativeLayout layoutResumeEmail,
      @NonNull RelativeLayout layoutResumeOthercontact, @NonNull RelativeLayout layoutResumePhone,
      @NonNull ImageView mailCaveat, @NonNull TextView numberShortline,
      @NonNull View personalLine11, @NonNull View personalLine12, @NonNull View personalLine13,
      @NonNull View personalLine14, @NonNull View personalLine15, @NonNull View personalLine16,
      @NonNull View personalLine17, @NonNull ImageView phoneCaveat,
      @NonNull RelativeLayout phoneLayout, @NonNull TextView tvContactAddress,
      @NonNull TextView tvContactArea, @NonNull TextView tvContactCell,
      @NonNull TextView tvContactLocalcalls, @NonNull TextView tvContactOther,
      @NonNull TextView tvContactPhone, @NonNull TextView tvContactaddress,
      @NonNull TextView tvContacttime, @NonNull TextView tvEmail,
      @NonNull TextView tvPhoneNeedwrite) {
    this.rootView = rootView;
    this.inputContactAddress = inputContactAddress;
    this.inputContactArea = inputContactArea;
    this.inputContactCell = inputContactCell;
    this.inputContactLocalcallsArea = inputContactLocalcallsArea;
    this.inputContactLocalcallsNumber = inputContactLocalcallsNumber;
    this.inputContactOther = inputContactOther;
    this.inputContacttime = inputContacttime;
    this.inputMyemail = inputMyemail;
    this.itemContactaddress = itemContactaddress;
    this.layoutResumeAddress = layoutResumeAddress;
    this.layoutResumeContacttime = layoutResumeContacttime;
    this.layoutResumeEmail = layoutResumeEmail;
    this.layoutResumeOthercontact = layoutResumeOthercontact;
    this.layoutResumePhone = layoutResumePhone;
    this.mailCaveat = mailCaveat;
    this.numberShortline = numberShortline;
    this.personalLine11 = personalLine11;
    this.personalLine12 = personalLine12;
    this.personalLine13 = personalLine13;
    this.personalLine14 = personalLine14;
    this.personalLine15 = personalLine15;
    this.personalLine16 = personalLine16;
    this.personalLine17 = personalLine17;
    this.phoneCaveat = phoneCaveat;
    this.phoneLayout = phoneLayout;
    this.tvContactAddress = tvContactAddress;
    this.tvContactArea = tvContactArea;
    this.tvContactCell = tvContactCell;
    this.tvContactLocalcalls = tvContactLocalcalls;
    this.tvContactOther = tvContactOther;
    this.tvContactPhone = tvContactPhone;
    this.tvContactaddress = tvContactaddress;
    this.tvContacttime = tvContacttime;
    this.tvEmail = tvEmail;
    this.tvPhoneNeedwrite = tvPhoneNeedwrite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout object that bind received.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the XML are not turned into
   * LayoutParams and the view is attached to nothing.
   */
  @NonNull
  public static Personaldata2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, LayoutInflater uses it to build the root's LayoutParams even though
   * the root is not attached at inflation time; attachToParent true with a null parent fails at
   * addView.
   */
  @NonNull
  public static Personaldata2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind
    // needs because it casts that root to LinearLayout.
    View root = inflater.inflate(R.layout.personaldata_2, parent, false);
    // Adding the view here, instead of letting the inflater attach it, still attaches the root
    // while keeping the layout root, not parent, as the value passed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // A child id missing from the freshly inflated layout surfaces here as the
    // NullPointerException thrown by bind.
    return bind(root);
  }

  /**
   * Can also bind a view that was inflated elsewhere; rootView must be a LinearLayout, or the
   * final cast throws ClassCastException after every lookup has already succeeded.
   */
  @NonNull
  public static Personaldata2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any lookup that finds nothing breaks out of this labelled block, which skips the constructor
    // and falls through to the error code below with id still holding the failed lookup's id.
    missingId: {
      // Lookups run in this fixed order and stop at the first failure, so if both
      // input_contact_address and tv_email were missing, only input_contact_address would be
      // reported.
      id = R.id.input_contact_address;
      EditText inputContactAddress = ViewBindings.findChildViewById(rootView, id);
      if (inputContactAddress == null) {
        break missingId;
      }

      id = R.id.input_contact_area;
      TextView inputContactArea = ViewBindings.findChildViewById(rootView, id);
      if (inputContactArea == null) {
        break missingId;
      }

      id = R.id.input_contact_cell;
      EditText inputContactCell = ViewBindings.findChildViewById(rootView, id);
      if (inputContactCell == null) {
        break missingId;
      }

      id = R.id.input_contact_localcalls_area;
      EditText inputContactLocalcallsArea = ViewBindings.findChildViewById(rootView, id);
      if (inputContactLocalcallsArea == null) {
        break missingId;
      }

      id = R.id.input_contact_localcalls_number;
      EditText inputContactLocalcallsNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputContactLocalcallsNumber == null) {
        break missingId;
      }

      id = R.id.input_contact_other;
      EditText inputContactOther = ViewBindings.findChildViewById(rootView, id);
      if (inputContactOther == null) {
        break missingId;
      }

      id = R.id.input_contacttime;
      EditText inputContacttime = ViewBindings.findChildViewById(rootView, id);
      if (inputContacttime == null) {
        break missingId;
      }

      id = R.id.input_myemail;
      EditText inputMyemail = ViewBindings.findChildViewById(rootView, id);
      if (inputMyemail == null) {
        break missingId;
      }

      id = R.id.item_contactaddress;
      RelativeLayout itemContactaddress = ViewBindings.findChildViewById(rootView, id);
      if (itemContactaddress == null) {
        break missingId;
      }

      id = R.id.layout_resume_address;
      LinearLayout layoutResumeAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutResumeAddress == null) {
        break missingId;
      }

      id = R.id.layout_resume_contacttime;
      RelativeLayout layoutResumeContacttime = ViewBindings.findChildViewById(rootView, id);
      if (layoutResumeContacttime == null) {
        break missingId;
      }

      id = R.id.layout_resume_email;
      RelativeLayout layoutResumeEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutResumeEmail == null) {
        break missingId;
      }

      id = R.id.layout_resume_othercontact;
      RelativeLayout layoutResumeOthercontact = ViewBindings.findChildViewById(rootView, id);
      if (layoutResumeOthercontact == null) {
        break missingId;
      }

      id = R.id.layout_resume_phone;
      RelativeLayout layoutResumePhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutResumePhone == null) {
        break missingId;
      }

      id = R.id.mail_caveat;
      ImageView mailCaveat = ViewBindings.findChildViewById(rootView, id);
      if (mailCaveat == null) {
        break missingId;
      }

      id = R.id.number_shortline;
      TextView numberShortline = ViewBindings.findChildViewById(rootView, id);
      if (numberShortline == null) {
        break missingId;
      }

      // Example: if personal_line13 is absent, the lookups up to personal_line12 succeed, id is
      // set to R.id.personal_line13, the null check breaks out, and the error message names
      // personal_line13.
      id = R.id.personal_line11;
      View personalLine11 = ViewBindings.findChildViewById(rootView, id);
      if (personalLine11 == null) {
        break missingId;
      }

      id = R.id.personal_line12;
      View personalLine12 = ViewBindings.findChildViewById(rootView, id);
      if (personalLine12 == null) {
        break missingId;
      }

      id = R.id.personal_line13;
      View personalLine13 = ViewBindings.findChildViewById(rootView, id);
      if (personalLine13 == null) {
        break missingId;
      }

      id = R.id.personal_line14;
      View personalLine14 = ViewBindings.findChildViewById(rootView, id);
      if (personalLine14 == null) {
        break missingId;
      }

      id = R.id.personal_line15;
      View personalLine15 = ViewBindings.findChildViewById(rootView, id);
      if (personalLine15 == null) {
        break missingId;
      }

      id = R.id.personal_line16;
      View personalLine16 = ViewBindings.findChildViewById(rootView, id);
      if (personalLine16 == null) {
        break missingId;
      }

      id = R.id.personal_line17;
      View personalLine17 = ViewBindings.findChildViewById(rootView, id);
      if (personalLine17 == null) {
        break missingId;
      }

      id = R.id.phone_caveat;
      ImageView phoneCaveat = ViewBindings.findChildViewById(rootView, id);
      if (phoneCaveat == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      RelativeLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.tv_contact_address;
      TextView tvContactAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvContactAddress == null) {
        break missingId;
      }

      id = R.id.tv_contact_area;
      TextView tvContactArea = ViewBindings.findChildViewById(rootView, id);
      if (tvContactArea == null) {
        break missingId;
      }

      id = R.id.tv_contact_cell;
      TextView tvContactCell = ViewBindings.findChildViewById(rootView, id);
      if (tvContactCell == null) {
        break missingId;
      }

      id = R.id.tv_contact_localcalls;
      TextView tvContactLocalcalls = ViewBindings.findChildViewById(rootView, id);
      if (tvContactLocalcalls == null) {
        break missingId;
      }

      id = R.id.tv_contact_other;
      TextView tvContactOther = ViewBindings.findChildViewById(rootView, id);
      if (tvContactOther == null) {
        break missingId;
      }

      id = R.id.tv_contact_phone;
      TextView tvContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvContactPhone == null) {
        break missingId;
      }

      id = R.id.tv_contactaddress;
      TextView tvContactaddress = ViewBindings.findChildViewById(rootView, id);
      if (tvContactaddress == null) {
        break missingId;
      }

      id = R.id.tv_contacttime;
      TextView tvContacttime = ViewBindings.findChildViewById(rootView, id);
      if (tvContacttime == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      // This is the last lookup; reaching the constructor call below means all 35 child views were
      // found.
      id = R.id.tv_phone_needwrite;
      TextView tvPhoneNeedwrite = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNeedwrite == null) {
        break missingId;
      }

      // Nothing before this point checks the root's type, so a root of another type passes every
      // lookup and fails only here with ClassCastException.
      return new Personaldata2Binding((LinearLayout) rootView, inputContactAddress, inputContactArea,
          inputContactCell, inputContactLocalcallsArea, inputContactLocalcallsNumber,
          inputContactOther, inputContacttime, inputMyemail, itemContactaddress,
          layoutResumeAddress, layoutResumeContacttime, layoutResumeEmail, layoutResumeOthercontact,
          layoutResumePhone, mailCaveat, numberShortline, personalLine11, personalLine12,
          personalLine13, personalLine14, personalLine15, personalLine16, personalLine17,
          phoneCaveat, phoneLayout, tvContactAddress, tvContactArea, tvContactCell,
          tvContactLocalcalls, tvContactOther, tvContactPhone, tvContactaddress, tvContacttime,
          tvEmail, tvPhoneNeedwrite);
    }
    // getResourceName turns the integer id into its full package:type/entry resource name, which
    // makes the message readable instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view raises this same exception type, so only the message text tells which id
    // was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the home search layout, gathering its text buttons, chip group, keyword container and
 * recycler view beneath a ConstraintLayout root. It also binds a nested search bar through
 * ViewPartTimeHomeSearchBarBinding. Both inflate overloads finish in bind, which looks the views
 * up one by one and only then calls the private constructor. The nested binding is created inside
 * bind, so a single call validates both this layout and the search bar's own children.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.ChipGroup;
import dorvovia.app1111.R;

/**
 * Binding for view_home_search, whose root is a ConstraintLayout.
 */
public final class ViewHomeSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView checkSearchKeywordRecordButton;

  @NonNull
  public final ChipGroup keywordRecordChipGroup;

  @NonNull
  public final TextView keywordRecordHeader;

  @NonNull
  public final LinearLayout keywordViewGroup;

  @NonNull
  public final RecyclerView relatedKeywordRecyclerView;

  /**
   * Holds a full binding rather than a view. Its getRoot is the view found under search_bar, and
   * its fields give the search bar's clear button and text input.
   */
  @NonNull
  public final ViewPartTimeHomeSearchBarBinding searchBar;

  private ViewHomeSearchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelButton,
      @NonNull TextView checkSearchKeywordRecordButton, @NonNull ChipGroup keywordRecordChipGroup,
      @NonNull TextView keywordRecordHeader, @NonNull LinearLayout keywordViewGroup,
      @NonNull RecyclerView relatedKeywordRecyclerView,
      @NonNull ViewPartTimeHomeSearchBarBinding searchBar) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.checkSearchKeywordRecordButton = checkSearchKeywordRecordButton;
    this.keywordRecordChipGroup = keywordRecordChipGroup;
    this.keywordRecordHeader = keywordRecordHeader;
    this.keywordViewGroup = keywordViewGroup;
    this.relatedKeywordRecyclerView = relatedKeywordRecyclerView;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated detached. It is added to parent only when attachToParent is true,
   * which therefore needs a non-null parent.
   */
  @NonNull
  public static ViewHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_home_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeSearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing id. For instance, a layout missing keyword_record_header
    // after the chip group was found reports keyword_record_header, and keyword_view_group, the
    // recycler view and the search bar are never searched.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.check_search_keyword_record_button;
      TextView checkSearchKeywordRecordButton = ViewBindings.findChildViewById(rootView, id);
      if (checkSearchKeywordRecordButton == null) {
        break missingId;
      }

      id = R.id.keyword_record_chip_group;
      ChipGroup keywordRecordChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (keywordRecordChipGroup == null) {
        break missingId;
      }

      id = R.id.keyword_record_header;
      TextView keywordRecordHeader = ViewBindings.findChildViewById(rootView, id);
      if (keywordRecordHeader == null) {
        break missingId;
      }

      id = R.id.keyword_view_group;
      LinearLayout keywordViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (keywordViewGroup == null) {
        break missingId;
      }

      id = R.id.related_keyword_recycler_view;
      RecyclerView relatedKeywordRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (relatedKeywordRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_bar;
      // Taken as a plain View because it is the root of an included layout. Its type is checked
      // only when the nested bind casts it.
      View searchBarRoot = ViewBindings.findChildViewById(rootView, id);
      if (searchBarRoot == null) {
        break missingId;
      }
      // This nested bind throws its own NullPointerException if clear_button or search_text is
      // missing under the search bar. The message then names that inner id rather than search_bar.
      ViewPartTimeHomeSearchBarBinding searchBar = ViewPartTimeHomeSearchBarBinding.bind(searchBarRoot);

      return new ViewHomeSearchBinding((ConstraintLayout) rootView, cancelButton,
          checkSearchKeywordRecordButton, keywordRecordChipGroup, keywordRecordHeader,
          keywordViewGroup, relatedKeywordRecyclerView, searchBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Shows a full-screen list of nations and hands the one the user picks to the caller's callback.
 * The list comes from a JSON copy saved in preferences, or else from the nation-list API call,
 * whose reply is saved there and answered through onResult. RegisterNationAdapter builds the rows
 * and calls listItemOnclickListener with the options of the tapped entry. When the first of those
 * options has number 0, that list is reported at once. Otherwise a bottom sheet offers the
 * options, and a selection reports the chosen item before the screen goes back.
 */
package dorvovia.app1111.view.Login.Register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.view.CustomBottomSheet.CustomBottomSheet;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.JobPost.BaseOptionType;
import com.lorderel.function.connect.ResultHttpData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dorvovia.app1111.InterViewCallback.BottomSheetCountListener;
import dorvovia.app1111.InterViewCallback.ListItemOnclickListener;
import dorvovia.app1111.InterViewCallback.OnChooseNationCallBack;
import dorvovia.app1111.JobBaseFragment;
import dorvovia.app1111.core_lib.helper.PreferenceHelper;
import dorvovia.app1111.databinding.ChooseCountryFragmentBinding;
import dorvovia.app1111.extension.ListExtensionKt;
import dorvovia.app1111.view.Search.SearchAdapter.BottomSheetOptionAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;

public class ChooseCountryFragment extends JobBaseFragment
    implements ListItemOnclickListener {

  @Override
  public void onCreate (@Nullable Bundle savedInstanceState) {
    super.onCreate (savedInstanceState);
    dataManager = DataManager.getInstance (getBaseActivity ());
  }

  private DataManager dataManager;
  private RecyclerView mJobNationRecycler;
  /**
   * Kept by this instance only: a fragment recreated by the system has none, as the screen that
   * gave it is gone, so its pick reports nothing instead of reaching a stale screen.
   */
  private OnChooseNationCallBack mCallBack;
  private String titleText;
  private ChooseCountryFragmentBinding binding;
  private CustomBottomSheet customBottomSheet;
  /**
   * Passed as the selection store to each BottomSheetOptionAdapter this fragment builds, so every
   * sheet it opens gets this same list instance.
   */
  private ArrayList<BaseOptionType> optionTypes = new ArrayList<> ();
  /**
   * Defaults to true and is read when the adapter is built, so sethasTaiwan must be called before
   * the nation data arrives to take effect.
   */
  private boolean hasTaiwan = true;

  /**
   * The progress view shown here is dismissed in setNationArrayData. An empty cached string means
   * nothing is saved, so the API is asked with this fragment as receiver and the reply comes back
   * through onResult.
   */
  private void checkNationList () {
    showProgressView ();
    String nationList = PreferenceHelper.INSTANCE.getNationList ();

    if (!nationList.isEmpty ()) {
      // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
      // BaseOptionType objects for each entry instead of generic maps.
      Type listType = new TypeToken<ArrayList<BaseOptionType>> () {}.getType();
      ArrayList<BaseOptionType> list = new Gson ().fromJson (nationList, listType);
      setNationArrayData (list);
    } else {
      ApiManager.getInstance ().getNationList (ApiAction.API_JOB_ACTION_GET_NATION_LIST, this);
    }
  }

  private void initView () {
    mJobNationRecycler = binding.choseJobList;
    TextView titleName = binding.titleName;
    View backPressIcon = binding.backPressIcon;

    // The title is only replaced when setTitleName gave non-empty text; otherwise the layout's own
    // text stays.
    if (titleText != null && !titleText.isEmpty()){
      titleName.setText (titleText);
    }

    // set click event
    backPressIcon.setOnClickListener (new View.OnClickListener () {
      @Override
      public void onClick (View v) {
        gotoBack ();
      }
    });

    // set recycler
    mJobNationRecycler.setLayoutManager (new LinearLayoutManager (getBaseActivity ()));
    // Runs after the layout manager is set, because the cached path attaches the adapter
    // synchronously.
    checkNationList ();
  }

  /**
   * The callback is kept in a field, not in arguments, because it cannot be put in a Bundle.
   */
  public static ChooseCountryFragment newInstance (OnChooseNationCallBack callBack) {
    ChooseCountryFragment fragment = new ChooseCountryFragment ();
    fragment.mCallBack = callBack;
    return fragment;
  }

  private void setNationArrayData (ArrayList<BaseOptionType> list) {
    dismissProgressView ();
    // Progress is dismissed before the null check, so the spinner stops even when there is no list
    // to show.
    if (list == null) return;
    RegisterNationAdapter registerNationAdapter = new RegisterNationAdapter (getBaseActivity (), ListExtensionKt.optionTranslate(list), hasTaiwan, this);
    mJobNationRecycler.setAdapter (registerNationAdapter);
  }

  public void setTitleName (String titleName) {
    titleText = titleName;
  }

  public void sethasTaiwan (boolean taiwan) {
    hasTaiwan = taiwan;
  }

  /**
   * Requires a non-empty list; only the first element is passed to the callback, and nothing
   * happens when no callback was given.
   */
  public void ItemOptionOnClickListener (ArrayList<BaseOptionType> optionTypes) {
    if (mCallBack != null) mCallBack.countryChooseCallBack (optionTypes.get (0));
  }

  /**
   * Called by the adapter with the options under a tapped entry. Reads list.get(0), so the list
   * must hold at least one item.
   */
  @Override
  public void listItemOnclickListener (ArrayList<BaseOptionType> list) {
      customBottomSheet = new CustomBottomSheet (getBaseActivity (),1);
      //設定存放選取資料
      BottomSheetOptionAdapter bottomSheetTwoAdapter = new BottomSheetOptionAdapter (getBaseActivity (),
    list,
    optionTypes,1,countListener);
      if (list.get (0).getNo () != 0) {
        customBottomSheet.getRightTextView ().setVisibility (View.GONE);
        customBottomSheet.getRecyclerView ().setAdapter (bottomSheetTwoAdapter);
        customBottomSheet.setBottomSheetTitle (list.get (0).getNameB ());
        // The check button stays hidden, so a selection reaches its click handler only through
        // callOnClick in countListener.
        customBottomSheet.getCheckButton ().setVisibility (View.GONE);
        customBottomSheet.getCheckButton ().setOnClickListener (new View.OnClickListener () {
          @Override
          public void onClick (View v) {
            ItemOptionOnClickListener (bottomSheetTwoAdapter.getDes ());
            customBottomSheet.dismiss ();
            gotoBack ();
          }
        });
        customBottomSheet.show ();
      } else {
        ItemOptionOnClickListener (list);
        gotoBack ();
      }
  }

  @Override
  public void onResult (ResultHttpData ResultHttpData) {
    super.onResult (ResultHttpData);
    // Only a 200 code with data and the nation-list tag is handled; any other reply leaves the
    // list unchanged.
    if (ResultHttpData.getRtnCode () == 200 && ResultHttpData.getRtnData () != null){
    if (ResultHttpData.getTag () == ApiAction.API_JOB_ACTION_GET_NATION_LIST) {
      // The cast relies on the reply data being a BaseOptionType array for this tag.
      BaseOptionType[] nationList = (BaseOptionType[])  ResultHttpData.getRtnData();
      ArrayList<BaseOptionType> list = new ArrayList<BaseOptionType>(Arrays.asList (nationList));
      String listJson = new Gson ().toJson(list);
      // Saving the JSON lets checkNationList skip the network on the next visit.
      PreferenceHelper.INSTANCE.setNationList (listJson);
      setNationArrayData (list);
    }
    }
  }

  @Nullable
  @Override
  public View onCreateView (@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView (inflater, container, savedInstanceState);


    binding = ChooseCountryFragmentBinding.inflate (inflater, container, false);
    return binding.getRoot ();
  }

  @Override
  public void onViewCreated (@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated (view, savedInstanceState);
    initView ();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Dropping the binding stops the fragment from holding views after they are destroyed.
    binding = null;
  }


  private BottomSheetCountListener countListener=new BottomSheetCountListener () {
    @Override
    public void BottomSheetCountListener (boolean selected, int count, int maxCount) {
      // The check button is marked selected only when at least one item is counted. A selection
      // with a positive count clicks the hidden button at once, so a single pick reports the item,
      // closes the sheet and goes back.
      customBottomSheet.getCheckButton ().setSelected (customBottomSheet == null || count < 1 ? false : true);
      if (selected && count > 0) {
        customBottomSheet.getCheckButton ().callOnClick ();
      }
    }
  };
}

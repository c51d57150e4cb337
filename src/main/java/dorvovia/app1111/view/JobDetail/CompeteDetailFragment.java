/*
 * Shows a competitiveness analysis of the signed-in user's resume against other applicants for one
 * job, and lets the user go on to apply. setData stores the position ID and button state before
 * the view is built. onCreateView then requests the analysis. onResult chains a second "suitable"
 * request after the analysis arrives and calls setView once both responses are stored. setView
 * fills the score header and nine fixed analysis sections. The commit button leads through an age
 * check into one of three apply paths: contact options, similar-job multi-apply, or single
 * delivery.
 */
package dorvovia.app1111.view.JobDetail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.view.CustomBottomSheet.CustomBottomSheet;
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack;
import com.lorderel.CustomLib.view.CustomStripBar.CustomRangeData;
import com.lorderel.CustomLib.view.CustomStripBar.CustomRangePluralData;
import com.lorderel.CustomLib.view.CustomStripBar.CustomStripBar;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.JobData.CompeteAnalysisData;
import com.lorderel.api.data.JobData.CompeteAnalysisItem;
import com.lorderel.api.data.JobData.CompeteAnalysisReturnData;
import com.lorderel.api.data.JobData.CompeteSuitableData;
import com.lorderel.api.data.JobData.JobDetailData;
import com.lorderel.api.data.JobData.LanguageData;
import com.lorderel.api.data.JobData.SimilarJobData;
import com.lorderel.api.data.JobData.UserData;
import com.lorderel.function.connect.ResultHttpData;
import com.lorderel.newapi.element.Apply;
import com.lorderel.newapi.element.CatchLogEvent;

import dorvovia.app1111.Data.DeliveryDataKt;
import dorvovia.app1111.InterViewCallback.JobInterViewBottomHandle;
import dorvovia.app1111.InterViewCallback.LoginSuccessCallBack;
import dorvovia.app1111.InterViewCallback.OnCheckAgeStateListener;
import dorvovia.app1111.JobBaseFragment;
import dorvovia.app1111.R;
import dorvovia.app1111.Utils.DataManagerKey;
import dorvovia.app1111.Utils.Utils;
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog;
import dorvovia.app1111.helper.DistinctSimilarJobHelper;
import dorvovia.app1111.manager.FirebaseAnalyticsManager;
import dorvovia.app1111.view.Application.DeliveryFragment;
import dorvovia.app1111.view.Application.SimilarApplyFragment;
import dorvovia.app1111.view.JobDetail.DetailAdapter.JobInterViewAdapter;
import dorvovia.app1111.view.JobDetail.View.ComputerItem;
import dorvovia.app1111.view.JobDetail.View.LanguageItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Acts as the JobInterViewBottomHandle for the contact bottom sheet, so OnBottomItemClick receives
 * the row the user tapped there. It is also the callback target passed to ApiManager, so responses
 * arrive through onResult.
 */
public class CompeteDetailFragment extends JobBaseFragment implements JobInterViewBottomHandle {
  private ArrayList<CustomRangePluralData> mLessLanList = new ArrayList();
  
  private ArrayList<CustomRangePluralData> mMoreLanList = new ArrayList();
  
  /**
   * Collapsed license rows: the first four items, filled only when there are more than four
   * licenses.
   */
  private ArrayList<CustomRangeData> dataLessList = new ArrayList();
  
  /**
   * Every license row. The expand toggle redraws the license bar from this list.
   */
  private ArrayList<CustomRangeData> dataMoreList = new ArrayList();
  
  /**
   * Container for the license strip bar. The toggle clears it and adds the redrawn bar back.
   */
  private LinearLayout mLayout;
  
  private LinearLayout mLanLayout;
  
  private TextView mCommitButton;
  
  private boolean isExtend = false;
  
  /**
   * Whether the license section is expanded. It starts false, so the first tap on the toggle
   * expands it.
   */
  private boolean isExtendLicense;
  
  /**
   * Whether the computer-skill section is expanded. It works the same way as the license flag.
   */
  private boolean isExtendComputer;
  
  /**
   * Must be set through setData before onCreateView; an empty value makes the fragment go back
   * without requesting anything.
   */
  private String positionID = "";
  
  /**
   * Static, so the selected state set by setData is shared by every instance of this fragment
   * until it is set again.
   */
  private static boolean isSelect;
  
  /**
   * Label for the commit button. If it equals the interviewed label, setView disables the button.
   */
  private String btnString = "";
  
  private View view;
  
  /**
   * Kept in a field so OnBottomItemClick can dismiss the sheet when cancel is tapped.
   */
  private CustomBottomSheet bottomSheetDialog;
  
  /**
   * Loaded from DataManager in openDeliverResumePage. The contact sheet and the apply paths read
   * it only after it has been loaded there.
   */
  private JobDetailData jobDetailData;
  
  private UserData userData;
  
  /**
   * Static holder for the last "suitable" response. setView reads it for the score header.
   */
  private static CompeteSuitableData mCompeteSuitableData;
  
  /**
   * Static holder for the last analysis response. It is written before the second request is sent,
   * so it is already present when setView runs.
   */
  private static CompeteAnalysisReturnData mCompeteAnalysisReturnData;
  
  private TextView resumeName;
  
  /**
   * Caches the similar-job list after the first successful fetch. Later commit taps reuse it and
   * go straight to the similar-apply page.
   */
  private List<SimilarJobData> distinctSimilarList = null;
  
  @Override
  @Nullable
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    this.view = inflater.inflate(R.layout.compete_layout, container, false);
    ImageView imageView = (ImageView)this.view.findViewById(R.id.ic_back);
    this.resumeName = (TextView)this.view.findViewById(R.id.resume_name);
    imageView.setOnClickListener(v -> gotoBack());
    // The analysis request needs both a user ID and a position ID. If either is missing, or there
    // is no user, the fragment returns to the previous page.
    this.userData = getUserData();
    UserData userData = this.userData;
    if (userData != null && !TextUtils.isEmpty(userData.getUserID()) && !TextUtils.isEmpty(this.positionID)) {
      // The progress view stays up across both chained requests. onResult dismisses it after the
      // second response or on any non-200 code.
      showProgressView();
      ApiManager.getInstance().getCompeteAnalysis(ApiAction.API_JOB_ACTION_GET_COMPETE_ANALYSIS, this.userData.getUserID(), this.positionID, this);
    } else {
      gotoBack();
    } 
    return this.view;
  }
  
  /**
   * Builds the whole page from the two static responses, so it must run only after onResult has
   * stored them. It expects the analysis data list to hold at least nine entries, read by fixed
   * index 0 to 8. Each section's score strings are parsed by removing "%" and reading the rest as
   * an integer; for example, "35%" becomes 35. A score that is not numeric after that throws
   * NumberFormatException.
   */
  private void setView() {
    this.mCommitButton = (TextView)this.view.findViewById(R.id.bt_resume);
    this.mCommitButton.setSelected(isSelect);
    this.mCommitButton.setText(this.btnString);
    // Only the interviewed label disables the button. Any other label, including an empty one,
    // leaves it clickable.
    if (!TextUtils.isEmpty(this.btnString) && this.btnString.equals(getString(R.string.resume_btn_interviewed)))
      this.mCommitButton.setEnabled(false); 
    this.mCommitButton.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
            // When Utils.canClickAgain() rejects a tap, nothing is logged and no navigation
            // starts.
            if (!Utils.canClickAgain())
              return; 
            FirebaseAnalyticsManager.INSTANCE.sendEvent(CompeteDetailFragment.this.getString(R.string.event_compete_analysis_commit), CatchLogEvent.CLICK);
            CompeteDetailFragment.this.facebookLogEvent("fb_mobile_content_view", new Bundle());
            CompeteDetailFragment.this.openDeliverResumePage();
          }
        });
    TextView imboldenText = (TextView)this.view.findViewById(R.id.your_imbolden);
    // The score header needs a non-null result. Without one, the header is left as the layout
    // defines it.
    if (mCompeteSuitableData != null && mCompeteSuitableData.getResult() != null) {
      if (mCompeteSuitableData.getResumeName() != null && !mCompeteSuitableData.getResumeName().isEmpty()) {
        this.resumeName.setText(mCompeteSuitableData.getResumeName()); 
        this.resumeName.setVisibility(View.VISIBLE);
      }
      // On a failed status, the server message replaces the encouragement text, and the score
      // block stays hidden.
      if (!mCompeteSuitableData.getResult().isStatusSuccess()) {
        imboldenText.setText(mCompeteSuitableData.getResult().getMessage());
      } else {
        // A resume name longer than 10 characters also shows the resume_name_end view next to the
        // name.
        if (mCompeteSuitableData.getResumeName() != null && mCompeteSuitableData.getResumeName().length() > 10)
          ((TextView)this.view.findViewById(R.id.resume_name_end)).setVisibility(View.VISIBLE); 
        this.resumeName.setVisibility(View.VISIBLE);
        ((LinearLayout)this.view.findViewById(R.id.layout_have_data)).setVisibility(View.VISIBLE);
        ((TextView)this.view.findViewById(R.id.your_score)).setText(mCompeteSuitableData.getMySelf());
        ((TextView)this.view.findViewById(R.id.others_score)).setText(mCompeteSuitableData.getOthers());
        ((TextView)this.view.findViewById(R.id.your_belong)).setText(getString(R.string.your_style) + mCompeteSuitableData.getStyle() + getString(R.string.hide_this_industry));
        imboldenText.setText(mCompeteSuitableData.getImbolden());
      } 
    } 
    // With no analysis data at all, a dialog is shown instead, and closing it returns to the
    // previous page.
    if (mCompeteAnalysisReturnData != null && mCompeteAnalysisReturnData.getResult() != null && mCompeteAnalysisReturnData.getResult().getData() != null) {
      ArrayList<CompeteAnalysisData> analysisList = mCompeteAnalysisReturnData.getResult().getData();
      LinearLayout experienceLayout = (LinearLayout)this.view.findViewById(R.id.layout_experience);
      TextView experienceTitle = (TextView)this.view.findViewById(R.id.txt_title_experience);
      TextView experienceClaim = (TextView)this.view.findViewById(R.id.txt_claim_experience);
      // Index 0 of the analysis list is the experience section.
      experienceTitle.setText(analysisList.get(0).getTitle());
      experienceClaim.setText(analysisList.get(0).getClaim());
      LinearLayout experienceAddView = (LinearLayout)this.view.findViewById(R.id.add_view);
      ArrayList<CustomRangeData> experienceRanges = new ArrayList<>();
      ArrayList<CompeteAnalysisItem> experienceItems = analysisList.get(0).getData();
      // A section with no items is hidden (View.GONE) rather than drawn as an empty bar.
      if (experienceItems != null && experienceItems.size() != 0) {
        for (int i = 0; i < experienceItems.size(); i++) {
          CompeteAnalysisItem item = experienceItems.get(i);
          // Each item becomes one range entry made of its label, its numeric score and its
          // isPosition flag.
          experienceRanges.add(new CustomRangeData(item.getItem(), Integer.valueOf(item.getScore().replace("%", "")).intValue(), item.isPosition()));
        } 
        CustomStripBar experienceBar = new CustomStripBar(getBaseActivity());
        experienceBar.onDrawStripBar(experienceRanges, 2);
        experienceAddView.addView(experienceBar);
      } else {
        experienceLayout.setVisibility(View.GONE);
      } 
      LinearLayout tradeLayout = (LinearLayout)this.view.findViewById(R.id.layout_trade);
      TextView tradeTitle = (TextView)this.view.findViewById(R.id.txt_title_trade);
      TextView tradeClaim = (TextView)this.view.findViewById(R.id.txt_claim_trade);
      // Index 1 feeds the trade section. It is built the same way as experience.
      tradeTitle.setText(analysisList.get(1).getTitle());
      tradeClaim.setText(analysisList.get(1).getClaim());
      ArrayList<CustomRangeData> tradeRanges = new ArrayList<>();
      ArrayList<CompeteAnalysisItem> tradeItems = analysisList.get(1).getData();
      LinearLayout tradeAddView = (LinearLayout)this.view.findViewById(R.id.add_view_trade);
      if (tradeItems != null && tradeItems.size() != 0) {
        for (int i = 0; i < tradeItems.size(); i++) {
          CompeteAnalysisItem item = tradeItems.get(i);
          tradeRanges.add(new CustomRangeData(item.getItem(), Integer.valueOf(item.getScore().replace("%", "")).intValue(), item.isPosition()));
        } 
        CustomStripBar tradeBar = new CustomStripBar(getBaseActivity());
        tradeBar.onDrawStripBar(tradeRanges, 1);
        tradeAddView.addView(tradeBar);
      } else {
        tradeLayout.setVisibility(View.GONE);
      } 
      LinearLayout jobLayout = (LinearLayout)this.view.findViewById(R.id.layout_job);
      TextView jobTitle = (TextView)this.view.findViewById(R.id.txt_title_job);
      // Index 2 feeds the job section.
      String jobTitleText = analysisList.get(2).getTitle();
      TextView jobClaim = (TextView)this.view.findViewById(R.id.txt_claim_job);
      jobTitle.setText(jobTitleText);
      jobClaim.setText(analysisList.get(2).getClaim());
      ArrayList<CustomRangeData> jobRanges = new ArrayList<>();
      ArrayList<CompeteAnalysisItem> jobItems = analysisList.get(2).getData();
      LinearLayout jobAddView = (LinearLayout)this.view.findViewById(R.id.add_view_job);
      if (jobItems != null && jobItems.size() != 0) {
        for (int i = 0; i < jobItems.size(); i++) {
          CompeteAnalysisItem item = jobItems.get(i);
          jobRanges.add(new CustomRangeData(item.getItem(), Integer.valueOf(item.getScore().replace("%", "")).intValue(), item.isPosition()));
        } 
        CustomStripBar jobBar = new CustomStripBar(getBaseActivity());
        jobBar.onDrawStripBar(jobRanges, 2);
        jobAddView.addView(jobBar);
      } else {
        jobLayout.setVisibility(View.GONE);
      } 
      LinearLayout eduLayout = (LinearLayout)this.view.findViewById(R.id.layout_edu);
      TextView eduTitle = (TextView)this.view.findViewById(R.id.txt_title_edu);
      // Index 3 feeds the education section.
      String eduTitleText = analysisList.get(3).getTitle();
      TextView eduClaim = (TextView)this.view.findViewById(R.id.txt_claim_edu);
      eduTitle.setText(eduTitleText);
      eduClaim.setText(analysisList.get(3).getClaim());
      ArrayList<CustomRangeData> eduRanges = new ArrayList<>();
      ArrayList<CompeteAnalysisItem> eduItems = analysisList.get(3).getData();
      LinearLayout eduAddView = (LinearLayout)this.view.findViewById(R.id.add_view_edu);
      if (eduItems != null && eduItems.size() != 0) {
        for (int i = 0; i < eduItems.size(); i++) {
          CompeteAnalysisItem item = eduItems.get(i);
          eduRanges.add(new CustomRangeData(item.getItem(), Integer.valueOf(item.getScore().replace("%", "")).intValue(), item.isPosition()));
        } 
        CustomStripBar eduBar = new CustomStripBar(getBaseActivity());
        eduBar.onDrawStripBar(eduRanges, 1);
        eduAddView.addView(eduBar);
      } else {
        eduLayout.setVisibility(View.GONE);
      } 
      LinearLayout majorLayout = (LinearLayout)this.view.findViewById(R.id.layout_major);
      TextView majorTitle = (TextView)this.view.findViewById(R.id.txt_title_major);
      // Index 4 feeds the major section.
      String majorTitleText = analysisList.get(4).getTitle();
      TextView majorClaim = (TextView)this.view.findViewById(R.id.txt_claim_major);
      majorTitle.setText(majorTitleText);
      majorClaim.setText(analysisList.get(4).getClaim());
      ArrayList<CustomRangeData> majorRanges = new ArrayList<>();
      ArrayList<CompeteAnalysisItem> majorItems = analysisList.get(4).getData();
      LinearLayout majorAddView = (LinearLayout)this.view.findViewById(R.id.add_view_major);
      if (majorItems != null && majorItems.size() != 0) {
        for (int i = 0; i < majorItems.size(); i++) {
          CompeteAnalysisItem item = majorItems.get(i);
          majorRanges.add(new CustomRangeData(item.getItem(), Integer.valueOf(item.getScore().replace("%", "")).intValue(), item.isPosition()));
        } 
        CustomStripBar majorBar = new CustomStripBar(getBaseActivity());
        majorBar.onDrawStripBar(majorRanges, 2);
        majorAddView.addView(majorBar);
      } else {
        majorLayout.setVisibility(View.GONE);
      } 
      LinearLayout salaryLayout = (LinearLayout)this.view.findViewById(R.id.layout_salary);
      TextView salaryTitle = (TextView)this.view.findViewById(R.id.txt_title_salary);
      // Index 5 feeds the salary section. Item labels are shown exactly as received.
      String salaryTitleText = analysisList.get(5).getTitle();
      TextView salaryClaim = (TextView)this.view.findViewById(R.id.txt_claim_salary);
      salaryTitle.setText(salaryTitleText);
      salaryClaim.setText(analysisList.get(5).getClaim());
      ArrayList<CustomRangeData> salaryRanges = new ArrayList<>();
      ArrayList<CompeteAnalysisItem> salaryItems = analysisList.get(5).getData();
      LinearLayout salaryAddView = (LinearLayout)this.view.findViewById(R.id.add_view_salary);
      if (salaryItems != null && salaryItems.size() != 0) {
        for (int i = 0; i < salaryItems.size(); i++) {
          CompeteAnalysisItem item = salaryItems.get(i);
          salaryRanges.add(new CustomRangeData(item.getItem(), Integer.valueOf(item.getScore().replace("%", "")).intValue(), item.isPosition()));
        } 
        CustomStripBar salaryBar = new CustomStripBar(getBaseActivity());
        salaryBar.onDrawStripBar(salaryRanges, 1);
        salaryAddView.addView(salaryBar);
      } else {
        salaryLayout.setVisibility(View.GONE);
      } 
      // Index 6 is the language section. It reads getLanguage() instead of getData() and draws
      // LanguageItem rows instead of a strip bar.
      LinearLayout lanLayout = (LinearLayout)this.view.findViewById(R.id.layout_lan);
      TextView lanTitle = (TextView)this.view.findViewById(R.id.txt_title_lan);
      String lanTitleText = analysisList.get(6).getTitle();
      TextView lanClaim = (TextView)this.view.findViewById(R.id.txt_claim_lan);
      lanTitle.setText(lanTitleText);
      lanClaim.setText(analysisList.get(6).getClaim());
      ArrayList<LanguageData> languageList = analysisList.get(6).getLanguage();
      this.mLanLayout = (LinearLayout)this.view.findViewById(R.id.add_view_lan);
      this.mLessLanList = new ArrayList<>();
      if (languageList != null && languageList.size() != 0) {
        ArrayList<CustomRangePluralData> moreLanList = new ArrayList<>();
        for (int i = 0; i < languageList.size(); i++) {
          LanguageData langData = languageList.get(i);
          // Only the first language row is built with isFirst set to true.
          boolean isFirst = (i == 0);
          LanguageItem lanItem = new LanguageItem(getBaseActivity(), langData, isFirst);
          this.mLanLayout.addView(lanItem);
        } 
        this.mMoreLanList = new ArrayList<>();
        this.mMoreLanList.addAll(moreLanList);
      } else {
        lanLayout.setVisibility(View.GONE);
      } 
      LinearLayout licenseLayout = (LinearLayout)this.view.findViewById(R.id.layout_license);
      TextView licenseTitle = (TextView)this.view.findViewById(R.id.txt_title_license);
      // Index 7 is the license section, which can be collapsed to four rows.
      String licenseTitleText = analysisList.get(7).getTitle();
      TextView licenseClaim = (TextView)this.view.findViewById(R.id.txt_claim_license);
      licenseTitle.setText(licenseTitleText);
      licenseClaim.setText(analysisList.get(7).getClaim());
      ArrayList<CustomRangeData> licenseRanges = new ArrayList<>();
      ArrayList<CompeteAnalysisItem> licenseItems = analysisList.get(7).getData();
      this.mLayout = (LinearLayout)this.view.findViewById(R.id.add_view_license);
      if (licenseItems != null && licenseItems.size() != 0) {
        for (int i = 0; i < licenseItems.size(); i++) {
          CompeteAnalysisItem item = licenseItems.get(i);
          // Each parsed license row is added to both the bar's full list and dataMoreList.
          CustomRangeData rangeData = new CustomRangeData(item.getItem(), Integer.parseInt(item.getScore().replace("%", "")), item.isPosition());
          licenseRanges.add(rangeData);
          this.dataMoreList.add(rangeData);
        } 
        CustomStripBar licenseBar = new CustomStripBar(getBaseActivity());
        LinearLayout moreLicenseView = (LinearLayout)this.view.findViewById(R.id.more_view_license);
        // The collapse toggle appears only for five or more licenses. For example, six licenses
        // show four rows when collapsed and all six when expanded; four or fewer are all drawn and
        // the toggle is hidden.
        if (licenseRanges.size() > 4) {
          for (int i = 0; i < 4; i++) {
            CompeteAnalysisItem item = licenseItems.get(i);
            // The first four items are parsed again into new objects for the collapsed list,
            // rather than reused from licenseRanges.
            CustomRangeData rangeData = new CustomRangeData(item.getItem(), Integer.parseInt(item.getScore().replace("%", "")), item.isPosition());
            this.dataLessList.add(rangeData);
          } 
          licenseBar.onDrawStripBar(this.dataLessList, 2);
          TextView extendText = (TextView)this.view.findViewById(R.id.txt_extend_license);
          ImageView extendImage = (ImageView)this.view.findViewById(R.id.img_extend_license);
          moreLicenseView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                  // Each tap flips the state. It swaps the label and arrow, clears the container
                  // and adds the same bar back, redrawn from the shorter or the full list.
                  if (CompeteDetailFragment.this.isExtendLicense) {
                    CompeteDetailFragment.this.isExtendLicense = false;
                    extendText.setText(R.string.extend);
                    extendImage.setImageDrawable(ContextCompat.getDrawable(CompeteDetailFragment.this.getBaseActivity(), R.drawable.icon_16_arrow_gray_down));
                    CompeteDetailFragment.this.mLayout.removeAllViews();
                    licenseBar.onDrawStripBar(CompeteDetailFragment.this.dataLessList, 2);
                    CompeteDetailFragment.this.mLayout.addView(licenseBar);
                  } else {
                    CompeteDetailFragment.this.isExtendLicense = true;
                    extendText.setText(R.string.close_hide);
                    extendImage.setImageDrawable(ContextCompat.getDrawable(CompeteDetailFragment.this.getBaseActivity(), R.drawable.icon_16_arrow_gray_up));
                    CompeteDetailFragment.this.mLayout.removeAllViews();
                    licenseBar.onDrawStripBar(CompeteDetailFragment.this.dataMoreList, 2);
                    CompeteDetailFragment.this.mLayout.addView(licenseBar);
                  } 
                }
              });
        } else {
          moreLicenseView.setVisibility(View.GONE);
          licenseBar.onDrawStripBar(licenseRanges, 2);
        } 
        // The bar is added once here on the initial build. The toggle handles later redraws
        // itself.
        this.mLayout.addView(licenseBar);
      } else {
        licenseLayout.setVisibility(View.GONE);
      } 
      LinearLayout computerLayout = (LinearLayout)this.view.findViewById(R.id.layout_computer);
      TextView computerTitle = (TextView)this.view.findViewById(R.id.txt_title_computer);
      // Index 8 is the computer-skill section. Each item is drawn as its own ComputerItem view,
      // not as a strip bar.
      String computerTitleText = analysisList.get(8).getTitle();
      TextView computerClaim = (TextView)this.view.findViewById(R.id.txt_claim_computer);
      computerTitle.setText(computerTitleText);
      computerClaim.setText(analysisList.get(8).getClaim());
      ArrayList<CompeteAnalysisItem> computerList = analysisList.get(8).getData();
      LinearLayout computerAddView = (LinearLayout)this.view.findViewById(R.id.add_view_computer);
      if (computerList != null && computerList.size() != 0) {
        LinearLayout moreComputerView = (LinearLayout)this.view.findViewById(R.id.more_view_computer);
        // With more than four items, only the first four are added at first, and the toggle
        // switches between those four and the full list.
        if (computerList.size() > 4) {
          ArrayList<CompeteAnalysisItem> lessList = new ArrayList<>();
          int shownCount = 0;
          if (computerList.size() > 4) {
            // Inside this branch the list always has more than four items, so shownCount becomes
            // 4.
            shownCount = 4;
          } else {
            shownCount = computerList.size();
          } 
          for (int i = 0; i < shownCount; i++) {
            ComputerItem computerItem = new ComputerItem(getBaseActivity(), computerList.get(i));
            // lessList keeps the four items shown, so collapsing can rebuild exactly those rows.
            lessList.add(computerList.get(i));
            computerAddView.addView(computerItem);
          } 
          TextView extendText = (TextView)this.view.findViewById(R.id.txt_extend_computer);
          ImageView extendImage = (ImageView)this.view.findViewById(R.id.img_extend_computer);
          moreComputerView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                  if (CompeteDetailFragment.this.isExtendComputer) {
                    CompeteDetailFragment.this.isExtendComputer = false;
                    extendText.setText(R.string.extend);
                    extendImage.setImageDrawable(ContextCompat.getDrawable(CompeteDetailFragment.this.getBaseActivity(), R.drawable.icon_16_arrow_gray_down));
                    // Expanding and collapsing both clear the container and create new
                    // ComputerItem views, instead of showing or hiding the existing ones.
                    computerAddView.removeAllViews();
                    for (int i = 0; i < lessList.size(); i++) {
                      ComputerItem computerItem = new ComputerItem(CompeteDetailFragment.this.getBaseActivity(), lessList.get(i));
                      computerAddView.addView(computerItem);
                    } 
                  } else {
                    CompeteDetailFragment.this.isExtendComputer = true;
                    extendText.setText(R.string.close_hide);
                    extendImage.setImageDrawable(ContextCompat.getDrawable(CompeteDetailFragment.this.getBaseActivity(), R.drawable.icon_16_arrow_gray_up));
                    computerAddView.removeAllViews();
                    for (int i = 0; i < computerList.size(); i++) {
                      ComputerItem computerItem = new ComputerItem(CompeteDetailFragment.this.getBaseActivity(), computerList.get(i));
                      computerAddView.addView(computerItem);
                    } 
                  } 
                }
              });
        } else {
          // With four or fewer items, every item is drawn and the expand control is hidden.
          for (int i = 0; i < computerList.size(); i++) {
            ComputerItem computerItem = new ComputerItem(getBaseActivity(), computerList.get(i));
            computerAddView.addView(computerItem);
          } 
          moreComputerView.setVisibility(View.GONE);
        } 
      } else {
        computerLayout.setVisibility(View.GONE);
      } 
    } else {
      showCustomDialog(getString(R.string.remind_title), getString(R.string.have_no_person), new CustomDialogCallBack() {
            public void dataCallBack(String s) {}
            
            public void dataCallBack() {
              CompeteDetailFragment.this.gotoBack();
            }
          },true);
      return;
    } 
  }
  
  /**
   * Replaces a matching salary-range label on the item with a localized string and returns the
   * same item. Labels that match none of the listed ranges pass through unchanged.
   */
  private CompeteAnalysisItem setSalary(CompeteAnalysisItem item) {
    if (item.getItem().equals("22,000~30,000"))
      item.setItem(getString(R.string.three_w_down)); 
    if (item.getItem().equals("30,000~40,000"))
      item.setItem(getString(R.string.three_w)); 
    if (item.getItem().equals("40,000~50,000"))
      item.setItem(getString(R.string.four_w)); 
    if (item.getItem().equals("50,000~60,000"))
      item.setItem(getString(R.string.five_w)); 
    if (item.getItem().equals("60,000~70,000"))
      item.setItem(getString(R.string.six_w)); 
    if (item.getItem().equals("70,000以上"))
      item.setItem(getString(R.string.six_w)); 
    return item;
  }
  
  /**
   * Runs the apply flow only for users who pass the age check; the underage callback does nothing.
   * Job data comes from DataManager under LOGIN_JOB_DATA. If it is missing, a dialog explains and
   * returns to the previous page. A job that is not recruiting gets the contact bottom sheet. A
   * job whose multi-apply value matches Apply.MultiValid gets the similar-job path. Every other
   * job goes straight to single-job delivery.
   */
  private void openDeliverResumePage() {
    checkUnderageState(new OnCheckAgeStateListener() {
          public void adultState() {
            if (DataManager.getInstance(CompeteDetailFragment.this.getBaseActivity()).getData(DataManagerKey.LOGIN_JOB_DATA) == null) {
              PromptMessageDialog.newInstanceWithDefaultStyle(CompeteDetailFragment.this
                  .requireContext(), CompeteDetailFragment.this.getResources().getString(R.string.system_title),
                  CompeteDetailFragment.this.getString(R.string.error_failed_to_load_data), "", CompeteDetailFragment.this
                  
                  .getString(R.string.btn_ok), true, false).setCallback(new PromptMessageDialog.PromptMessageCallback() {
                      public void onSingleButton() {
                        CompeteDetailFragment.this.gotoBack();
                      }
                      
                      public void onDismiss() {}
                      
                      public void onConfirm() {}
                      
                      public void onCancel() {}
                    }).show(CompeteDetailFragment.this.getChildFragmentManager());
              return;
            } 
            // The null check just above guarantees this cast reads a stored value, and later steps
            // in the flow use the field.
            CompeteDetailFragment.this.jobDetailData = (JobDetailData)DataManager.getInstance(CompeteDetailFragment.this.getBaseActivity()).getData(DataManagerKey.LOGIN_JOB_DATA);
            if (!CompeteDetailFragment.this.jobDetailData.isRecruitFlag()) {
              CompeteDetailFragment.this.showBottomSheetDialog();
              return;
            } 
            // Multi-apply first refreshes the login with the stored user ID and password. Only a
            // successful login can lead to the similar-apply page.
            if (CompeteDetailFragment.this.jobDetailData.getIsMultiApply() == Apply.MultiValid.getValue()) {
              CompeteDetailFragment.this.showProgressView();
              CompeteDetailFragment.this.checkToken(CompeteDetailFragment.this.userData.getUserID(), CompeteDetailFragment.this.userData.getUserPwd(), new LoginSuccessCallBack() {
                    public void OnLoginSuccess(UserData data) {
                      // The similar-job list is fetched only once per fragment. After that, the
                      // cached list is passed straight to the next page.
                      if (CompeteDetailFragment.this.distinctSimilarList == null) {
                        CompeteDetailFragment.this.showProgressView();
                        (new DistinctSimilarJobHelper(data)).getDistinctSimilarJobApi(CompeteDetailFragment.this
                            
                            .jobDetailData.getPositionID(), CompeteDetailFragment.this.getBaseActivity(), new Function1<List<SimilarJobData>, Unit>() {
                              public Unit invoke(List<SimilarJobData> list) {
                                CompeteDetailFragment.this.dismissProgressView();
                                // A null list from the helper falls back to delivering this single
                                // job. Any non-null list is cached and opens the similar-apply
                                // page.
                                if (list == null) {
                                  CompeteDetailFragment.this.gotoNextPage(
                                      DeliveryFragment.newInstance(DeliveryFragment.DeliveryFrom.OTHER, Collections.singletonList(DeliveryDataKt.toDeliveryData(CompeteDetailFragment.this.jobDetailData)), -1, ""));
                                } else {
                                  CompeteDetailFragment.this.distinctSimilarList = list;
                                  CompeteDetailFragment.this.gotoNextPage(
                                      SimilarApplyFragment.newInstance(CompeteDetailFragment.this.jobDetailData, CompeteDetailFragment.this.distinctSimilarList));
                                } 
                                // The Function1 contract needs a return value; the caller gets
                                // null.
                                return null;
                              }
                            });
                      } else {
                        CompeteDetailFragment.this.dismissProgressView();
                        CompeteDetailFragment.this.gotoNextPage(SimilarApplyFragment.newInstance(CompeteDetailFragment.this.jobDetailData, CompeteDetailFragment.this.distinctSimilarList));
                      } 
                    }
                    
                    // If the login refresh fails, the flow still continues, delivering only this
                    // job.
                    public void OnLoginFail() {
                      CompeteDetailFragment.this.dismissProgressView();
                      CompeteDetailFragment.this.gotoNextPage(DeliveryFragment.newInstance(DeliveryFragment.DeliveryFrom.OTHER, Collections.singletonList(DeliveryDataKt.toDeliveryData(CompeteDetailFragment.this.jobDetailData)), -1, ""));
                    }
                  });
              return;
            } 
            CompeteDetailFragment.this.gotoNextPage(DeliveryFragment.newInstance(DeliveryFragment.DeliveryFrom.OTHER, Collections.singletonList(DeliveryDataKt.toDeliveryData(CompeteDetailFragment.this.jobDetailData)), -1, ""));
          }
          
          public void underageState() {}
        });
  }
  
  /**
   * Builds a three-row contact chooser from the loaded job data. titleList and valueList are
   * matched by index: email, then tel, then mobile. Missing values become empty strings so each
   * row still has a value. The adapter reports taps back through OnBottomItemClick with this
   * fragment as the handler.
   */
  private void showBottomSheetDialog() {
    this.bottomSheetDialog = new CustomBottomSheet(getBaseActivity(), 1);
    this.bottomSheetDialog.setBottomSheetTitle(getString(R.string.work_applyType));
    this.bottomSheetDialog.getCheckButton().setVisibility(View.GONE);
    // View.INVISIBLE keeps the space the view takes up in the header.
    this.bottomSheetDialog.getRightTextView().setVisibility(View.INVISIBLE);
    RecyclerView recyclerView = this.bottomSheetDialog.getRecyclerView();
    recyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    ArrayList<String> titleList = new ArrayList();
    ArrayList<String> valueList = new ArrayList();
    String tel = (this.jobDetailData.getTel() != null) ? this.jobDetailData.getTel() : "";
    String mobile = (this.jobDetailData.getMobile() != null) ? this.jobDetailData.getMobile() : "";
    // Every occurrence of the separator character in the email field becomes a comma, so several
    // addresses form one comma-separated string.
    String email = (this.jobDetailData.getEmail() != null) ? this.jobDetailData.getEmail().replaceAll("　", ",") : "";
    titleList.add(getBaseActivity().getString(R.string.resume_btn_send_email));
    titleList.add(getBaseActivity().getString(R.string.resume_btn_tel_call));
    titleList.add(getBaseActivity().getString(R.string.resume_btn_phone_call));
    valueList.add(email);
    valueList.add(tel);
    valueList.add(mobile);
    recyclerView.setAdapter(new JobInterViewAdapter(getBaseActivity(), titleList, valueList, this));
    this.bottomSheetDialog.show();
  }
  
  /**
   * Opens a mailto: URI with the SENDTO action so that an email app handles it. Any exception, for
   * example when no app can handle the intent, is caught, and nothing is shown to the user.
   */
  private void actionSendEmail(String email) {
    try {
      email = "mailto:" + email;
      startActivity(new Intent("android.intent.action.SENDTO", Uri.parse(email)));
    } catch (Exception exception) {
      exception.getStackTrace();
    } 
  }
  
  /**
   * Matches the tapped row by its localized title. The tel and mobile rows dial their numbers, the
   * email row sends mail only when an email exists, and cancel closes the sheet. Text that matches
   * none of these does nothing. Exceptions are caught, so a failing action does not crash the
   * fragment.
   */
  @Override
  public void OnBottomItemClick(String itemText) {
    try {
      if (itemText.equals(getBaseActivity().getString(R.string.resume_btn_tel_call))) {
        actionToCallPhone(this.jobDetailData.getTel());
      } else if (itemText.equals(getBaseActivity().getString(R.string.resume_btn_phone_call))) {
        actionToCallPhone(this.jobDetailData.getMobile());
      } else if (itemText.equals(getBaseActivity().getString(R.string.resume_btn_send_email))) {
        if (this.jobDetailData.getEmail() != null)
          actionSendEmail(this.jobDetailData.getEmail().replaceAll("　", ",")); 
      } else if (itemText.equals(getBaseActivity().getString(R.string.btn_cancel))) {
        this.bottomSheetDialog.dismiss();
      } 
    } catch (Exception exception) {
      exception.getStackTrace();
    } 
  }
  
  /**
   * A return code of -1 shows a connection-error dialog. That code also fails the 200 check below,
   * so the progress view is dismissed as well. For a 200 response, the analysis tag stores its
   * data and sends the "suitable" request with the same user and position. The "suitable" tag
   * stores its data, builds the page and dismisses progress. Any other tag is ignored.
   */
  @Override
  public void onResult(ResultHttpData data) {
    super.onResult(data);
    if (data.getRtnCode() == -1) {
      dismissProgressView();
      showCustomDialog(getBaseActivity().getString(R.string.title_tip), getBaseActivity().getString(R.string.error_internet_connection_failed_tryLater), new CustomDialogCallBack() {
            public void dataCallBack(String s) {}
            
            public void dataCallBack() {}
          },true);
    } 
    if (data.getRtnCode() != 200) {
      dismissProgressView();
      return;
    } 
    int tag = data.getTag();
    if (tag != ApiAction.API_JOB_ACTION_GET_COMPETE_SUITABLE) {
      if (tag != ApiAction.API_JOB_ACTION_GET_COMPETE_ANALYSIS)
        return; 
      // The payload type is checked before the cast. A 200 response of another type sends no
      // follow-up request, and the progress view stays up.
      if (data.getRtnCode() == 200 && data.getRtnData() instanceof CompeteAnalysisReturnData) {
        mCompeteAnalysisReturnData = (CompeteAnalysisReturnData)data.getRtnData();
        ApiManager.getInstance().getCompeteSuitable(ApiAction.API_JOB_ACTION_GET_COMPETE_SUITABLE, this.userData.getUserID(), this.positionID, this);
      } 
    } else {
      if (data.getRtnCode() == 200 && data.getRtnData() instanceof CompeteSuitableData) {
        mCompeteSuitableData = (CompeteSuitableData)data.getRtnData();
        // setView runs only here, after the second response, so both static responses are in place
        // when it reads them.
        setView();
      } 
      dismissProgressView();
      return;
    } 
  }
  
  /**
   * Must be called before the fragment's view is created. onCreateView reads positionID, and
   * setView applies isSelect and btnString to the commit button. isSelect is stored in the static
   * field, so it affects every instance.
   */
  public void setData(String positionID, boolean isSelect, String btnString) {
    this.positionID = positionID;
    CompeteDetailFragment.isSelect = isSelect;
    this.btnString = btnString;
  }
}

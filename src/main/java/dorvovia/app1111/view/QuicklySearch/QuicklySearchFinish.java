/*
 * Shows a progress screen for a finished quick search, then opens its results. onCreateView marks
 * the last of five steps and lays 25 coloured cards around a circle whose radius is the screen
 * width, each card slowly turning about its own pivot. A 3-second counter shows 0% to 100%. When
 * it ends, the saved quick-search JSON is parsed; on success it is stored in DataManager and the
 * page is replaced by the results fragment.
 */
package dorvovia.app1111.view.QuicklySearch;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.data.JobData.SearchData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dorvovia.app1111.JobBaseFragment;
import dorvovia.app1111.R;
import dorvovia.app1111.Utils.DataManagerKey;
import dorvovia.app1111.core_lib.helper.PreferenceHelper;
import dorvovia.app1111.view.CustomView.CustomStepLayout;
import dorvovia.app1111.view.Search.SearchList.vacanciesResult.JobSearchResultFragment;

import java.lang.reflect.Type;

/**
 * 快速搜尋完成頁：卡片旋轉動畫結束後跳至搜尋結果
 */

public class QuicklySearchFinish extends JobBaseFragment {

    private TextView workCount;
    private TextView mStatusCount ;
    RelativeLayout rotationLayout;

    public QuicklySearchFinish(){ }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.quickly_search_finish, container, false);
        workCount = view.findViewById(R.id.work_count);
        mStatusCount = view.findViewById(R.id.search_status_count);
        rotationLayout = view.findViewById(R.id.rotation_layout);
        CustomStepLayout customStepLayout =view.findViewById(R.id.custom_step_layout);
        customStepLayout.setStepCount(5);
        customStepLayout.seleteCount(5,false);
        // The screen width in pixels becomes the card circle's radius in setCard.
        DisplayMetrics dm = new DisplayMetrics();
        getBaseActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        setCard(width);
        setAnimtoHomePage();
        return view;

    }

    private void setAnimtoHomePage(){
        // Counts 0 to 100 over 3000 ms; each update shows the value with a percent sign, such as
        // "42%".
        ValueAnimator va = ValueAnimator.ofInt(0, 100);
        va.setDuration(3000);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onAnimationUpdate(ValueAnimator animation) {

                mStatusCount.setText(animation.getAnimatedValue().toString()+"%");
            }
        });
        va.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation1) {
                super.onAnimationEnd(animation1);
                SearchData searchData = getSearchData();
                // If no saved search can be parsed, the screen stays on the finished counter and
                // does not navigate.
                if (searchData != null){
                    DataManager.getInstance(getBaseActivity()).setData(DataManagerKey.QUICKLY_SEARCH_DATA,searchData);
                    replacePage(JobSearchResultFragment.newInstance(searchData,null,JobSearchResultFragment.PAGE_CODE_QUICKLY,null,null));
                }
            }
        });
        va.start();
    }

    /**
     * Reads the quick-search JSON from preferences and parses it with Gson; a null or empty string
     * yields null, and malformed JSON makes Gson throw.
     */
    private SearchData getSearchData(){
        Gson gson = new Gson();
        String searchDada = PreferenceHelper.INSTANCE.getQuickJobSearch();
        Type type = new TypeToken<SearchData>() {}.getType();
        SearchData searchData = null;
        if (gson.fromJson(searchDada,type) != null){
            searchData = gson.fromJson(searchDada,type);
        }
        return searchData;
    }

    /**
     * Places 25 cards 14.4 degrees apart, with the colour repeating every five cards. Card 0 gets
     * change 90, so x = cos(90°)·width = 0 and y = sin(90°)·width + width = 2·width, with rotation
     * 180; the + radius on y puts the circle's centre one radius below the layout's top.
     */
    private void setCard(int width){
        for (int i = 0; i <25 ; i++) {
            ImageView imageView = new ImageView(getBaseActivity());
            switch (i%5){
                case 0:
                    imageView.setImageResource(R.drawable.animation_card_start_green);
                    break;
                case 1:
                    imageView.setImageResource(R.drawable.animation_card_start_yellow);
                    break;
                case 2:
                    imageView.setImageResource(R.drawable.animation_card_start_blue);
                    break;
                case 3:
                    imageView.setImageResource(R.drawable.animation_card_start_gray);
                    break;
                case 4:
                    imageView.setImageResource(R.drawable.animation_card_start_pink);
                    break;
                default:
                    break;

            }
            // Measured with UNSPECIFIED specs to get the drawable's natural size before layout,
            // plus the fixed padding added in unDisplayViewSize.
            int[] imgSize =unDisplayViewSize(imageView);
            imageView.setLayoutParams(new RelativeLayout.LayoutParams(imgSize[0],imgSize[1]));

            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            float angle = (i*360f/25f);
            float change = angle+90;
            float radius = width;
            double rad = (float) (change*Math.PI/180);
            imageView.setTranslationX((float) Math.cos(rad) * radius);
            imageView.setTranslationY((float) Math.sin(rad) * radius + radius);
            imageView.setRotation(change+90);
            rotationLayout.addView(imageView);
            // value + 1 makes the pivot sit radius + height/2 below the card's top in its own
            // frame. With radius 1080 and height 300, value is (2160 − 300) / 2 / 300 = 3.1, so
            // the pivot is 4.1 × 300 = 1230 px, i.e. 1080 + 150.
            rotate(imageView,(2*radius-imgSize[1])/2.0f/imgSize[1]);
        }
    }
    public void rotate(View view,float value) {
        // Turns 270 degrees, from −90 to 180, over 25 seconds at constant speed, and fillAfter
        // keeps the card at its final angle.
        Animation a = new RotateAnimation(-90, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,value+1);
        view.setAnimation(a);
        a.setDuration(25000);
        a.setFillAfter(true);
        a.setInterpolator(new LinearInterpolator());
        view.startAnimation(a);

    }
    /**
     * Only valid after onCreateView has assigned workCount.
     */
    public void setWorkCount(String count)
    {
        workCount.setText(count);
    }
    public int[] unDisplayViewSize(View view)
    {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED));
        return new int[] {view.getMeasuredWidth()+101,view.getMeasuredHeight()+20+100};
    }

    /**
     * Overridden with an empty body, so this screen adds no back-press handling of its own.
     */
    @Override
    protected void handleOnBackPressed() {

    }
}

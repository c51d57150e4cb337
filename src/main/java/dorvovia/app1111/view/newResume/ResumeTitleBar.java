/*
 * A title bar view that inflates the bar_resume layout into itself and exposes a title text plus
 * five optional slots, three on the right and two on the left. Each slot is a layout holding an
 * icon and a text. Callers pick a slot by the ordinal of a ResumeTitleBarPos.Item value, and
 * getIconLayout maps that to the slot's views each time. setIcon shows, hides and fills a slot,
 * other setters style its text, and setTitleBar wires the left back slot to go back through
 * FragmentSwitchManager.
 */
package dorvovia.app1111.view.newResume;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorderel.CustomLib.framework.BaseFragment;

import dorvovia.app1111.R;
import dorvovia.app1111.manager.FragmentSwitchManager;

public class ResumeTitleBar extends RelativeLayout{
    private Context mContext;
    /**
     * Result of View.inflate with this bar as the root, so it is this bar itself holding the
     * inflated children.
     */
    private View view;
    private TextView tvTitle;

    public ResumeTitleBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        mContext = context;
        initView();
    }

    /**
     * Holds the three views of one slot; all stay null when the position matches no slot.
     */
    private class IconLayout{
        public RelativeLayout layout = null;
        public ImageView icon = null;
        public TextView tv = null;
    }

    /**
     * Looks the views up by id on every call instead of caching them. Example:
     * POS_RIGHT_2.ordinal() returns the right2 layout, image and text. An unknown position returns
     * all nulls, which makes every caller do nothing.
     */
    private IconLayout getIconLayout(int position){
        IconLayout i = new IconLayout();

        if(position == ResumeTitleBarPos.Item.POS_RIGHT_1.ordinal()){
            i.layout = (RelativeLayout) view.findViewById(R.id.right1);
            i.icon = (ImageView) view.findViewById(R.id.right1_img);
            i.tv = (TextView) view.findViewById(R.id.right1_txt);
        }else if(position == ResumeTitleBarPos.Item.POS_RIGHT_2.ordinal()){
            i.layout = (RelativeLayout) view.findViewById(R.id.right2);
            i.icon = (ImageView) view.findViewById(R.id.right2_img);
            i.tv = (TextView) view.findViewById(R.id.right2_txt);
        }else if(position == ResumeTitleBarPos.Item.POS_RIGHT_3.ordinal()){
            i.layout = (RelativeLayout) view.findViewById(R.id.right3);
            i.icon = (ImageView) view.findViewById(R.id.right3_img);
            i.tv = (TextView) view.findViewById(R.id.right3_txt);
        }else if(position == ResumeTitleBarPos.Item.POS_LEFT_BACK.ordinal()){
            i.layout = (RelativeLayout) view.findViewById(R.id.left_back);
            i.icon = (ImageView) view.findViewById(R.id.left_back_img);
            i.tv = (TextView) view.findViewById(R.id.left_back_txt);
        }else if(position == ResumeTitleBarPos.Item.POS_LEFT_1.ordinal()) {
            i.layout = (RelativeLayout) view.findViewById(R.id.left1);
            i.icon = (ImageView) view.findViewById(R.id.left1_img);
            i.tv = (TextView) view.findViewById(R.id.left1_txt);
        }
        return i;
    }

    private void initView() {
        view = View.inflate(mContext, R.layout.bar_resume, this);
        tvTitle = (TextView) view.findViewById(R.id.c_title);
    }

    public TextView getTitleText(){
        return tvTitle;
    }

    /**
     * Passing null for both resId and text hides the whole slot. Otherwise each part shows only if
     * its value is non-null, and a null listener keeps whatever click listener the slot already
     * had.
     */
    public void setIcon(int pos, Integer resId, String text, View.OnClickListener listener){
        IconLayout i = getIconLayout(pos);
        if(i.layout != null){
            if(resId == null && text == null){
                i.layout.setVisibility(GONE);
            }else{
                i.layout.setVisibility(VISIBLE);
                if(listener != null)
                    i.layout.setOnClickListener(listener);
                if(i.icon != null){
                    if(resId != null){
                        i.icon.setVisibility(VISIBLE);
                        i.icon.setImageDrawable(ContextCompat.getDrawable(mContext, resId));
                    }else{
                        i.icon.setVisibility(GONE);
                    }
                }
                if(i.tv != null){
                    if(text != null){
                        i.tv.setVisibility(VISIBLE);
                        i.tv.setText(text);
                    }else{
                        i.tv.setVisibility(GONE);
                    }
                }
            }
        }
    }

    /**
     * color is a colour value as taken by TextView.setTextColor(int), not a resource id.
     */
    public void setIconTextColor(int pos, int color){
        IconLayout i = getIconLayout(pos);
        if(i.layout != null){
            if(i.tv != null){
                i.tv.setTextColor(color);
            }
        }
    }

    /**
     * TextView.setTextSize(float) reads the value in sp units.
     */
    public void setIconTextSize(int pos, float dp){
        IconLayout i = getIconLayout(pos);
        if(i.layout != null){
            if(i.tv != null){
                i.tv.setTextSize(dp);
            }
        }
    }

    /**
     * Passes an empty string, not null, so the back slot's text view stays visible with no text
     * next to the arrow icon. The click goes back using the given fragment's activity.
     */
    public void setTitleBar(BaseFragment baseFragment) {
        setIcon(ResumeTitleBarPos.Item.POS_LEFT_BACK.ordinal(),
                R.drawable.icon_nav_arrow_left_normal, "", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FragmentSwitchManager.gotoBack(baseFragment.getBaseActivity());
                    }
                });
    }

    /**
     * Guards against a missing c_title view in the inflated layout.
     */
    public void setTitleText(String title) {
        if(tvTitle != null) tvTitle.setText(title);
    }
}

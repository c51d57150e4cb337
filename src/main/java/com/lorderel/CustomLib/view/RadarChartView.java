/*
 * Draws a radar chart. onSizeChanged fixes the centre and radius, setConfig supplies item names
 * and text styles, and insertCompareData adds data series. onDraw needs at least two item names
 * and derives the spoke count and angle from them. It then draws the title and legend, the seven
 * concentric polygons, the spokes, the item labels and finally the filled series on top. Colours
 * in Config and CompareData are colour resource IDs resolved through ContextCompat.getColor, and
 * the canvas of the current onDraw is kept in a field for drawString.
 */
package com.lorderel.CustomLib.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.lorderel.CustomLib.R;

import java.util.ArrayList;
import java.util.List;

public class RadarChartView extends View {

    private int centerX;                //中心點x
    private int centerY;                //中心點y
    private float radius;               //雷達圖變長
    private int count;                  //邊數量
    /**
     * Set in onDraw to 2π / count radians; spoke i points angle*i clockwise from straight up.
     */
    private float angle;                //角度
    /**
     * Valid only while onDraw runs. drawString and drawStrings draw on it, so calling them at
     * other times uses an old or null canvas.
     */
    private Canvas canvas;
    /**
     * Fixed at 7 by onDraw. drawRegion divides by layerCount - 1, so it must stay above 1.
     */
    private int layerCount;
    private Paint titlePaint = new Paint();
    private Config config;

    private Paint polygonPaint;
    private Paint linePaint;
    private Paint regionLinePaint;
    private Paint textPaint;
    private Paint circlePaint;
    private Paint regionColorPaint;

    /**
     * First vertex of the series being outlined, used to draw the closing edge.
     */
    private float firstX, firstY;
    private float x, y;

    private List<CompareData> compareDataList = new ArrayList<>();

    /**
     * One data series. percents[i] belongs to item i and is a fraction, so 1.0 rather than 100
     * gives the full data radius. circleColor colours the legend dot, the outline and the fill.
     */
    private class CompareData {
        String compareName;
        ArrayList<Double> percents;
        int circleColor;
        int textColor;
        public CompareData(String compareName, ArrayList<Double> percents, int circleColor, int textColor){
            this.compareName = compareName;
            this.percents = percents;
            this.circleColor = circleColor;
            this.textColor = textColor;
        }
    }

    /**
     * Chainable settings for the chart; the view reads them through the package-level static
     * getters.
     */
    public static class Config {

        private String title;
        private int titleTextSize = 12;
        private boolean titleIsBold = false;
        private int titleColor = android.R.color.black;

        private int valuePointRadius = 8;
        /**
         * Alpha from 0 to 255 applied to the series fill; 100 is about 39% opaque.
         */
        private int valueBackgroundAlpha = 100;

        private ArrayList<String> itemNames = new ArrayList<>();//點名稱
        /**
         * Sizes are multiplied by the screen density when drawn, so 12 means 12 dp.
         */
        private int textSize = 12;
        private boolean textIsBold = false;
        private int nameTextSize = 12;
        private boolean nameTextIsBold = false;
        private int textColor = android.R.color.black; //項目文字顏色
        private int namesTextColor = android.R.color.black; //註腳文字顏色

        /**
         * The list is kept, not copied. Its size sets the number of spokes, and each entry must be
         * a String.
         */
        public Config setItemNames(ArrayList<String> mItemNames){
            itemNames = mItemNames;
            return this;
        }
        /**
         * mColor is a colour resource ID, not an ARGB value.
         */
        public Config setItemText(int mTextSize, boolean mIsBold, int mColor){
            textSize = mTextSize;
            textIsBold = mIsBold;
            textColor = mColor;
            return this;
        }
        public Config setNameText(int mNameTextSize, boolean mNameIsBold){
            nameTextSize = mNameTextSize;
            nameTextIsBold = mNameIsBold;
            return this;
        }
        public Config setValueBackgroundAlpha(int mValueBackgroundAlpha){
            valueBackgroundAlpha = mValueBackgroundAlpha;
            return this;
        }
        public Config setValuePointRadius(int mValuePointRadius) {
            valuePointRadius = mValuePointRadius;
            return this;
        }
        public Config setTitle(String mTitle, int mTitleTextSize, boolean mTitleIsBold, int mTitleColor) {
            title = mTitle;
            titleTextSize = mTitleTextSize;
            titleIsBold = mTitleIsBold;
            titleColor = mTitleColor;
            return this;
        }
        static ArrayList getItemNames(Config config){
            return config.itemNames;
        }
        static boolean isNameTextIsBold(Config config){
            return config.nameTextIsBold;
        }
        static int getNameTextSize(Config config){
            return config.nameTextSize;
        }
        static int getTextColor(Config config){
            return config.textColor;
        }
        static boolean isTextIsBold(Config config){
            return config.textIsBold;
        }
        static int getTextSize(Config config){
            return config.textSize;
        }
        static int getValueBackgroundAlpha(Config config){
            return config.valueBackgroundAlpha;
        }
        static String getTitle(Config config){
            return config.title;
        }
        static int getTitleColor(Config config){
            return config.titleColor;
        }
        static boolean isTitleIsBold(Config config) {
            return config.titleIsBold;
        }
        static int getTitleTextSize(Config config){
            return config.titleTextSize;
        }
    }

    public RadarChartView(Context context) {
        this(context, null, 0);
    }

    public RadarChartView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Paints are set up once here; text size, colour and typeface are set from config on each
     * draw.
     */
    public RadarChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //Title畫筆
        titlePaint.setAntiAlias(true);
        titlePaint.setStyle(Paint.Style.FILL);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        //雷達圖形畫筆
        polygonPaint = new Paint();
        polygonPaint.setAntiAlias(true);
        polygonPaint.setStyle(Paint.Style.STROKE);
        polygonPaint.setColor(ContextCompat.getColor(getContext() , R.color.pressed_gray));
        //由外圓中心延伸到邊上的線畫筆
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(ContextCompat.getColor(getContext() , R.color.pressed_gray));

        //數據區域邊緣線畫筆
        regionLinePaint = new Paint();
        regionLinePaint.setAntiAlias(true);
        regionLinePaint.setStyle(Paint.Style.STROKE);
        regionLinePaint.setStrokeWidth(4);

        //文字畫筆
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        //註腳圓畫筆
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        //數據區域內圈畫筆
        regionColorPaint = new Paint();
        regionColorPaint.setStyle(Paint.Style.FILL);
        regionColorPaint.setAntiAlias(true);
    }

    /**
     * 畫內圈多邊形線
     * @param canvas
     */
    private void drawPolygon(Canvas canvas) {
        Path path = new Path();
        float r = radius / layerCount;     //r是蜘蛛絲之間的間距
        for (int i = 1; i <= layerCount; i++) {     //中心點不用畫所以從1開始
            float curR = r * i;                     //當前半徑
            //遍歷隔點代表的位置
            for (int j = 0; j < count; j++) {       //計算x, y座標
                if (j == 0) {
                    // sin 0 = 0 and cos 0 = 1, so this is the same top vertex the formula would
                    // give.
                    path.moveTo(centerX, centerY - curR);
                } else {
                    float x = (float) (centerX + curR * Math.sin(angle * j));
                    float y = (float) (centerY - curR * Math.cos(angle * j));
                    path.lineTo(x, y);
                }
            }
            path.close();
            canvas.drawPath(path, polygonPaint);
        }
    }

    /**
     * 畫中心到外圍的線
     * @param canvas
     */
    private void drawLines(Canvas canvas) {
        for (int i = 0; i < count; i++) {
            float x = (float) (centerX + radius * Math.sin(angle * i));
            float y = (float) (centerY - radius * Math.cos(angle * i));

            canvas.drawLine(centerX, centerY, x, y, linePaint);
        }
    }

    /**
     * 畫文字
     * @param canvas
     */
    private void drawText(Canvas canvas) {
        float fontHeight = radius;      //高度
        int top = layerCount;      //內圓分幾部分
        // Dividing and multiplying by layerCount leaves radius unchanged apart from float
        // rounding.
        fontHeight = fontHeight / top * top;

        for (int i = 0; i < count; i++) {
            //遍歷每個畫每一個點的文字
            float x = (float) (centerX + (fontHeight + 25* getDensity(getContext())) * Math.sin(angle * i));
            float y = (float) (centerY - (fontHeight + 25* getDensity(getContext())) * Math.cos(angle * i));
            textPaint.setTextSize(Config.getTextSize(config)*getDensity(getContext()));
            if(i == 0){
                // Label 0 is straight above the centre; moving it down by half the text size keeps
                // it nearer the top vertex.
                y += (textPaint.getTextSize() / 2);
            }
            textPaint.setColor(ContextCompat.getColor(getContext() , Config.getTextColor(config)));
            if (Config.isTextIsBold(config)) {
                textPaint.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                textPaint.setTypeface(Typeface.DEFAULT);
            }
            textPaint.setTextAlign(Paint.Align.CENTER);
            drawString((String) Config.getItemNames(config).get(i), x, y, textPaint);
        }
    }
    @SuppressLint("ResourceAsColor")
    private void drawTitle(Canvas canvas){
        if (Config.getTitle(config) != null) {
            titlePaint.setTextSize(getDensity(getContext()) * Config.getTitleTextSize(config));
            titlePaint.setColor(ContextCompat.getColor(getContext() , Config.getTitleColor(config)));
            if (Config.isTitleIsBold(config)) {
                titlePaint.setTypeface(Typeface.DEFAULT_BOLD);
            }
            canvas.drawText(Config.getTitle(config) , centerX, centerY - radius - radius/2, titlePaint);
        }
        if(compareDataList.size() > 0) {
            if (Config.isNameTextIsBold(config)) {
                textPaint.setTypeface(Typeface.DEFAULT_BOLD);
            }
            textPaint.setTextSize(Config.getNameTextSize(config) * getDensity(getContext()));
            Rect bounds = new Rect();
            textPaint.getTextBounds(compareDataList.get(0).compareName, 0, compareDataList.get(0).compareName.length(), bounds);
            int height = bounds.bottom - bounds.top;

            textPaint.setTextAlign(Paint.Align.LEFT);
            float fontSpacing = textPaint.getTextSize();
            float textX = 0, textY = 0;
            for (int i = 0; i < compareDataList.size(); i++) {
                circlePaint.setColor(ContextCompat.getColor(getContext(), compareDataList.get(i).circleColor));
                if (i == 0) {
                    // Example: with a text height of 20 the first dot is centred at (11, 11) with
                    // radius 11, and its name starts at x = 36. The second dot then sits at 36 +
                    // 20 + 11 + the width of the first name.
                    textX += (height / 2.00000f) + 1;
                    textY += (height / 2.00000f) + 1;
                    canvas.drawCircle(textX, textY, (height / 2.00000f) + 1, circlePaint);
                } else {
                    // Each later legend entry moves right past the width of the previous name.
                    textX += 20 + ((height / 2.00000f) + 1) + textPaint.measureText(compareDataList.get(i - 1).compareName);
                    canvas.drawCircle(textX, textY, (height / 2.00000f) + 1, circlePaint);
                }

                textPaint.setColor(ContextCompat.getColor(getContext(), compareDataList.get(i).textColor));
                textX += 25;
                // All names share the baseline textSize − 5, so the row stays at the top edge.
                canvas.drawText(compareDataList.get(i).compareName, textX, fontSpacing - 5, textPaint);
            }
        }
    }

    private static float getDensity(Context context){
        return context.getResources().getDisplayMetrics().density;
    }
    
    /**
     * Each line advances the baseline by the text size, and drawStrings below adds 8 px more per
     * line. The string must not be null.
     */
    public void drawString(String string, float x, float y, Paint p) {
        if(string.contains("\n")) {
            String[] strings = string.split("\n");
            for (String s : strings) {
                canvas.drawText(s, x, y, p);
                y += p.getTextSize();
            }
        } else {
            canvas.drawText(string, x, y, p);
        }
    }
    public void drawStrings(String string, float x, float y, Paint p) {
        if(string.contains("\n")) {
            String[] strings = string.split("\n");
            for (String s : strings) {
                canvas.drawText(s, x, y, p);
                y += p.getTextSize() + 8;
            }
        } else {
            canvas.drawText(string, x, y, p);
        }
    }

    /**
     * Series are appended and no redraw is requested, so a new series appears on the next onDraw.
     */
    public void insertCompareData(String compareName, ArrayList<Double> percents, int circleColor, int textColor){
        this.compareDataList.add(new CompareData(compareName,percents,circleColor,textColor));
    }

    /**
     * 畫多邊形區域內圈
     * @param canvas
     */
    private void drawRegion(Canvas canvas) {
        float r = (radius ) / (layerCount-1);         //計算半徑
        if(compareDataList.size() > 0){
            for(int j = compareDataList.size() - 1; j >= 0; j--) {
                Path path = new Path();         //每重設一次就是另一個多邊形
                regionColorPaint.setColor(ContextCompat.getColor(getContext() , compareDataList.get(j).circleColor));
                regionLinePaint.setColor(ContextCompat.getColor(getContext() , compareDataList.get(j).circleColor));
                for (int i = 0; i < count; i++) {
                    float x, y;
                    // Items beyond the end of this series's percents collapse to the centre.
                    if(i > (compareDataList.get(j).percents.size() - 1)){
                        x = (float) (centerX + Math.sin(angle * i) * ( (radius-r) * 0));
                        y = (float) (centerY - Math.cos(angle * i) * ( (radius-r) * 0));
                    } else {
                        x = (float) (centerX + Math.sin(angle * i) * ( compareDataList.get(j).percents.get(i) * (radius-r)));
                        y = (float) (centerY - Math.cos(angle * i) * ( compareDataList.get(j).percents.get(i) * (radius-r)));
                    }
                    if (i == 0) {
                        // Vertex 0 is placed the same way as the other vertices.
                        path.moveTo(x, y);
                        firstX = x;
                        firstY = y;
                        this.x = x;
                        this.y = y;
                    } else if (i == count-1){
                        path.lineTo(x, y);
                        canvas.drawLine(this.x, this.y, x, y, regionLinePaint);
                        canvas.drawLine(x, y, firstX, firstY, regionLinePaint);
                    } else {
                        path.lineTo(x, y);
                        canvas.drawLine(this.x, this.y, x, y, regionLinePaint);
                        this.x = x;this.y = y;
                    }
                }
                path.close();
                // setColor above resets the alpha to the colour's own, so the fill alpha must be
                // set after it.
                regionColorPaint.setAlpha(Config.getValueBackgroundAlpha(config));

                // The fill is drawn after the outline edges, so a translucent fill lies over them.
                canvas.drawPath(path, regionColorPaint);
            }
        }
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Kept so that drawString, which takes no canvas, draws on the current one.
        this.canvas = canvas;
        if (config != null && Config.getItemNames(config) != null && Config.getItemNames(config).size()>=2) {

            /*  設定 layer 數 或角度  */
            count = Config.getItemNames(config).size();  // 由List判斷有幾個選項
            layerCount = 7;
            angle = (float) (Math.PI * 2 / count);

        } else {
            return;
        }
        drawTitle(canvas);
        drawPolygon(canvas);
        drawLines(canvas);
        drawText(canvas);
        drawRegion(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int min = Math.min(h, w);
        radius = (min / 2) * 0.6f;

        centerX = w / 2; centerY = h / 2 + 15;

        postInvalidate();
    }

    /**
     * A null config is ignored and the previous one kept. The Config is held by reference, so
     * later setter calls on it show on the next redraw.
     */
    public void setConfig(Config config) {
        if(config != null) this.config = config;
        postInvalidate();
    }
}

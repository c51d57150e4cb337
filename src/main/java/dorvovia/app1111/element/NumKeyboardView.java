/*
 * Draws a number pad by painting each key of a fixed keyboard layout itself, and passes key
 * presses on as text. The view is its own action listener: onPress and onRelease store the held
 * key code in pressKeyCode and call invalidate, so onDraw repaints that key in the pressed colors.
 * onKey turns key codes into calls on an OnKeyPressListener: delete calls onDeleteKey, code -100
 * sends the customKey text, -10 sends nothing, and any other code is sent as the single character
 * with that code. The color setters do not invalidate, so new colors show at the next redraw.
 */
package dorvovia.app1111.element;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

import androidx.core.content.res.ResourcesCompat;

import dorvovia.app1111.R;

public class NumKeyboardView extends KeyboardView implements KeyboardView.OnKeyboardActionListener {
    /**
     * Marks the key whose drawn label and sent text both come from customKey rather than from its
     * own code.
     */
    private static final int KEYCODE_DOUBLE_ZERO = -100;
    /**
     * onKey drops this code without notifying the listener, but onDraw still paints the key with
     * its label.
     */
    private static final int KEYCODE_EMPTY = -10;
    /**
     * Value of pressKeyCode when no key is held. Both draw methods check for it before comparing
     * codes, so a key whose code is -1000 is never shown as pressed.
     */
    private static final int KEY_PRESSUP = -1000;
    private static final int MODE_NUMBER = 0;
    private int mBgColor;
    private int mBgColorPress;
    private Drawable mDeleteDrawable;
    private OnKeyPressListener mOnkeyPressListener;
    private int mWordColor;
    private int mWordColorPress;
    /**
     * Code of the key being held. It is set by onPress, reset by onRelease and read by both draw
     * methods to choose the pressed colors.
     */
    private int pressKeyCode;
    /**
     * setMode stores values no greater than MODE_NUMBER (0) and ignores anything larger.
     */
    private int mMode;
    /**
     * Text that the -100 key draws and sends, "00" unless setKeycodeDoubleZero replaces it.
     */
    private String customKey;

    public NumKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mMode = 0;
        this.pressKeyCode = KEY_PRESSUP;
        this.customKey = "00";
        this.init(context, attrs, 0);
    }

    public NumKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mMode = 0;
        this.pressKeyCode = KEY_PRESSUP;
        this.customKey = "00";
        this.init(context, attrs, defStyleAttr);
    }

    /**
     * Fills the whole key rectangle with mBgColor, or with mBgColorPress when the key's first code
     * equals the held code.
     */
    private void drawKeyBackGround(final Keyboard.Key key, final Canvas canvas) {
        int color = this.mBgColor;
        if (this.pressKeyCode != KEY_PRESSUP && this.pressKeyCode == key.codes[0]) {
            color = this.mBgColorPress;
        }
        final ColorDrawable colorDrawable = new ColorDrawable(color);
        colorDrawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
        colorDrawable.draw(canvas);
    }

    /**
     * Centers the text horizontally in the key. The right and bottom fields of wordRectF are
     * reused to hold the text width and height, then left moves right by half of the leftover
     * width. For example, a 200 px key at x = 0 with text 30 px wide gives left = 85. "." is drawn
     * at size 100 and is not centered vertically, so its baseline sits one ascent below the key's
     * top edge.
     */
    private void drawKeyWords(final Keyboard.Key key, final String text, final Canvas canvas) {
        final Rect rect = new Rect(key.x, key.y, key.x + key.width, key.y + key.height);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        final Paint paint = new Paint(1);
        if (text.equals(".")) {
            paint.setTextSize(100.0f);
        }
        else {
            paint.setTextSize(52.0f);
        }
        final RectF wordRectF = new RectF(rect);
        wordRectF.right = paint.measureText(text, 0, text.length());
        wordRectF.bottom = paint.descent() - paint.ascent();
        wordRectF.left += (rect.width() - wordRectF.right) / 2.0f;
        if (!text.equals(".")) {
            wordRectF.top += (rect.height() - wordRectF.bottom) / 2.0f;
        }
        int color = this.mWordColor;
        if (this.pressKeyCode != KEY_PRESSUP && this.pressKeyCode == key.codes[0]) {
            color = this.mWordColorPress;
        }
        paint.setColor(color);
        // Ascent is negative, so top minus ascent puts the baseline low enough for the glyph tops
        // to start at wordRectF.top.
        canvas.drawText(text, wordRectF.left, wordRectF.top - paint.ascent(), paint);
    }

    /**
     * Draws nothing if the drawable failed to load. The icon is a fifth of the key width wide and
     * a third of a base height tall, centered in the key. The base height is the key height,
     * unless the key is narrower than the drawable; then it is the intrinsic height scaled by
     * keyWidth / intrinsicWidth. Example: a 200x120 key and a 300x150 drawable give a base of
     * 150*200/300 = 100, an icon of 40x33 and padding of 80 and 43.
     */
    private void drawkeyDelete(final Keyboard.Key key, final Canvas canvas) {
        if (this.mDeleteDrawable != null) {
            final int intrinsicWidth = this.mDeleteDrawable.getIntrinsicWidth();
            final int intrinsicHeight = this.mDeleteDrawable.getIntrinsicHeight();
            final int keyWidth = key.width;
            final int keyHeight = key.height;
            // scale the icon height down when the key is narrower than the drawable
            final int scaledHeight = keyWidth < intrinsicWidth ? intrinsicHeight * keyWidth / intrinsicWidth : keyHeight;
            final int iconWidth = keyWidth / 5;
            final int iconHeight = scaledHeight / 3;
            final int paddingX = (keyWidth - iconWidth) / 2;
            final int paddingY = (keyHeight - iconHeight) / 2;
            this.mDeleteDrawable.setBounds(key.x + paddingX, key.y + paddingY, key.x + paddingX + iconWidth, key.y + paddingY + iconHeight);
            this.mDeleteDrawable.draw(canvas);
        }
    }

    /**
     * The default colors are ARGB ints: -65536 is opaque red, -16776961 is opaque blue and -1 is
     * opaque white. Registering this view as its own listener is what routes onKey, onPress and
     * onRelease through the methods below. Key previews are turned off.
     */
    private void init(final Context context, final AttributeSet set, final int n) {
        this.mBgColor = -65536;
        this.mBgColorPress = -16776961;
        this.mDeleteDrawable = ResourcesCompat.getDrawable(this.getResources(), R.drawable.icon_keyboard_delete, null);
        this.mWordColor = -1;
        this.mWordColorPress = -1;
        final Keyboard keyboard = new Keyboard(context, R.layout.custom_keyboardview);
        this.setKeyboard(keyboard);
        this.setEnabled(true);
        this.setPreviewEnabled(false);
        this.setOnKeyboardActionListener(this);
    }

    @Override
    public void onDraw(final Canvas canvas) {
        // The stock key drawing runs first, then every key is painted over with its own background
        // and label or delete icon.
        super.onDraw(canvas);
        final Keyboard keyboard = this.getKeyboard();
        for (final Keyboard.Key key : keyboard.getKeys()) {
            this.drawKeyBackGround(key, canvas);
            final int primaryCode = key.codes[0];
            if (primaryCode == KEYCODE_DOUBLE_ZERO) {
                this.drawKeyWords(key, "" + this.customKey, canvas);
            }
            else if (primaryCode == Keyboard.KEYCODE_DELETE) {
                this.drawkeyDelete(key, canvas);
            }
            else {
                this.drawKeyWords(key, "" + key.label, canvas);
            }
        }
    }

    /**
     * Without a listener nothing is delivered. The character cast maps a code to its text, so a
     * key with code 55 sends "7".
     */
    public void onKey(final int primaryCode, final int[] array) {
        if (this.mOnkeyPressListener != null) {
            Label_0089: {
                if (primaryCode == Keyboard.KEYCODE_DELETE) {
                    if (this.mOnkeyPressListener == null) {
                        break Label_0089;
                    }
                    this.mOnkeyPressListener.onDeleteKey();
                }
                else if (primaryCode != -10) {
                    final String s = "";
                    String customKey = null;
                    if (primaryCode == KEYCODE_DOUBLE_ZERO) {
                        customKey = this.customKey;
                    }
                    else {
                        customKey = s + (char)primaryCode;
                    }
                    this.mOnkeyPressListener.onInertKey(customKey);
                }
            }
        }
    }

    /**
     * Invalidating forces onDraw to run again, so the held key is repainted in the pressed colors
     * at once.
     */
    public void onPress(final int pressKeyCode) {
        this.pressKeyCode = pressKeyCode;
        this.invalidate();
    }

    /**
     * Clearing pressKeyCode before the redraw returns every key to its normal colors.
     */
    public void onRelease(final int n) {
        this.pressKeyCode = KEY_PRESSUP;
        this.invalidate();
    }

    public void onText(final CharSequence charSequence) {
    }

    public void setBgColor(final int mBgColor, final int mBgColorPress) {
        this.mBgColor = mBgColor;
        this.mBgColorPress = mBgColorPress;
    }

    /**
     * Changes both the label drawn on the -100 key and the text that key sends, for example "." to
     * make it a decimal point.
     */
    public void setKeycodeDoubleZero(final String customKey) {
        this.customKey = customKey;
    }

    public void setMode(final int mMode) {
        if (mMode > MODE_NUMBER) {
            return;
        }
        this.mMode = mMode;
    }

    public void setOnKeyPressListener(final OnKeyPressListener mOnkeyPressListener) {
        this.mOnkeyPressListener = mOnkeyPressListener;
    }

    public void setWordColor(final int mWordColor, final int mWordColorPress) {
        this.mWordColor = mWordColor;
        this.mWordColorPress = mWordColorPress;
    }

    public void swipeDown() {
    }

    public void swipeLeft() {
    }

    public void swipeRight() {
    }

    public void swipeUp() {
    }

    /**
     * Receives key events. onInertKey gets the key's text: one character, or the customKey string.
     */
    public interface OnKeyPressListener
    {
        void onDeleteKey();

        void onInertKey(final String key);
    }
}

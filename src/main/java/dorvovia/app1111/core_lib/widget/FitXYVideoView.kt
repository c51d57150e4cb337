package dorvovia.app1111.core_lib.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.VideoView

/**
 * 一個自定義的 VideoView，強制影片以拉伸方式填滿整個視圖邊界。
 * 這會忽略影片的原始長寬比以填充目標區域。
 */
class FitXYVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VideoView(context, attrs, defStyleAttr) {

    /**
     * 重寫 onMeasure 方法。
     * 透過直接設定 VideoView 的尺寸為其父佈局給予的尺寸，實現「fitXY」效果。
     * @param widthMeasureSpec 水平方向的測量規格。
     * @param heightMeasureSpec 垂直方向的測量規格。
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 從測量規格中獲取父佈局給予的尺寸 (寬度和高度)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // A spec with UNSPECIFIED mode can give 0 here, which would measure the view as empty.
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // 將 VideoView 的尺寸強制設定為父佈局給予的尺寸，從而實現拉伸填滿
        setMeasuredDimension(width, height)
    }
}

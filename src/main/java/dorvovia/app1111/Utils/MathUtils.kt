package dorvovia.app1111.Utils

import android.graphics.Point

class MathUtils {

    companion object {

        /**
         * 利用數學公式計算兩點連線與水平線的夾角（度）。
         *
         * @param point1 點座標01
         * @param point2 點座標02
         * @return 夾角，介於 0 到 90 度
         */
        fun angleBetweenTwoPoint(point1: Point, point2: Point): Double {
            val e1 = Math.abs(point1.x - point2.x)
            val e2 = Math.abs(point1.y - point2.y)
            // Absolute deltas keep the angle in 0..90, rounded to whole degrees; e.g. dx 3, dy 3
            // gives 45. Identical points divide zero by zero and yield NaN.
            return Math.rint(Math.asin(e2 / Math.sqrt((e1 * e1 + e2 * e2).toDouble())) / Math.PI * 180)
        }
    }
}

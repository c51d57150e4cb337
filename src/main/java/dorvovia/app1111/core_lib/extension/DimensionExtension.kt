/*
 * Converts sizes between dp, sp and pixels for Int and Float, always reading the system Resources
 * metrics rather than a context's. The dp and sp getters scale through TypedValue.applyDimension,
 * while the Px getters divide by density, and for sp also by font scale. The getDP functions
 * repeat the dp conversion under explicit JVM names.
 */
package dorvovia.app1111.core_lib.extension

import android.content.res.Resources
import android.util.TypedValue

/**
 * The result is truncated to Int, so at density 2.625 the value 10 becomes 26.25 and then 26.
 */
val Int.DP: Int
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()
val Int.PxToDP: Float
    get() = this / Resources.getSystem().displayMetrics.density
/**
 * At density 2 and font scale 1.5, 30 px gives 10f.
 */
val Int.PxToSP: Float
    get() = this / (Resources.getSystem().displayMetrics.density * Resources.getSystem().configuration.fontScale)
val Int.SP: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        toFloat(),
        Resources.getSystem().displayMetrics
    )

val Float.PxToDP get() = this / Resources.getSystem().displayMetrics.density
val Float.DP: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        Resources.getSystem().displayMetrics
    )
val Float.PxToSP: Float
    get() = this / (Resources.getSystem().displayMetrics.density * Resources.getSystem().configuration.fontScale)
val Float.SP: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        this,
        Resources.getSystem().displayMetrics
    )

/**
 * The call forms the screens use for [DP]: `10.getDP()`, `4f.getDP()`, `getDP(10)`, `getDP(4f)`.
 * Java reads `DimensionExtensionKt.getDP(int)`, the getter of [Int.DP], so these carry their own
 * JVM names.
 */
@JvmName("intGetDP")
fun Int.getDP(): Int = DP

@JvmName("floatGetDP")
fun Float.getDP(): Float = DP

/**
 * Shares its JVM name with the Float overload, and the int and float parameters keep the two
 * signatures apart.
 */
@JvmName("getDPOf")
fun getDP(value: Int): Int = value.DP

@JvmName("getDPOf")
fun getDP(value: Float): Float = value.DP

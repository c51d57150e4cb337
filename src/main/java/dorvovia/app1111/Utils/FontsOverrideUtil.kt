/*
 * Loads one font from the app assets in init and writes it by reflection into Typeface's static
 * DEFAULT, DEFAULT_BOLD, MONOSPACE, SERIF and SANS_SERIF fields, so later reads of those fields
 * get it.
 */
package dorvovia.app1111.Utils

import android.content.Context
import android.graphics.Typeface

import java.lang.reflect.Field

object FontsOverrideUtil {
    private const val REPLACE_FONT = "notosans_regular.ttf"

    private enum class DefaultFont(val value: String){
        DEFAULT("DEFAULT"),
        DEFAULT_BOLD("DEFAULT_BOLD"),
        MONOSPACE("MONOSPACE"),
        SERIF("SERIF"),
        SANS_SERIF("SANS_SERIF")
    }

    private fun replaceFont(fontName: String, typeface: Typeface) {
        try {
            val field: Field = Typeface::class.java.getDeclaredField(fontName)
            field.isAccessible = true
            // The null receiver sets the static field; a failure for one name is swallowed and the
            // loop goes on to the next.
            field.set(null, typeface)
        } catch (e: Exception) {
            // Font field not replaceable; the system default stays in use
        }
    }

    fun init(context: Context){
        val notoSansRegular: Typeface = Typeface.createFromAsset(context.assets, REPLACE_FONT)

        DefaultFont.values().forEach { font ->
            replaceFont(font.value, notoSansRegular)
        }
    }
}

/*
 * Either a drawable, text and button text, or a tab pairing a LabelType and title with a Fragment.
 */
package dorvovia.app1111.Data

import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment
import dorvovia.app1111.Type.LabelType

/**
 * Because it is sealed, a when over LabelSource can cover both subclasses without an else branch.
 */
sealed class LabelSource {

    data class NoData(
        val imageView:Drawable?,
        val content:String,
        val buttonText:String
    ) : LabelSource()

    data class TabData(
        val type: LabelType,
        val title:String,
        val fragment : Fragment
    ): LabelSource()
}

/*
 * A compound view that inflates chose_image_text into itself and switches between two drawables as
 * its selected state changes. setData has to run before isSelete. It stores the normal and chosen
 * icons that isSelete picks from; until then both are null and any call to isSelete clears the
 * image.
 */
package dorvovia.app1111.view.CustomView

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import dorvovia.app1111.R

class ChoseImageText : RelativeLayout {
    var mContext: Context? = null

    var layout: RelativeLayout? = null
    var titleText: TextView? = null
    var img: ImageView? = null


    var icon: Drawable? = null
    var iconChose: Drawable? = null

    constructor(context: Context) : super(context) {
        mContext = context
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mContext = context
        init()
    }

    private fun init() {
        View.inflate(context, R.layout.chose_image_text, this@ChoseImageText)
        // The lookups are cast to nullable types, so an id missing from the layout leaves its
        // field null and later calls skip that view through safe calls.
        layout = findViewById<View>(R.id.item_layout) as RelativeLayout?
        titleText = findViewById<View>(R.id.item_text) as TextView?
        img = findViewById<View>(R.id.item_img) as ImageView?
    }

    fun isSelete(status: Boolean) {
        titleText?.isSelected = status
        layout?.isSelected = status
        // Only the text and the layout get the selected flag; the icon is swapped here from the
        // two drawables stored by setData.
        img?.setImageDrawable(if (status) iconChose else icon)
    }

    fun setData(title: String, icon: Drawable?, iconChose: Drawable?) {
        titleText?.text = title
        img?.setImageDrawable(icon)
        this.icon = icon
        this.iconChose = iconChose
    }

}

/*
 * Stacks an ImageView over a name TextView, both filling the frame, and showName keeps exactly one
 * of them visible. setText stores the name and the character count, which later calls reuse.
 * setImage shows the image layer while Glide loads and falls back to the name when there is no URL
 * or the load fails. setContent sets the name before the image so the fallback text is ready.
 */
package dorvovia.app1111.view.CustomView

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import dorvovia.app1111.R

/**
 * A company logo: the image at the logo's URL, or, while there is none (no URL, or it fails to
 * load), the first characters of the company's name. The Int the setters take is how many of the
 * name's characters that stand-in shows.
 */
class LogoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val nameText = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(ContextCompat.getColor(context, R.color.gray))
    }
    private val logoImage = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }

    private var name: String? = null
    /**
     * Starts at 1 and is kept between calls, so setImage(url) and the text setter reuse the last
     * count.
     */
    private var nameLength = 1

    /** The company name the stand-in text is taken from. */
    var text: String?
        get() = name
        set(value) = setText(value, nameLength)

    init {
        // The image is added second, so it sits above the name; showName still hides whichever
        // layer is not in use.
        addView(nameText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(logoImage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setText(name: String?, length: Int) {
        this.name = name
        // A length of 0 or less becomes 1.
        nameLength = length.coerceAtLeast(1)
        // With " Orange Ltd" and a length of 3 the view shows "Ora"; a null name shows empty text.
        nameText.text = name?.trim()?.take(nameLength).orEmpty()
    }

    fun setImage(url: String?) = setImage(url, nameLength)

    fun setImage(url: String?, length: Int) {
        // Re-applies the stored name with the new length before choosing which layer to show.
        setText(name, length)
        if (url.isNullOrBlank()) {
            showName(true)
            return
        }
        // The image layer is shown before the load finishes, so the view stays blank until Glide
        // delivers the logo or fails.
        showName(false)
        Glide.with(context).load(url).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                showName(true)
                // Returning false lets Glide go on with its own failure handling on the target;
                // the name is shown either way.
                return false
            }

            // Returning false lets Glide put the drawable into logoImage.
            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean = false
        }).into(logoImage)
    }

    fun setContent(companyName: String?, companyLogoURL: String?) {
        setText(companyName, nameLength)
        setImage(companyLogoURL)
    }

    private fun showName(show: Boolean) {
        nameText.visibility = if (show) VISIBLE else GONE
        logoImage.visibility = if (show) GONE else VISIBLE
    }
}

/*
 * Glide target that sets the loaded drawable as the Chip's icon, or the net_error drawable from
 * the given context when the load fails or is cleared.
 */
package dorvovia.app1111.view.home

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.chip.Chip

import dorvovia.app1111.R

/**
 * Glide 回調實現（用於載入推薦圖標）
 */
class RecommendIconTarget(
    private val chip: Chip,
    private val context: Context
) : CustomTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        chip.chipIcon = resource
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // Replacing the icon here stops the chip from holding a resource Glide has released.
        chip.chipIcon = ContextCompat.getDrawable(context, R.drawable.net_error)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        chip.chipIcon = ContextCompat.getDrawable(context, R.drawable.net_error)
    }
}

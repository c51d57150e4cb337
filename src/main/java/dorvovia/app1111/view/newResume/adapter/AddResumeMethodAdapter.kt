/*
 * Shows the ways to start a resume as rows in a RecyclerView, each with an icon, a name, an
 * optional description and a BETA or NEW tag, and passes taps on enabled rows to onItemClick. The
 * host fills the rows with setMethods and can later call isAiImporting to disable or re-enable the
 * PDF and image import rows. Both calls replace the backing list and redraw every row. Each
 * MethodData subclass carries its own default icon, name, tag and enabled state.
 * ItemViewHolder.bind reapplies all visual state on every bind because holders are reused.
 */
package dorvovia.app1111.view.newResume.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import dorvovia.app1111.R
import dorvovia.app1111.Utils.ResourceUtils
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.databinding.ItemAddResumeMethodBinding
import kotlinx.parcelize.Parcelize

class AddResumeMethodAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for every row. It is changed only by setMethods and isAiImporting, and both of
     * them notify the adapter afterwards.
     */
    private val lists = mutableListOf<MethodData>()

    /**
     * Called only when the tapped item's isEnabled is true at tap time. While this is null, taps
     * do nothing.
     */
    var onItemClick: ((MethodData) -> Unit)? = null

    override fun getItemCount() = lists.size

    @SuppressLint("NotifyDataSetChanged")
    fun isAiImporting(isAiImporting: Boolean) {
        // toMutableList copies only the references, so the loop below changes isEnabled on the
        // same MethodData objects the adapter already holds.
        val list = lists.toMutableList()
        list.forEach {
            if (it is MethodData.PdfImportResume || it is MethodData.ImageImportResume) {
                it.isEnabled = !isAiImporting
            }
        }
        lists.clear()
        lists.addAll(list)
        // The items changed in place, so every row is rebound to pick up the new enabled look.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever returns ItemViewHolder, so the when below has a single
        // branch.
        val data = lists[position]
        when (holder) {
            is ItemViewHolder -> {
                holder.bind(data, onItemClick)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // There is one view type, so viewType is not used.
        return ItemViewHolder.from(parent)
    }

    /**
     * Replaces all rows with the given list, in its order. An empty list leaves the RecyclerView
     * blank.
     */
    fun setMethods(list: List<MethodData>) {
        lists.clear()
        lists.addAll(list)
        notifyDataSetChanged()
    }


    private class ItemViewHolder(
        private val binding: ItemAddResumeMethodBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Every branch sets the description's visibility explicitly. This keeps a reused holder
         * from showing text left over from an earlier row.
         */
        fun bind(item: MethodData, onItemClick: ((MethodData) -> Unit)?) {
            with(binding) {
                root.context.run {
                    imgIcon.setImageDrawable(ContextCompat.getDrawable(this, item.icon))
                    tvName.text = item.name
                    // Only VoiceResume has a description field. For it, a null or empty
                    // description hides the text view, and for every other type the description is
                    // always hidden.
                    if (item is MethodData.VoiceResume) {
                        if (item.description.isNullOrEmpty()) {
                            tvDescription.visibility = View.GONE
                        } else {
                            tvDescription.visibility = View.VISIBLE
                            tvDescription.text = item.description
                        }
                    } else {
                        tvDescription.visibility = View.GONE
                    }
                    setFeatureStatusView(item.featureStatus, item.isEnabled)
                    enabledItem(this, item.isEnabled)
                    // The listener checks isEnabled on the bound item when the tap happens. A row
                    // that is disabled after binding therefore ignores taps even before it is
                    // redrawn.
                    clRoot.setOnClickListener {
                        if (item.isEnabled) {
                            onItemClick?.invoke(item)
                        }
                    }
                }
            }
        }

        /**
         * For a disabled row, the selector background is removed so it gives no pressed feedback.
         * The icon is tinted with SRC_IN, which draws its visible pixels in the solid disabled
         * color.
         */
        private fun enabledItem(context: Context, isEnabled: Boolean) {
            with(binding) {
                if (isEnabled) {
                    clRoot.background =
                        ContextCompat.getDrawable(context, R.drawable.item_selector_background)
                    imgIcon.clearColorFilter()
                    tvName.setTextColor(ContextCompat.getColor(context, R.color.core_text_primary))
                } else {
                    clRoot.background = null
                    imgIcon.setColorFilter(
                        ContextCompat.getColor(
                            context,
                            R.color.core_icon_disabled
                        ), PorterDuff.Mode.SRC_IN
                    )
                    tvName.setTextColor(ContextCompat.getColor(context, R.color.core_text_disabled))
                }
            }
        }

        /**
         * A disabled row keeps its tag text, but the tag background switches to the disabled label
         * color.
         */
        private fun setFeatureStatusView(status: FeatureStatus, isEnabled: Boolean) {
            with(binding.tvFeatureStatus) {
                with(binding.root.context) {
                    when (status) {
                        FeatureStatus.BETA -> {
                            visibility = View.VISIBLE
                            background = ResourceUtils.createRoundedRectangleDrawable(
                                ContextCompat.getColor(
                                    this,
                                    if (isEnabled) R.color.core_tag_background_beta else R.color.core_label_disabled_background
                                )
                            )
                            text = getString(R.string.feature_beta)
                        }

                        FeatureStatus.NEW -> {
                            visibility = View.VISIBLE
                            background = ResourceUtils.createRoundedRectangleDrawable(
                                ContextCompat.getColor(
                                    this,
                                    if (isEnabled) R.color.error_edit_red else R.color.core_label_disabled_background
                                )
                            )
                            text = getString(R.string.feature_new)
                        }

                        FeatureStatus.STABLE -> {
                            // INVISIBLE rather than GONE, so the tag still takes its space and
                            // rows without a tag keep the same layout.
                            visibility = View.INVISIBLE
                        }
                    }
                }
            }
        }

        companion object {
            fun from(parent: ViewGroup): ItemViewHolder {
                // attachToRoot is false because the RecyclerView attaches the row view itself.
                val binding: ItemAddResumeMethodBinding =
                    ItemAddResumeMethodBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                return ItemViewHolder(binding)
            }
        }

    }


    enum class FeatureStatus {
        BETA, NEW, STABLE
    }

    /**
     * The base defaults apply wherever a subclass does not override a property in its constructor.
     * Parcelable lets items be put in a Bundle or Intent.
     */
    sealed class MethodData(
        @DrawableRes open val icon: Int = 0,
        open val name: String = "",
        open val featureStatus: FeatureStatus = FeatureStatus.STABLE,
        open var isEnabled: Boolean = true
    ) : Parcelable {
        /**
         * Translated names are read when the default argument is evaluated, which is when each
         * object is constructed. After a language change, new items must be built for the text to
         * change.
         */
        @Parcelize
        data class NewResume(
            @DrawableRes override val icon: Int = R.drawable.vector_add_new_resume,
            override val name: String = LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_emptyResume),
        ) : MethodData()


        /**
         * Starts disabled, so the host must pass isEnabled = true to make this row tappable.
         */
        @Parcelize
        data class CopyResume(
            @DrawableRes override val icon: Int = R.drawable.vector_copy_resume,
            override val name: String = LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_copyExistingResume),
            override var isEnabled: Boolean = false

        ) : MethodData()

        /**
         * Enabled by default and tagged BETA. This is one of the two types that isAiImporting
         * toggles.
         */
        @Parcelize
        data class PdfImportResume(
            @DrawableRes override val icon: Int = R.drawable.vector_pdf_import,
            override val name: String = LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_aIImportPdfResume),
            override val featureStatus: FeatureStatus = FeatureStatus.BETA
        ) : MethodData()


        @Parcelize
        data class ImageImportResume(
            @DrawableRes override val icon: Int = R.drawable.vector_image_import,
            override val name: String = LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_aIImportImageResume),
            override val featureStatus: FeatureStatus = FeatureStatus.BETA
        ) : MethodData()

        /**
         * Starts disabled and tagged NEW. It is the only type whose description is shown.
         */
        @Parcelize
        data class VoiceResume(
            @DrawableRes override val icon: Int = R.drawable.vector_microphone,
            override val name: String = LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_aiVoiceImport),
            override val featureStatus: FeatureStatus = FeatureStatus.NEW,
            override var isEnabled: Boolean = false,
            val description: CharSequence? = null
        ) : MethodData()
    }

}

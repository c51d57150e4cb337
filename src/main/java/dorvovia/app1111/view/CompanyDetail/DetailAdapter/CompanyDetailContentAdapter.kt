/*
 * Renders a list of JobDetailContentData as a RecyclerView with two row kinds, picking title rows
 * or content rows from each item's isContent flag. onCreateViewHolder inflates the matching
 * binding and onBindViewHolder hands the item to that holder's bind. A content row first resets
 * its views, then routes on its title string to the map, web, phone or interview helpers, which
 * report taps to DetailConentCallback as the tags "MAP", "WEB", "TEL" or "InterView". It then
 * appends tag chips, info chips, ad images and a horizontal place list. The isBlueBackground field
 * is shared by every holder; content rows recompute it with isUnderTopTitle before reading it, so
 * the result does not depend on bind order.
 */
package dorvovia.app1111.view.CompanyDetail.DetailAdapter

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.text.util.Linkify
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorderel.CustomLib.utils.ImageUtils
import com.lorderel.api.data.JobData.CompanyDetail
import com.google.android.flexbox.FlexboxLayout

import dorvovia.app1111.InterViewCallback.DetailConentCallback
import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.UtilsView.LinkMovementMethodEx
import dorvovia.app1111.core_lib.extension.DP
import dorvovia.app1111.databinding.CompanyDetailContentLayoutBinding
import dorvovia.app1111.databinding.CompanyDetailTitleLayoutBinding
import dorvovia.app1111.view.CustomView.CustomImageView
import dorvovia.app1111.view.JobDetail.DetailAdapter.JobDetailContentData

/**
 * mDataList is read by adapter position and never copied. linkInfoClick receives the info behind a
 * tapped chip. companyPlaceClick receives the whole place list from a title row's more button.
 */
class CompanyDetailContentAdapter(private val mDataList: ArrayList<JobDetailContentData>,
                                  private val mCallBack: DetailConentCallback,
                                  private val linkInfoClick: (data: CompanyDetail.Info) -> Unit,
                                  private val companyPlaceClick: (List<CompanyDetail.Place>) -> Unit
                                  ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the result of the most recent bind from either holder kind, so its value is only
     * meaningful right after a content row has just set it.
     */
    private var isBlueBackground: Boolean = false
    /**
     * One listener instance serves every place list. setCompanyPlaceImage removes it before adding
     * it, so a recycled holder never has it registered twice.
     */
    private val mScrollTouchListener = object : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            // keep horizontal swipes inside the image list instead of the parent scroll
            if (e.action == MotionEvent.ACTION_MOVE) {
                rv.parent.requestDisallowInterceptTouchEvent(true)
            }
            // Returning false leaves the touch stream with the RecyclerView, so it still scrolls
            // normally; the listener only changes whether the parent may take the gesture.
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    }

    /**
     * View types come from getItemViewType and are matched again in onCreateViewHolder.
     */
    companion object {
        private const val TYPE_TITLE = 0
        private const val TYPE_CONTENT = 1
    }

    private fun callInterView() {
        this.mCallBack.DetailConentCallback("InterView")
    }

    /**
     * Walks back from the row above position to the nearest non-content row with a non-empty
     * title, and is true only when that title sits at index 0. For [title0, c1, c2, title3, c4],
     * position 2 reaches index 0 and gives true, while position 4 stops at index 3 and gives
     * false. Title rows with an empty title are skipped. Position 0, or a list with no titled row
     * above, gives false.
     */
    private fun isUnderTopTitle(position: Int): Boolean {
        for (i in position - 1 downTo 0) {
            val item = mDataList[i]
            if (!item.isContent && !item.title.isNullOrEmpty()) return i == 0
        }
        return false
    }

    /**
     * Adds one image per ad whose linkStr is non-empty. The size 530x400 and the 15 right margin
     * are raw pixels, not DP. The link is passed as the image source and is also embedded in the
     * string passed as the third argument. bind clears addprodLayout beforehand, so images do not
     * pile up across rebinds.
     */
    private fun setAdData(binding: CompanyDetailContentLayoutBinding, adArrayList: ArrayList<CompanyDetail.AD>) {
        val context: Context = binding.root.context
        adArrayList.forEach { ad ->
            if (!ad.linkStr.isNullOrEmpty()) {
                val imgLink = CustomImageView(context)
                val imageParams = LinearLayout.LayoutParams(530, 400)
                imageParams.setMargins(0, 0, 15, 0)
                imgLink.layoutParams = imageParams
                imgLink.scaleType = ImageView.ScaleType.FIT_XY
                ImageUtils.getInstance(context).display(imgLink, ad.linkStr, "chosen_recommend_${ad.linkStr}")

                binding.addprodLayout.addView(imgLink)
            }
        }
    }

    /**
     * Builds a fresh CompanyAdapter and a horizontal LinearLayoutManager on every bind, so a
     * recycled holder never shows the previous item's places.
     */
    private fun setCompanyPlaceImage(binding: CompanyDetailContentLayoutBinding, placeArrayList: ArrayList<CompanyDetail.Place>) {
        val context: Context = binding.root.context
        val adapter = CompanyAdapter(context, placeArrayList, false)
        val mManager = LinearLayoutManager(context)
        mManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.companyImgRecyclerview.layoutManager = mManager
        binding.companyImgRecyclerview.adapter = adapter
        binding.companyImgRecyclerview.removeOnItemTouchListener(mScrollTouchListener)
        binding.companyImgRecyclerview.addOnItemTouchListener(mScrollTouchListener)

        Utils.setRecyclerViewPadding(binding.companyImgRecyclerview,
                adapter,
                1,
                10.DP,
                38.DP)
    }

    /**
     * Styles a wrap-content TextView as a white rounded chip for a FlexboxLayout. All margins and
     * paddings here are in DP.
     */
    private fun setFlexboxText(linkText: TextView, text: String) {
        val context: Context = linkText.context
        val linkParmas = FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT)
        linkParmas.setMargins(0, 2.DP, 5.DP, 3.DP)
        linkText.gravity = Gravity.CENTER
        linkText.layoutParams = linkParmas
        linkText.text = text
        linkText.setTextColor(ContextCompat.getColor(context, R.color.black))
        linkText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        linkText.isClickable = true
        linkText.setPadding(20.DP, 5.DP, 20.DP, 5.DP)
        linkText.setBackgroundResource(R.drawable.text_bg_white_button)
    }

    /**
     * Each info with a non-empty linkStr becomes a chip that passes that same info to
     * linkInfoClick. The padding changes repeat for each such info, with the same values each
     * time. An info with an empty linkStr gets a TextView that is never added.
     */
    private fun setInfoData(binding: CompanyDetailContentLayoutBinding, infoArrayList: ArrayList<CompanyDetail.Info>) {
        val context: Context = binding.root.context
        infoArrayList.forEach { info ->
            val linkText = TextView(context)
            if (!info.linkStr.isNullOrEmpty()) {
                binding.backgroundLayout.setPadding(0, 0, 0, 0)
                binding.titleLayout.setPadding(0, 5.DP, 0, 0)
                setFlexboxText(linkText, info.linkStr)
                linkText.setOnClickListener { linkInfoClick(info) }
                binding.addInfoLayout.addView(linkText)
            }
        }
    }

    /**
     * Turns content into a blue, selectable line with a trailing arrow. Taps on either mainLayout
     * or content go through callInterView and send "InterView".
     */
    private fun setInterviewNotice(binding: CompanyDetailContentLayoutBinding) {
        val context: Context = binding.root.context
        binding.content.setTextIsSelectable(true) // 文字可被點選
        val linkParmas = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        binding.content.layoutParams = linkParmas
        binding.content.setTextColor(ContextCompat.getColor(context, R.color.blue))

        val icon = ImageView(context)
        icon.setImageResource(R.drawable.icon_nav_map)

        val subParent = LinearLayout(context)
        subParent.gravity = 4
        subParent.orientation = LinearLayout.HORIZONTAL

        // mutate() gives this drawable its own state, so the blue tint is not shared with other
        // users of the same resource.
        val drawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.icon_16_arrow_gray_right)?.mutate()
        drawable?.let {
            DrawableCompat.setTint(it, ContextCompat.getColor(context, R.color.blue))
            binding.content.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        }
        binding.mainLayout.isClickable = true
        binding.mainLayout.setOnClickListener { callInterView() }
        binding.content.setOnClickListener { callInterView() }
    }

    /**
     * Styles text as an underlined link. The 20 right margin is in pixels, and the FlexboxLayout
     * params set here can be replaced by the caller.
     */
    private fun setLinkText(linkText: TextView, text: String) {
        val linkParmas = FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT)
        val context: Context = linkText.context
        linkParmas.setMargins(0, 0, 20, 0)
        linkText.layoutParams = linkParmas
        linkText.text = text
        // The underline is added to the paint flags, so the other flags already on the paint
        // are kept.
        linkText.paintFlags = linkText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        linkText.setTextColor(ContextCompat.getColor(context, R.color.link_text_color))
        linkText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        linkText.isClickable = true
    }

    /**
     * Shows content and content2, hiding each one when it is empty, then decides from the
     * coordinates whether the address is tappable.
     */
    private fun setMapData(binding: CompanyDetailContentLayoutBinding, data: JobDetailContentData) {
        val context: Context = binding.root.context
        binding.content.text = data.content
        binding.content.visibility = if (data.content.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.content2.text = data.content2
        binding.content2.visibility = if (data.content2.isNullOrEmpty()) View.GONE else View.VISIBLE

        if (data.getxPoint().isNullOrBlank() || data.getyPoint().isNullOrBlank()
                || data.getxPoint().toDoubleOrNull() == 0.0 || data.getyPoint().toDoubleOrNull() == 0.0) {
            binding.content.setTextColor(ContextCompat.getColor(context, R.color.black))
            binding.content.setOnClickListener(null)
            return
        }

        val subParent = LinearLayout(context)
        subParent.gravity = 4
        subParent.orientation = LinearLayout.HORIZONTAL

        // The link style is applied only when the flag is true at bind time. The click listener is
        // always set, but it checks the flag again at tap time before sending "MAP".
        if (Utils.googleServiceFlag()) {
            binding.content.setTextColor(ContextCompat.getColor(context, R.color.link_text_color))
            binding.content.paintFlags = binding.content.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
        binding.content.setOnClickListener {
            if (Utils.googleServiceFlag()) {
                mCallBack.DetailConentCallback("MAP")
            }
        }
    }

    /**
     * Works on the text bind has already put into content. When that text equals the no_tell_tel
     * string it stays plain; otherwise it becomes an underlined link that sends "TEL".
     */
    private fun setPhoneData(binding: CompanyDetailContentLayoutBinding) {
        val context: Context = binding.root.context
        val data = binding.content.text.toString()
        if (data == context.getString(R.string.no_tell_tel)) {
            binding.content.text = data
        } else {
            setLinkText(binding.content, data)
            binding.content.setOnClickListener {
                mCallBack.DetailConentCallback("TEL")
            }
            // Replaces the FlexboxLayout params that setLinkText just set with LinearLayout params
            // of wrap size and zero margins.
            val linkParmas = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            linkParmas.setMargins(0, 0, 0, 0)
            binding.content.layoutParams = linkParmas
        }
    }

    /**
     * Linkify.addLinks returns true only when it found at least one web URL in content's text and
     * turned it into a span. Only then is a link movement method installed, so a tap on a link
     * sends "WEB". Text with no URL is left untouched.
     */
    private fun setWebData(binding: CompanyDetailContentLayoutBinding) {
        val context: Context = binding.root.context
        val isWebUrl = Linkify.addLinks(binding.content, Linkify.WEB_URLS)
        if (isWebUrl) {
            binding.content.isClickable = true
            binding.content.linksClickable = true
            binding.content.setLinkTextColor(ContextCompat.getColor(context, R.color.link_text_color))
            binding.content.movementMethod = LinkMovementMethodEx {
                mCallBack.DetailConentCallback("WEB")
                true
            }
        }
    }

    /**
     * Produces a non-clickable blue tag limited to one line and ellipsized at the end, so a long
     * entry cannot wrap the flex row.
     */
    private fun setWelfareText(textView: TextView, text: String) {
        val context: Context = textView.context
        val linkParmas = FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT)
        linkParmas.setMargins(0, 0, 20, 0)
        textView.layoutParams = linkParmas
        textView.text = text
        textView.setTextColor(ContextCompat.getColor(context, R.color.blue))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        textView.isClickable = false
        textView.ellipsize = TextUtils.TruncateAt.END
        textView.maxLines = 1
        textView.setSingleLine()
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun getItemViewType(position: Int): Int {
        val data = mDataList[position]
        return if (data.isContent) {
            TYPE_CONTENT
        } else {
            TYPE_TITLE
        }
    }

    /**
     * Dispatches on the holder's class rather than on the view type. A holder of any other class
     * is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = mDataList[position]
        when (holder) {
            is TitleViewHodler -> holder.bind(data)
            is ContentViewHodler -> holder.bind(data)
        }
    }

    /**
     * viewType comes from getItemViewType, so every content item gets the content layout and every
     * other item gets the title layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return if (viewType == TYPE_CONTENT) {
            val binding = CompanyDetailContentLayoutBinding.inflate(inflater, parent, false)
            ContentViewHodler(binding)
        } else {
            val binding = CompanyDetailTitleLayoutBinding.inflate(inflater, parent, false)
            TitleViewHodler(binding)
        }
    }

    /**
     * contentColors captures the layout's original ColorStateList once, at creation. bind restores
     * it, because the helpers recolor content blue, black or in the link color and holders are
     * reused.
     */
    inner class ContentViewHodler(val binding: CompanyDetailContentLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        val title : TextView = binding.title
        val content : TextView = binding.content
        val mainLayout : LinearLayout = binding.mainLayout
        val titleLayout : LinearLayout = binding.titleLayout
        private val contentColors = binding.content.textColors

        /**
         * The order of steps matters. State is reset first, then the background is set, then the
         * title-specific helpers run, then the chips are added. otherFeature and otherBenefit come
         * last, so they overwrite content text that a helper may have set.
         */
        fun bind(data: JobDetailContentData) {
            val context: Context = binding.root.context
            binding.title.visibility = if (data.title.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.title.text = "${data.title}："
            // Dynamic chips and images from a previous item must go before new ones are added,
            // since both layouts only ever have views appended.
            binding.addInfoLayout.removeAllViews()
            binding.addprodLayout.removeAllViews()
            isBlueBackground = isUnderTopTitle(bindingAdapterPosition)

            // In the top section the first content row, at position 1, gets the top-rounded shape.
            // A row followed by a title row gets the bottom shape. Every other row gets the flat
            // color. For [title0, c1, c2, title3], c1 is top and c2 is bottom.
            if (isBlueBackground) {
                binding.titleCircle.visibility = View.VISIBLE
                when(bindingAdapterPosition) {
                    1 -> binding.backgroundLayout.setBackgroundResource(R.drawable.relayout_type_lite_blue_top)
                    else -> if (mDataList.size > bindingAdapterPosition + 1 && !mDataList[bindingAdapterPosition + 1].isContent) {
                        binding.backgroundLayout.setBackgroundResource(R.drawable.relayout_type_lite_blue_btm)
                    } else {
                        binding.backgroundLayout.setBackgroundResource(R.color.color_light_blue)
                    }
                }
            }

            // content is cleared and hidden when it is empty. otherFeature and otherBenefit below
            // overwrite it when they are present, and the later of the two wins.
            binding.content.setTextColor(contentColors)
            binding.content.setOnClickListener(null)
            // Clears only the underline bit, so any other paint flags on content survive the
            // reset.
            binding.content.paintFlags = binding.content.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
            if (!data.content.isNullOrEmpty()) {
                binding.content.visibility = View.VISIBLE
                binding.content.text = data.content
            } else {
                binding.content.visibility = View.GONE
                binding.content.text = null
            }

            // Titles are compared with localized string resources, so the routing follows the
            // current locale's strings. Three different address titles all lead to setMapData.
            data.title?.let {
                when {
                    it == context.getString(R.string.company_address) || it == context.getString(R.string.job_address) || it == context.getString(R.string.job_contactaddress) -> setMapData(binding, data)
                    it == context.getString(R.string.company_web_url) -> setWebData(binding)
                    it == context.getString(R.string.phone) -> setPhoneData(binding)
                    it == context.getString(R.string.interview_notice) -> setInterviewNotice(binding)
                }
            }

            // One tag per non-empty feature entry; empty entries are skipped.
            if(!data.featureList.isNullOrEmpty()){
                for (i in 0 until data.featureList.size) {
                    val linkText = TextView(context)
                    if (!data.featureList[i].isNullOrEmpty()) {
                        setWelfareText(linkText, data.featureList[i])
                        binding.addInfoLayout.addView(linkText)
                    }
                }
            }

            if(!data.otherFeature.isNullOrEmpty()){
                binding.content.text = data.otherFeature
                binding.content.visibility = View.VISIBLE
            }

            if(!data.benefitList.isNullOrEmpty()){
                for (i in 0 until data.benefitList.size) {
                    val linkText = TextView(context)
                    if (!data.benefitList[i].isNullOrEmpty()) {
                        setWelfareText(linkText, data.benefitList[i])
                        binding.addInfoLayout.addView(linkText)
                    }
                }
            }

            // Both branches set both views, so a recycled holder never keeps the warning or the
            // hidden background from an earlier item.
            if(!data.benefitTip.isNullOrEmpty()){
                binding.backgroundLayout.visibility = View.GONE
                binding.welfareWarnings.root.visibility = View.VISIBLE
                binding.welfareWarnings.root.text = data.benefitTip
            } else {
                binding.backgroundLayout.visibility = View.VISIBLE
                binding.welfareWarnings.root.visibility = View.GONE
            }

            if(!data.otherBenefit.isNullOrEmpty()){
                binding.content.text = data.otherBenefit
                binding.content.visibility = View.VISIBLE
            }

            if (!data.infoArrayList.isNullOrEmpty()) {
                setInfoData(binding, data.infoArrayList)
            }

            if (!data.adArrayList.isNullOrEmpty()) {
                // Padding is removed from mainLayout before the ad images are appended.
                binding.mainLayout.setPadding(0, 0, 0, 0)
                setAdData(binding, data.adArrayList)
            }

            if (!data.placeArrayList.isNullOrEmpty()) {
                setCompanyPlaceImage(binding, data.placeArrayList)
            }
        }
    }

    /**
     * context is taken once from the root view when the holder is created and reused for every
     * bind.
     */
    inner class TitleViewHodler(val binding: CompanyDetailTitleLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        val context: Context = binding.root.context
        fun bind(data: JobDetailContentData) {
            binding.tvTitle.visibility = if (data.title.isNullOrEmpty()) View.GONE else View.VISIBLE
            // tvMore starts hidden on every bind and is shown again only by the place count check
            // below. The text set for the company_stay title is therefore visible only when that
            // check passes.
            binding.tvMore.visibility = View.GONE
            if (data.title != null) {
                if(data.title == context.getString(R.string.company_stay)){
                    binding.tvMore.setText(context.getString(R.string.more) + context.getString(R.string.company_stay))
                }
            }
            if (!data.title.isNullOrEmpty()) {
                binding.tvTitle.visibility = View.VISIBLE
                binding.tvTitle.text = data.title
                if (!data.isContent) {
                    binding.tvTitle.setPadding(0, 0, 0, if (bindingAdapterPosition == 0) 20.DP else 0)
                    // Only a title at position 0 turns the blue style on, and any later title
                    // turns it off. Content rows work out the same rule from their own position
                    // when they bind.
                    isBlueBackground = bindingAdapterPosition == 0
                }
            }

            // More than five places shows the button; for example, 6 places shows it and 5 keep it
            // hidden. The click reads placeArrayList again at tap time and passes an empty list if
            // it has become null.
            if(!data.placeArrayList.isNullOrEmpty() && data.placeArrayList.size > 5) {
                binding.tvMore.visibility = View.VISIBLE
                binding.tvMore.setOnClickListener {
                    companyPlaceClick(data.placeArrayList ?: emptyList())
                }
            }
        }
    }
}

/*
 * Handles a tap on a home top banner: it logs the matching ad as JSON through the fragment, then
 * opens the banner's link.
 */
package dorvovia.app1111.view.home

import com.lorderel.newapi.model.OtherAdBannerResponse
import com.google.gson.Gson

import dorvovia.app1111.Data.HomeAdBannerViewData
import dorvovia.app1111.R

class AdBannerItemClickListener(
    private val adList: List<OtherAdBannerResponse.Data.AdBanner?>,
    private val fragment: HomeFragment,
) : HomeAdBannerAdapter.OnItemClickListener {

    override fun onItemClick(data: HomeAdBannerViewData) {
        // This takes the first ad with the same adId. With no match, item is null and Gson writes
        // the text null, but the link still opens.
        val item = adList.find { it?.adId == data.adId }
        fragment.callApiCatchLog(R.string.event_job_home_top_banner, Gson().toJson(item))
        fragment.onAdBottomSheetClick(data.linkUrl)
    }
}

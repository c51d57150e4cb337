package dorvovia.app1111.view.home.HomeTab

import com.lorderel.api.data.JobData.ContentItemNew
import com.lorderel.api.data.JobData.InfoNewsPushData

/** Clicks inside a home tab's lists (sponsored news, workplace articles and their "more" row). */
interface HomeTabChildClickListener {
    fun onInfoNewsClick(data: InfoNewsPushData)
    fun onWorkplaceInfoClick(data: ContentItemNew)
    fun onHomeMoreClick()
}

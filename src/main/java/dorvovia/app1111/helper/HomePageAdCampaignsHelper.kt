package dorvovia.app1111.helper

import android.view.View
import androidx.fragment.app.Fragment

/**
 * The commercial ad views the home job list shows between its jobs (one after every fifth job).
 * The app carries no ad network here, so there are none and the list shows only jobs.
 */
class HomePageAdCampaignsHelper {

    fun getCommercialAdCampaigns(fragment: Fragment): List<View> = emptyList()
}

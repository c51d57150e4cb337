@file:JvmName("MenuBottomSheetListeners")

package dorvovia.app1111.view.Search.SearchAdapter

import com.lorderel.api.data.JobData.JobData
import dorvovia.app1111.view.Search.SearchList.view.MenuBottomSheetIDListener
import dorvovia.app1111.view.Search.SearchList.view.MenuBottomSheetListener

/** The menu sheet's actions on one job row, handed to the list with that job's company. */
fun onMenuBottomSheetListener(listener: MenuBottomSheetIDListener, data: JobData): MenuBottomSheetListener =
    object : MenuBottomSheetListener {
        override fun onHideCompany() {
            listener.onHideCompany(data.companyID.orEmpty(), data.companyName.orEmpty())
        }

        override fun onExcludeIndustry() {
            listener.onExcludeIndustry(data.companyTradeID.orEmpty())
        }
    }

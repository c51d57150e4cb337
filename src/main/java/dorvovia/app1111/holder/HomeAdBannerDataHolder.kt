/*
 * Caches the full-time and part-time home-page ad banner lists in one process-wide singleton. Each
 * getter checks its own field, where null means not loaded yet. If null, it launches a request on
 * the IO dispatcher in the caller's lifecycle scope and reports the first data group's list.
 * Otherwise it calls back at once, on the caller's thread, with the cached list.
 */
package dorvovia.app1111.holder

import androidx.lifecycle.LifecycleCoroutineScope
import com.lorderel.function.connect.ConnectListener
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.element.AdBannerKind
import com.lorderel.newapi.model.OtherAdBannerResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HomeAdBannerDataHolder private constructor() : KoinComponent {

    companion object {
        /**
         * The SYNCHRONIZED lazy builds the instance only once, even if several threads touch it
         * first at the same time.
         */
        @JvmStatic
        val INSTANCE: HomeAdBannerDataHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            HomeAdBannerDataHolder()
        }
    }

    private val apiService by inject<ApiRepository>()
    /**
     * An empty list here counts as loaded and stops further requests, unlike null.
     */
    private var fullJobAdBanners: List<OtherAdBannerResponse.Data.AdBanner>? = null
    private var partTimeJobAdBanners: List<OtherAdBannerResponse.Data.AdBanner>? = null

    /**
     * 狀態: 獲取全職首頁廣告
     */
    fun getFullJobAdBanners(
         scope: LifecycleCoroutineScope,
         onComplete: (List<OtherAdBannerResponse.Data.AdBanner>) -> Unit
    ) {
        // Two calls made before the first response both see null and each start a request; the
        // later response overwrites the field.
        if (fullJobAdBanners == null) {
            scope.launch(Dispatchers.IO) {
                apiService.adBanner(AdBannerKind.HOME_PAGE_FULL, ConnectListener { data ->
                    if (data.rtnData is OtherAdBannerResponse) {
                        val response = data.rtnData as OtherAdBannerResponse
                        // An unsuccessful response neither caches nor reports anything
                        if (response.isSuccess == true) {
                            // Only the first group's dataList is kept: data of [groupA with 3
                            // banners, groupB] caches those 3. Null data or an empty data list
                            // caches an empty list.
                            fullJobAdBanners = response.data?.getOrNull(0)?.dataList ?: listOf()
                            onComplete(fullJobAdBanners ?: listOf())
                        }
                    } else {
                        // A result of another type reports an empty list but leaves the field
                        // null, so the next call fetches again.
                        onComplete(listOf())
                    }
                })
            }
        } else {
            onComplete(fullJobAdBanners ?: listOf())
        }
    }

    /**
     * 狀態: 獲取兼職首頁廣告
     */
    fun getPartTimeJobAdBanners(
        scope: LifecycleCoroutineScope,
        onComplete: (List<OtherAdBannerResponse.Data.AdBanner>) -> Unit
    ) {
        // Same flow as the full-time getter, using HOME_PAGE_PART and its own field.
        if (partTimeJobAdBanners == null) {
            scope.launch(Dispatchers.IO) {
                apiService.adBanner(AdBannerKind.HOME_PAGE_PART, ConnectListener { data ->
                    if (data.rtnData is OtherAdBannerResponse) {
                        val response = data.rtnData as OtherAdBannerResponse
                        // An unsuccessful response neither caches nor reports anything
                        if (response.isSuccess == true) {
                            partTimeJobAdBanners = response.data?.getOrNull(0)?.dataList ?: listOf()
                            onComplete(partTimeJobAdBanners ?: listOf())
                        }
                    } else {
                        onComplete(listOf())
                    }
                })
            }
        } else {
            onComplete(partTimeJobAdBanners ?: listOf())
        }
    }
}

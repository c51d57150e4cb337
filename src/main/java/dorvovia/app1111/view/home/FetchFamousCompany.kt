/*
 * Loads famous-company data, possibly from cache, and only when it is non-null sends it to the
 * channel before returning it.
 */
package dorvovia.app1111.view.home

import com.lorderel.function.connect.ResultHttpData
import kotlinx.coroutines.channels.SendChannel

internal suspend fun HomeFragment.fetchFamousCompany(channel: SendChannel<ResultHttpData>): ResultHttpData? =
    getFamousCompanyWithCache()?.also { channel.send(it) }

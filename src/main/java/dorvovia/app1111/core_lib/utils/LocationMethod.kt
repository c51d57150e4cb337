/*
 * Gets one device location and converts between coordinates and addresses, with every public call
 * returning a Result instead of throwing. getCurrentLocation checks permission and location
 * settings first. It then tries stages in order and stops at the first that gives a location: a
 * fresh cached fix, a one-shot fused request, a single-update fused subscription, and on API 30+
 * the platform LocationManager. Play services Tasks and listener APIs are bridged into coroutines
 * with suspendCancellableCoroutine, and listeners are removed or cancelled when the coroutine is
 * cancelled. Geocoding uses the listener-based Geocoder on API 33+ and runs the blocking legacy
 * call on the IO dispatcher below that.
 */
package dorvovia.app1111.core_lib.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.CancellationSignal
import android.os.Looper
import androidx.annotation.RequiresApi
import androidx.annotation.RequiresPermission
import androidx.core.content.ContextCompat
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Granularity
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Stateless singleton: every call creates its own clients, so calls share no state and need no
 * set-up order.
 */
object LocationMethod {

        // Task -> 等結果（失敗丟例外）
        private suspend fun <T> Task<T>.awaitOrThrow(): T =
            suspendCancellableCoroutine { cont ->
                addOnSuccessListener { cont.resume(it) }
                // A failed Task resumes with its exception, which makes awaitOrThrow rethrow it
                // and awaitOrNull turn it into null.
                addOnFailureListener { cont.resumeWithException(it) }
                addOnCanceledListener { cont.cancel() }
            }

        // 檢查定位設定是否滿足需求（必要時可彈出解析面板）
        private suspend fun checkLocationSettings(
            settings: SettingsClient,
            needHighAccuracy: Boolean,
            promptIfNeeded: Boolean
        ) {
            // The caller passes true only when fine permission is granted, so a coarse-only app is
            // checked against balanced power and coarse granularity.
            val priority = if (needHighAccuracy) LocationRequest.PRIORITY_HIGH_ACCURACY
            else LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
            // This request only describes the needed settings to checkLocationSettings; no updates
            // are ever requested with it.
            val locationRequest = LocationRequest.Builder(priority, 10_000L)
                .setMinUpdateIntervalMillis(5_000L)
                .setGranularity(if (needHighAccuracy) Granularity.GRANULARITY_FINE else Granularity.GRANULARITY_COARSE)
                .build()
            val req = LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
                .setAlwaysShow(true) // 需要時把「GPS 開啟」對話框也顯示出來
                .build()

            // A failed check ends the whole getCurrentLocation call, because its runCatching turns
            // either exception below into Result.failure.
            val res = runCatching { settings.checkLocationSettings(req).awaitOrThrow() }
            if (res.isFailure) {
                val e = res.exceptionOrNull()
                // 交由呼叫端決定是否要彈出系統解析面板（startResolutionForResult）
                if (e is ResolvableApiException && promptIfNeeded) {
                    // 這裡不直接 startResolution（需要 Activity），改成丟出例外給呼叫端處理
                    throw e
                }
                // Reached when the failure is not resolvable, or when it is resolvable but the
                // caller passed promptIfNeeded = false.
                throw IllegalStateException("定位設定未滿足（GPS/網路/定位精準度）", e)
            }
        }

        // 目前是否有權限
        private fun hasFineLocation(context: Context): Boolean =
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED

        private fun hasCoarseLocation(context: Context): Boolean =
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED

        // 精準與大概位置權限皆無時丟出例外
        private fun ensureLocationPermission(context: Context) {
            // Either permission is enough; only when both are missing does the call fail with an
            // IllegalStateException.
            if (!hasFineLocation(context) && !hasCoarseLocation(context)) {
                error("缺少定位權限")
            }
        }

        // 只拿一次更新（備援用）
        @RequiresPermission(anyOf = ["android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"])
        private suspend fun requestSingleUpdate(
            client: FusedLocationProviderClient,
            fine: Boolean
        ): android.location.Location =
            suspendCancellableCoroutine { cont ->
                val priority = if (fine) Priority.PRIORITY_HIGH_ACCURACY
                else Priority.PRIORITY_BALANCED_POWER_ACCURACY
                // Asks for 5 s updates with at most one update; with fine permission it may wait
                // for an accurate fix instead of sending the first rough one.
                val req = LocationRequest.Builder(priority, 5_000)
                    .setWaitForAccurateLocation(fine)
                    .setGranularity(if (fine) Granularity.GRANULARITY_FINE else Granularity.GRANULARITY_COARSE)
                    .setMaxUpdates(1)
                    .build()
                val callback = object : LocationCallback() {
                    override fun onLocationResult(result: LocationResult) {
                        // The callback unregisters itself on the first result, so the subscription
                        // never outlives the first delivery even apart from setMaxUpdates(1).
                        client.removeLocationUpdates(this)
                        val loc = result.lastLocation
                        // After a timeout or cancellation the continuation is no longer active, so
                        // a late callback is dropped instead of resuming twice.
                        if (cont.isActive) {
                            if (loc != null) cont.resume(loc) else cont.resumeWithException(IllegalStateException("No location in callback"))
                        }
                    }
                }
                client.requestLocationUpdates(req, callback, Looper.getMainLooper())
                // The outer withTimeoutOrNull cancels this coroutine when time runs out, and this
                // hook then removes the registered callback.
                cont.invokeOnCancellation { client.removeLocationUpdates(callback) }
            }

        // 判斷新鮮度
        private fun isFresh(loc: android.location.Location, maxAgeMs: Long): Boolean {
            val ageMs = System.currentTimeMillis() - loc.time
            // Negative ages, from a fix timestamp ahead of the device clock, count as stale.
            // Example: with maxAgeMs = 120000, a 90 s old fix passes and a 150 s old fix does not.
            return ageMs in 0..maxAgeMs
        }

        /**
         * 取得目前位置（含逾時、快取、多種 API 層差異）
         * @param activity  Activity Context
         * @param timeoutMs  最長等待毫秒（單次請求）
         * @param maxCacheAgeMs  可接受最舊的快取（毫秒）
         * @param useCacheFirst  先嘗試使用最後已知位置
         * @param promptUserIfSettingsOff  如果設定未開啟，是否丟出可解析例外（請在 UI 自處理）
         */
        @RequiresPermission(anyOf = ["android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"])
        suspend fun getCurrentLocation(
            activity: Activity,
            timeoutMs: Long = 12_000,
            maxCacheAgeMs: Long = 2 * 60_000L,
            useCacheFirst: Boolean = true,
            promptUserIfSettingsOff: Boolean = false
        ): Result<android.location.Location> = runCatching {
            // Runs before any client is created, so a missing permission becomes Result.failure
            // without touching Play services.
            ensureLocationPermission(activity)

            val fused = LocationServices.getFusedLocationProviderClient(activity)
            val settings = LocationServices.getSettingsClient(activity)

            // 1) 先檢查定位設定（GPS、網路、精準度）
            checkLocationSettings(settings, hasFineLocation(activity), promptUserIfSettingsOff)

            // 2) 先嘗試「最後已知位置」— 快
            var result: android.location.Location? = null
            // With useCacheFirst = false this stage is skipped and a live fix is always requested.
            if (useCacheFirst) {
                // A failed lastLocation Task counts as having no cache, so it falls through to a
                // live request instead of failing the call.
                val last = fused.lastLocation.awaitOrNull()
                if (last != null && isFresh(last, maxCacheAgeMs)) result = last
            }

            // 3) 單次定位請求（withTimeout）
            val hasFine = hasFineLocation(activity)
            if (result == null) {
                // Gets half the budget but never less than 3 s. Example: the default 12000 gives
                // 6000 ms, and timeoutMs = 4000 gives 2000, which is raised to 3000. A Task that
                // fails or returns null also leaves primary null.
                val primary: android.location.Location? = withTimeoutOrNull((timeoutMs * 0.5f).toLong().coerceAtLeast(3_000L)) {
                    fused.getCurrentLocation(
                        if (hasFine) Priority.PRIORITY_HIGH_ACCURACY else Priority.PRIORITY_BALANCED_POWER_ACCURACY,
                        CancellationTokenSource().token
                    ).awaitOrNull()
                }
                if (primary != null) {
                    result = primary
                }
            }

            // 4) 備援：requestLocationUpdates 只要一次
            if (result == null) {
                // Gets half the budget with a 5 s floor, so with defaults stages 3 and 4 together
                // can wait up to 12000 ms. Example: timeoutMs = 8000 gives 4000, which is raised
                // to 5000.
                result = withTimeoutOrNull((timeoutMs * 0.5f).toLong().coerceAtLeast(5_000L)) {
                    requestSingleUpdate(fused, hasFine)
                }
            }

            // 5) API 30+：用 LocationManager.getCurrentLocation 當保險
            if (result == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val lm = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                // GPS is preferred over network. If neither is enabled, the call fails here with
                // "No provider enabled" and never reaches the timeout message.
                val provider = when {
                    lm.isProviderEnabled(LocationManager.GPS_PROVIDER) -> LocationManager.GPS_PROVIDER
                    lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER) -> LocationManager.NETWORK_PROVIDER
                    else -> null
                } ?: error("No provider enabled")

                val cancel = CancellationSignal()
                // The platform callback may hand over null. The result then stays null and the
                // final check below reports the timeout error.
                result = suspendCancellableCoroutine { cont ->
                    lm.getCurrentLocation(provider, cancel, activity.mainExecutor) { loc ->
                        cont.resume(loc)
                    }
                    // Cancelling the coroutine forwards to the CancellationSignal so the platform
                    // request stops too.
                    cont.invokeOnCancellation { cancel.cancel() }
                }
            }

            // 6) 最終檢查
            val finalLoc = result ?: error(
                "Timeout：在 ${timeoutMs}ms 內仍無法取得定位（訊號弱/設定不滿足/權限不足/裝置節能）"
            )
            // The value of runCatching, so a location reaching this line becomes Result.success.
            finalLoc
        }

        // Task 包裝，失敗回 null
        private suspend fun <T> Task<T>.awaitOrNull(): T? =
            runCatching { awaitOrThrow() }.getOrNull()

        // -------------------------
        // Geocoder（含 API 分流，阻塞丟 IO 執行緒）
        // -------------------------

        // 經緯度 -> 地址列表
        suspend fun reverseGeocode(
            context: Context,
            latitude: Double,
            longitude: Double,
            maxResults: Int = 1,
            locale: Locale = Locale.getDefault()
        ): Result<List<Address>> = runCatching {
            // Checked before the Geocoder is built, so a device without a geocoder backend gets
            // Result.failure with that message.
            ensureGeocoderAvailable()
            val geocoder = Geocoder(context, locale)
            // On API 33+ the listener variant is used and the caller's thread is not blocked.
            // Older versions call the blocking method on the IO dispatcher.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                geocoder.getFromLocationAsync(latitude, longitude, maxResults)
            } else {
                @Suppress("DEPRECATION")
                withContext(Dispatchers.IO) {
                    // The legacy call can return null, which becomes an empty list, so callers get
                    // either a list or a failure, never null.
                    geocoder.getFromLocation(latitude, longitude, maxResults) ?: emptyList()
                }
            }
        }

        // 文字地址 -> 座標列表
        suspend fun forwardGeocode(
            context: Context,
            query: String,
            maxResults: Int = 1,
            locale: Locale = Locale.getDefault()
        ): Result<List<Address>> = runCatching {
            // Same flow as reverseGeocode, but starts from a free-text query instead of
            // coordinates.
            ensureGeocoderAvailable()
            val geocoder = Geocoder(context, locale)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                geocoder.getFromLocationNameAsync(query, maxResults)
            } else {
                @Suppress("DEPRECATION")
                withContext(Dispatchers.IO) {
                    // A null from the legacy name lookup is mapped to an empty list, as in
                    // reverseGeocode.
                    geocoder.getFromLocationName(query, maxResults) ?: emptyList()
                }
            }
        }

        // 建議在呼叫前做一次能力檢查
        private fun ensureGeocoderAvailable() {
            // Geocoder.isPresent reports whether the platform has a geocoding implementation.
            // Without one, lookups cannot return results.
            if (!Geocoder.isPresent()) {
                error("設備不支援 Geocoder")
            }
        }

        // API 33+ 的 Geocoder 非阻塞版本，舊版直接回空列表
        private suspend fun Geocoder.getFromLocationAsync(
            lat: Double,
            lng: Double,
            maxResults: Int
        ): List<Address> = suspendCancellableCoroutine { cont ->
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                cont.resume(emptyList())
            } else {
                // The continuation is resumed from the geocoder's own callback through
                // geocodeListener, with no thread switch here.
                getFromLocation(lat, lng, maxResults, cont.geocodeListener())
            }
        }

        // Resumes with the addresses found, or with an exception carrying the geocoder's error.
        @RequiresApi(Build.VERSION_CODES.TIRAMISU)
        private fun CancellableContinuation<List<Address>>.geocodeListener() = object : Geocoder.GeocodeListener {
            override fun onGeocode(addresses: MutableList<Address>) {
                // The platform's list is handed over as-is. An empty list means no match, not an
                // error.
                resume(addresses)
            }

            override fun onError(errorMessage: String?) {
                // A null message falls back to a fixed text, so the failure always carries a
                // message.
                resumeWithException(IllegalStateException(errorMessage ?: "Geocoder error"))
            }
        }

        /**
         * Name-lookup counterpart of getFromLocationAsync, wired to the same geocodeListener.
         */
        private suspend fun Geocoder.getFromLocationNameAsync(
            query: String,
            maxResults: Int
        ): List<Address> = suspendCancellableCoroutine { cont ->
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                cont.resume(emptyList())
            } else {
                // Resumes through the shared listener, so failures surface as
                // IllegalStateException inside forwardGeocode's Result.
                getFromLocationName(query, maxResults, cont.geocodeListener())
            }
        }
    }

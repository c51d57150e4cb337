package dorvovia.app1111.core_lib.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import kotlin.math.abs

/**
 * Every method builds its own SimpleDateFormat per call, so no formatter instance is shared
 * between threads.
 */
object DateMethod {
    private const val ONE_HOUR_MILLIS = 60 * 60 * 1000L
    private const val ONE_MIN_MILLIS = 60_000L

    /**
     * 距離"起始時間"到"結束時間"還有多久(毫秒)；若已超過，回傳 0。
     * 若未提供起/迄任一，將自動補上現在時間。
     * 起始時間解析失敗時視為 0；結束時間解析失敗時視為現在時間。
     *
     * @param beforeTime 起始時間字串（可為 null/空白，表示現在）
     * @param afterTime  結束時間字串（可為 null/空白，表示現在）
     * @param pattern    SimpleDateFormat 的 pattern（用 Locale.getDefault()）
     * @param tz         解析用的時區（預設：系統預設）
     */
    @JvmStatic
    @JvmOverloads
    fun calculateRemainingMillis(
        beforeTime: String? = null,
        afterTime: String? = null,
        pattern: String,
        tz: TimeZone = TimeZone.getDefault()
    ): Long {
        val sdf = SimpleDateFormat(pattern, Locale.getDefault()).apply {
            timeZone = tz
        }

        val now = System.currentTimeMillis()
        // An unparseable start becomes epoch 0, so the result is roughly the full millis of end;
        // e.g. bad start with blank end returns about current time in millis.
        val start = if (beforeTime.isNullOrBlank()) now else runCatching { sdf.parse(beforeTime)?.time ?: 0L }.getOrNull()
            ?: 0L
        // An unparseable end falls back to now, unlike the start, which falls back to 0.
        val end = if (afterTime.isNullOrBlank()) now else runCatching { sdf.parse(afterTime)?.time }.getOrNull()
            ?: now

        // Negative spans clamp to 0; e.g. start 10:00, end 09:00 gives 0, not -3600000.
        return (end - start).coerceAtLeast(0L)
    }

    /**
     * timeStr 與現在時間相差是否超過 [hours] 小時
     * @param timeStr 目標時間字串
     * @param hours   可選，預設 24
     * @param pattern SimpleDateFormat pattern，使用 Locale.getDefault()
     * @param tz      解析用時區（預設：系統）
     */
    @JvmStatic
    @JvmOverloads
    fun isOverXHours(
        timeStr: String?,
        hours: Int = 24,
        pattern: String,
        tz: TimeZone = TimeZone.getDefault()
    ): Boolean {
        // Negative hours are rejected up front, so the result is false rather than always true.
        if (timeStr.isNullOrBlank() || hours < 0) return false
        val sdf = SimpleDateFormat(pattern, Locale.getDefault()).apply { timeZone = tz }
        return try {
            val target = sdf.parse(timeStr) ?: return false
            // Absolute difference, so past and future times count the same; e.g. 25 hours ahead is
            // also over 24.
            val diff = abs(System.currentTimeMillis() - target.time)
            // Long constant promotes the multiply, so large hours do not overflow Int; 24 gives
            // 86400000.
            diff > hours * ONE_HOUR_MILLIS
        } catch (_: ParseException) {
            false
        }
    }

    /**
     * timeStr 與現在時間相差是否超過 [minutes] 分鐘
     */
    @JvmStatic
    @JvmOverloads
    fun isOverXMinutes(
        timeStr: String?,
        minutes: Int,
        pattern: String,
        tz: TimeZone = TimeZone.getDefault()
    ): Boolean {
        // Negative minutes return false for the same reason as isOverXHours.
        if (timeStr.isNullOrBlank() || minutes < 0) return false
        val sdf = SimpleDateFormat(pattern, Locale.getDefault()).apply { timeZone = tz }
        return try {
            val target = sdf.parse(timeStr) ?: return false
            val diff = abs(System.currentTimeMillis() - target.time)
            // Strict greater-than: exactly 5 minutes apart is not over 5.
            diff > minutes * ONE_MIN_MILLIS
        } catch (_: ParseException) {
            false
        }
    }
    /**
     * 將 Calendar 格式化為指定格式的字串。
     * 推薦格式:
     * - yyyy-MM-dd HH:mm:ss
     * - yyyy年MM月dd日
     *
     * @param calendar 要轉換的 Calendar 物件
     * @param format 目標日期格式字串（例如: yyyy-MM-dd HH:mm:ss）
     * @return 格式化後的日期字串
     */
    fun formatCalendar(calendar: Calendar, format: String): String {
        val formatter = java.text.SimpleDateFormat(format, Locale.getDefault())
        return formatter.format(calendar.time)
    }
    /**
     * 將字串解析成 Calendar。
     * 推薦格式:
     * - yyyy-MM-dd HH:mm:ss
     * - yyyy年MM月dd日
     *
     * @param dateStr 日期字串
     * @param format 輸入格式（例如: yyyy-MM-dd HH:mm:ss）
     * @return Calendar 物件（解析成功），失敗則回傳 null
     */
    fun parseToCalendar(dateStr: String, format: String): Calendar? {
        return try {
            val sdf = java.text.SimpleDateFormat(format, Locale.getDefault())
            val date = sdf.parse(dateStr)
            date?.let {
                // Uses the device default time zone, because the formatter here sets none.
                Calendar.getInstance().apply { time = it }
            }
        } catch (e: Throwable) {
            null
        }
    }
    /**
     * 將已存在的日期字串從 inputFormat 重新格式化為 outputFormat。
     * 推薦格式:
     * - yyyy-MM-dd HH:mm:ss
     * - yyyy年MM月dd日
     *
     * 即便原格式不一致，只要能 parse，就能轉換。
     *
     * @param dateStr 日期字串
     * @param inputFormat 輸入格式
     * @param outputFormat 輸出格式
     * @return 重新格式化後的字串（不合法回傳 null）
     */
    fun reformat(dateStr: String, inputFormat: String, outputFormat: String): String? {
        return try {
            val input = SimpleDateFormat(inputFormat, Locale.getDefault())
            val output = SimpleDateFormat(outputFormat, Locale.getDefault())
            val date = input.parse(dateStr)
            // Formats in default locale and time zone; lenient parsing may accept out-of-range
            // fields.
            date?.let { output.format(it) }
        } catch (e: Throwable) {
            null
        }
    }
}

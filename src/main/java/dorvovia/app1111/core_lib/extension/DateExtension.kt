package dorvovia.app1111.core_lib.extension

import dorvovia.app1111.core_lib.utils.DateMethod

import java.util.Calendar

/**
 * 將 Calendar 轉換為字串格式
 * @param format 格式化字串，例如 "yyyy/MM/dd"
 */
fun Calendar.formatToString(format: String): String {
    return DateMethod.formatCalendar(this, format)
}

/**
 * 將日期字串從一種格式轉換為另一種格式
 * @param inputFormat 輸入日期格式
 * @param outputFormat 輸出日期格式
 */
fun String.reformatDate(inputFormat: String, outputFormat: String): String? {
    return DateMethod.reformat(this, inputFormat, outputFormat)
}

/**
 * 將字串解析為 Calendar
 * @param format 日期格式
 */
fun String.toCalendar(format: String): Calendar? {
    return DateMethod.parseToCalendar(this, format)
}

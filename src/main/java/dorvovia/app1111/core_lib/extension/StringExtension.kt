/*
 * Splits comma-separated text into trimmed, non-empty items, and null gives an empty list.
 */
package dorvovia.app1111.core_lib.extension

fun String?.toStringList(): List<String> {
    // For example, " a, ,b" gives [a, b].
    return this?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()
}

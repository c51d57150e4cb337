/*
 * Holds an integer organNo together with its organName string.
 */
package dorvovia.app1111.Data

data class ChatBlockData (
    val organNo: Int,
    val organName: String
)

/*
 * Optional title, content, link and image strings to share; each may be null.
 */
package dorvovia.app1111.Data

data class ShareData(
    val title: String?,
    val content: String?,
    val link: String?,
    val img: String?,
)

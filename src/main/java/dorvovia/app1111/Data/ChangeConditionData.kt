/*
 * Pairs a title and a count with a search parameter map whose values are typed as Any.
 */
package dorvovia.app1111.Data

data class ChangeConditionData (
    val title: String,
    val searchParams: Map<String, Any>,
    val count: Int
) {
}

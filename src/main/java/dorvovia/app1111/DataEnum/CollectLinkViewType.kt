package dorvovia.app1111.DataEnum

/**
 * How the portfolio link rows are shown: with their icon, read-only, with a delete button, in
 * edit mode, or as the empty placeholder.
 */
enum class CollectLinkViewType {
    ICON,
    VIEW,
    DELETE,
    EDIT,
    EMPTY
}

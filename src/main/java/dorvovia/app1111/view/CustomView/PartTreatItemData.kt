package dorvovia.app1111.view.CustomView

/** One row of PartTreatBottomSheet's list: a group title, or an option that reacts to a tap. */
data class PartTreatItemData(
    val content: String,
    val isTitle: Boolean = false,
    val isSelected: Boolean = false,
    val onClick: (() -> Unit)? = null
)

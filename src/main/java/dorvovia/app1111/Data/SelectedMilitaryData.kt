/*
 * Holds one selected military entry; its date may be null.
 */
package dorvovia.app1111.Data

data class SelectedMilitaryData(
        val militaryCode: Int,
        val militaryName: String,
        val militaryDate: String?
)

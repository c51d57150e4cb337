/*
 * Holds a version string tagged with its option type.
 */
package dorvovia.app1111.Data

import dorvovia.app1111.DataEnum.OptionsVersionType

data class OptionsVersionTypeData(
    val type: OptionsVersionType,
    val version: String
)

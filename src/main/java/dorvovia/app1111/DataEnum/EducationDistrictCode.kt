/*
 * Gives the integer codes for where education took place.
 */
package dorvovia.app1111.DataEnum

enum class EducationDistrictCode(val code: Int) {
    DOMESTIC(0),    // 國內
    FOREIGN(1);     // 國外
}

/*
 * Lists military service statuses, each with a distinct power-of-two value that occupies one bit.
 */
package dorvovia.app1111.DataEnum

enum class MilitaryService(val value: Int) {
    EXEMPTED(0x01),
    NONE(0x02),
    INCOMPLETE(0x04),
    COMPLETED(0x08),
    ABOUT_TO_BE_COMPLETED(0x10)
}

/*
 * Names AI data steps as single-bit flags, so one integer can record several finished steps at
 * once.
 */
package com.lorderel.newapi.element

enum class UserAiDataStep(val value: Int) {
    EMAIL_VERIFIED(0x01),
    BASIC_INFO(0x04),
    EDUCATION(0x08),
    WORK_EXPERIENCE(0x10),
    CONDITION(0x20),
    SKILL(0x40),
    ;

    companion object {
        /**
         * True only when all of the step's bits are set in value; for example, 0x0C matches
         * BASIC_INFO and EDUCATION but not SKILL.
         */
        fun isMatch(step: UserAiDataStep, value: Int): Boolean {
            return step.value == (step.value and value)
        }
    }
}

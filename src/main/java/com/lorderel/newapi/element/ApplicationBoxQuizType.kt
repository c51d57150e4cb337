/*
 * Question kinds in the application box, as integer codes 0 to 2.
 */
package com.lorderel.newapi.element

enum class ApplicationBoxQuizType(val value: Int) {
    SINGLE_CHOICE(0), // 單選
    MULTI_CHOICE(1),  // 複選（目前沒有）
    SHORT_ANSWER(2)   // 填空
}

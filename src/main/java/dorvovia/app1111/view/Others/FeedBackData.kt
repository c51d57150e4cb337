/*
 * Holds one feedback entry; des is the row text FeedbackMainAdapter shows.
 */
package dorvovia.app1111.view.Others

import dorvovia.app1111.DataEnum.FeedbackType

data class FeedBackData(var type: FeedbackType, var des: String?, var content1: String?,
                        var content2: String?)

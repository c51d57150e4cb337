/*
 * Holds one edited canned message with its list position and id.
 */
package dorvovia.app1111.Data

data class IMCannedModifyData(val position: Int, val cannedMsgId: Int, val cannedMsg: String)

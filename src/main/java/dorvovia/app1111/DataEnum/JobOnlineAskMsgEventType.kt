/*
 * Holds the enums for the online job-inquiry flow: process steps, button actions and job state
 * codes, with a lookup that turns an integer code and a block flag into a state.
 */
package dorvovia.app1111.DataEnum

class JobOnlineAskMsgEventType {
    enum class ProcessEvent {
        CHECK_USER_AGE_STATE,
        CHECK_JOB_AND_USER_STATE,
        CHECK_RESUME_STATE,
        ERROR
    }

    enum class ButtonAction {
        GO_TO_RESUME_MAIN,
        GO_TO_RESUME_MAIN_SHOW_DIALOG,
        GO_TO_SET_MEMBER_MANAGEMENT,
        GO_TO_IM_CHAT_PAGE
    }

    enum class JobStateCode(val code: Int?) {
        NORMAL_JOB_ONLINE_ASK(0),
        NO_OPEN_ONLINE_INQUIRY(1),
        COMPANY_BLOCK_USER(2),
        NO_OPEN_AND_COMPANY_BLOCK_USER(3),
        COMPANY_ACCEPT_NO_RESUME_USER(4),
        COMPANY_EXPIRED(5),
        USER_BLOCK_COMPANY(-99),
        ERROR(null);

        companion object {
            /**
             * When block is true, this returns USER_BLOCK_COMPANY whatever the code is. Otherwise
             * the first search matches nothing, since no entry has code -1, and the code lookup
             * decides. For example, find(4, false) gives COMPANY_ACCEPT_NO_RESUME_USER, and
             * find(9, null) gives ERROR.
             */
            fun find(code: Int?, block: Boolean?): JobStateCode =
                JobStateCode.values().find { if (block == true) it.code == USER_BLOCK_COMPANY.code else it.code == -1 }
                    ?: JobStateCode.values().find { it.code == code } ?: ERROR
        }
    }
}

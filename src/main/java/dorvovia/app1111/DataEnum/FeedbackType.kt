package dorvovia.app1111.DataEnum

/**
 * The feedback topics, grouped on the feedback page by member, resume, app and job questions.
 */
enum class FeedbackType {
    REGISTER,
    LOGIN_LOGOUT,
    NEWSLETTER,
    FORGET_PASSWORD,
    CHANGE_NAME_GENDER_BIRTHDAY,
    OTHER_MEMBER,
    RESUME_EDIT,
    RESUME_OPEN,
    UPLOAD_PHOTO_FILE,
    OTHER_RESUME,
    APP_OPERATION,
    FUNCTION,
    LOCATION,
    CERTIFICATE,
    TALKING,
    OTHER_JOB,
    MATCHING_REPORT,
    JOB_APPLY_SALARY,
    COMPANY_CONTACT
}

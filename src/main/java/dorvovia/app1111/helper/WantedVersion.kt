package dorvovia.app1111.helper

/**
 * The home lists whose cached copy carries a version, checked by WantedVersionHelper against the
 * versions the server wants shown.
 */
enum class WantedVersion {
    JOB_SUPPLY,
    USEFUL,
    TRAINING,
    CAMPAIGN,
    HOME_RECOMMEND,
    FAMOUS_COMPANY,
    TOP_RECOMMEND
}

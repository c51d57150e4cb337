package dorvovia.app1111.DataEnum

/**
 * The option lists the launch screen keeps a version of; a changed version refetches that list.
 */
enum class OptionsVersionType {
    RESUME_ITEM_VERSION,
    DUTY_VERSION,
    TRADE_VERSION,
    CITY_VERSION,
    MAJOR_VERSION,
    NATION_VERSION,
    CERTIFY_VERSION,
    COMP_SKILL_VERSION,
    SCHOOL_VERSION,
    BENEFIT_VERSION,
    SEARCH_VERSION,
    WORK_ABILITY_VERSION,
    MATCH_VERSION,
    PARAM_EMP_VERSION,
    PARAM_RESUME_VERSION,
    FIND_VERSION,
    MRT_VERSION,
    TRA_VERSION,
    SHOP_VERSION,
    MARKETING_LIST_VERSION
}

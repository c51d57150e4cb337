package dorvovia.app1111.view.Search.Data

/**
 * One item the member has seen (a job, a match, a notice...), as LocalSQLiteManager keeps it:
 * type is the list it belongs to ("DB_Work", "DB_Match", "DB_Act"...), readId the item's id,
 * date the item's own update time when it has one.
 */
class ReadData {
    var type: String = ""
    var readId: String = ""
    var readTime: Long = 0
    var positionName: String? = null
    var positionCompany: String? = null
    var salary: String? = null
    var date: String? = null
}

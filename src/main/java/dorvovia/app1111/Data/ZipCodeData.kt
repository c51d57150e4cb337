package dorvovia.app1111.Data

/**
 * All three fields are non-null strings; missing values must be supplied, e.g. as empty strings.
 */
data class ZipCodeData(
    val zip: String, //郵遞區號
    val countyName: String, //縣市
    val districtName: String //行政區
)

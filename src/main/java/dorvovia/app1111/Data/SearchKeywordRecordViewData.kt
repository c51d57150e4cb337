/*
 * Parcelable argument bundle holding an optional fragment-result request key and a
 * PreferenceHelper record data type.
 */
package dorvovia.app1111.Data

import android.os.Parcelable

import dorvovia.app1111.core_lib.helper.PreferenceHelper

import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchKeywordRecordViewData(
    val fragmentResultRequestKey: String?,
    val recordDataType: PreferenceHelper.RecordDataType
) : Parcelable

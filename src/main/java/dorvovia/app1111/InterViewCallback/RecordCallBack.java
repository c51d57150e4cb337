/*
 * Two-method callback, each receiving one MapKeywordItemData; SearchRecordCallback and
 * SearchRecordDeleteCallback differ only in name.
 */
package dorvovia.app1111.InterViewCallback;

import com.lorderel.api.data.JobData.MapKeywordItemData;

public interface RecordCallBack {
    void SearchRecordCallback(MapKeywordItemData data);
    void SearchRecordDeleteCallback(MapKeywordItemData data);
}

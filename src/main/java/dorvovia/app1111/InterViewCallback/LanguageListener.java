/*
 * Four-method listener pairing LanguageInfo and DialectInfo, each with a content callback and a
 * delete callback that also carries the item's position.
 */
package dorvovia.app1111.InterViewCallback;

import com.lorderel.api.data.JobPost.DialectInfo;
import com.lorderel.api.data.JobPost.LanguageInfo;

public interface LanguageListener {
    void LanguageContent(LanguageInfo languageInfo);
    void LanguageDelete(LanguageInfo languageInfo, int position);
    void LialectContent(DialectInfo dialectInfo);
    void LialectDelete(DialectInfo dialectInfo, int position);
}

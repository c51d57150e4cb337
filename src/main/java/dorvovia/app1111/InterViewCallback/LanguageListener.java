package dorvovia.app1111.InterViewCallback;

import com.lorderel.api.data.JobPost.LanguageInfo;

public interface LanguageListener {
    void LanguageContent(LanguageInfo languageInfo);
}

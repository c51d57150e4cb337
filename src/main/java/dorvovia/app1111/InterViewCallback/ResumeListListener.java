/*
 * Single-method callback; onDataCallback delivers one ResumeData to the implementer.
 */
package dorvovia.app1111.InterViewCallback;

import com.lorderel.api.data.JobData.ResumeData;

public interface ResumeListListener {
    void onDataCallback(ResumeData resumeData);
}

/*
 * Single-method callback that hands its implementer a ResumeData object.
 */
package dorvovia.app1111.InterViewCallback;

import com.lorderel.api.data.JobData.ResumeData;

public interface MatchCallback {
    void ClickCallback(ResumeData resumeData);
}

/*
 * Row callbacks for an education entry: open it at a position, or delete it.
 */
package dorvovia.app1111.InterViewCallback;

import com.lorderel.api.data.JobPost.EducationInfo;

public interface EducationListener {
    void EducationListener(EducationInfo education, int position);
    void EducationDeleteListener(EducationInfo education);
}

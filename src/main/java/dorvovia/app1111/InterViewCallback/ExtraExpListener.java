/*
 * Row callbacks for an extra-experience entry: open it at a position, or delete it.
 */
package dorvovia.app1111.InterViewCallback;

import com.lorderel.api.data.JobPost.ExtraExpInfo;

public interface ExtraExpListener {
    void ExtraExpListener(ExtraExpInfo extraExpInfo, int position);
    void EducationDeleteListener(ExtraExpInfo extraExpInfo);
}

/*
 * Single-method listener that gets an ArrayList of FileAttachmentData and a List of
 * LinkAttachmentItem in one call.
 */
package dorvovia.app1111.InterViewCallback;

import com.lorderel.api.data.JobData.FileAttachmentData;
import com.lorderel.api.data.JobData.LinkAttachmentItem;
import java.util.ArrayList;
import java.util.List;

public interface ResumeCollectionListener {
    void progressBarListener(ArrayList<FileAttachmentData> fileList, List<LinkAttachmentItem> linkList);
}

/*
 * Portfolio callbacks: one each for a file attachment that is tapped or deleted, and one that
 * delivers the full current link and file lists together.
 */
package dorvovia.app1111.InterViewCallback;

import com.lorderel.api.data.JobData.FileAttachmentData;
import com.lorderel.api.data.JobData.LinkAttachmentItem;
import java.util.ArrayList;
import java.util.List;

public interface CollectionListener {
    void collectionListener(FileAttachmentData data);
    void deleteListener(FileAttachmentData data);
    void updateData(List<LinkAttachmentItem> linkList, ArrayList<FileAttachmentData> fileList);
}

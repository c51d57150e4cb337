package dorvovia.app1111.view.Match;

import com.lorderel.api.data.JobData.JobData;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One job match (a resume's or a custom condition set's) that the job list shows: the jobs of its
 * first page, their total and the sort; the list asks for the next pages with resumeGuid and
 * categoryId.
 */
public class MatchCategoryData implements Serializable {
    private String resumeGuid = "";
    private String resumeName;
    private String categoryId = "";
    private boolean isResume;
    private int matchCount;
    private int fieldSort;
    private ArrayList<JobData> jobArray = new ArrayList<>();

    public String getResumeGuid() {
        return resumeGuid;
    }

    public void setResumeGuid(String resumeGuid) {
        this.resumeGuid = resumeGuid;
    }

    public String getResumeName() {
        return resumeName;
    }

    public void setResumeName(String resumeName) {
        this.resumeName = resumeName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public boolean isResume() {
        return isResume;
    }

    public void setResume(boolean resume) {
        isResume = resume;
    }

    public int getMatchCount() {
        return matchCount;
    }

    public void setMatchCount(int matchCount) {
        this.matchCount = matchCount;
    }

    public int getFieldSort() {
        return fieldSort;
    }

    public void setFieldSort(int fieldSort) {
        this.fieldSort = fieldSort;
    }

    public ArrayList<JobData> getJobArray() {
        return jobArray;
    }

    public void setJobArray(ArrayList<JobData> jobArray) {
        this.jobArray = jobArray;
    }
}

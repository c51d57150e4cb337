/*
 * Describes one step of a resume as a read-only child item: the constructor sets all four fields
 * and no setters exist. IsParentItem returns false to set it apart from the parent ResumeData.
 */
package com.lorderel.api.data.JobPost;

import com.lorderel.interaction.IResumeOption;

public class ResumeChildStep implements IResumeOption {
    private int step;
    private String title;
    private String guid;
    private int progress;

    /**
     * Defaults progress to 2, so a step built with this constructor counts as fully filled in.
     */
    public ResumeChildStep(int step, String title, String guid) {
        this(step, title, guid, 2);
    }

    public ResumeChildStep(int step, String title, String guid, int progress) {
        this.step = step;
        this.title = title;
        this.guid = guid;
        this.progress = progress;
    }

    public String getGuid() {
        return guid;
    }

    public int getProgress() {
        return progress;
    }

    public int getStep() {
        return step;
    }

    public String getTitle() {
        return title;
    }

    // progress 2 marks a fully filled-in step
    public boolean isFillInCompletely(){
        return progress == 2;
    }

    @Override
    public boolean IsParentItem() {
        return false;
    }
}

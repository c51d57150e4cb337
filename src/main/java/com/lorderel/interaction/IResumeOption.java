package com.lorderel.interaction;

/**
 * A row of the resume options list: a resume (parent) or one of its steps.
 */
public interface IResumeOption {
    boolean IsParentItem();
}

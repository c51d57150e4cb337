package com.lorderel.api.data.JobData;

import java.io.Serializable;

/** The option lists of the resume menus (20208), kept whole by the start page. */
public class AllResumeMenuTypeData extends ExtensionData implements Serializable {
}

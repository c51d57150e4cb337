package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class JobResumeList extends ExtensionData implements Serializable {
}

package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class ResumeDisplayResult extends ExtensionData implements Serializable {
}

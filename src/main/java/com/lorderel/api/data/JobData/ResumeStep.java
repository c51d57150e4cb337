package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class ResumeStep extends ExtensionData implements Serializable {
}

package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class SimilarJobData extends ExtensionData implements Serializable {
}

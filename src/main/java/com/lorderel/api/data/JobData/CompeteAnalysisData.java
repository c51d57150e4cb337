package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class CompeteAnalysisData extends ExtensionData implements Serializable {
}

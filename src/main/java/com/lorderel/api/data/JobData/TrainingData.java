package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class TrainingData extends ExtensionData implements Serializable {
}

package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class SubmitData extends ExtensionData implements Serializable {
}

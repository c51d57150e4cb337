package com.lorderel.api.data.JobData;

import java.io.Serializable;

/** Answer of the talent test submission (40004). */
public class SubmitData extends ExtensionData implements Serializable {
}

package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class JobMatchCountItemData extends ExtensionData implements Serializable {
}

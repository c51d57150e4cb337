package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class newUnitData extends ExtensionData implements Serializable {
}

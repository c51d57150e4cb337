package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class CollectListByPageResult extends ExtensionData implements Serializable {
}

package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class CollectFolderResultItem extends ExtensionData implements Serializable {
}

package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class UserBlockTradeListData extends ExtensionData implements Serializable {
}

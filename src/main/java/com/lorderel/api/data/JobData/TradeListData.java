package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class TradeListData extends ExtensionData implements Serializable {
}

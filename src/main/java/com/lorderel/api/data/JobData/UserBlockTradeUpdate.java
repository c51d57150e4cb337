package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class UserBlockTradeUpdate extends ExtensionData implements Serializable {
}

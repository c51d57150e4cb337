package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class EventInfo extends ExtensionData implements Serializable {
}

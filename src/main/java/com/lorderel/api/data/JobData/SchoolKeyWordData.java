package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class SchoolKeyWordData extends ExtensionData implements Serializable {
}

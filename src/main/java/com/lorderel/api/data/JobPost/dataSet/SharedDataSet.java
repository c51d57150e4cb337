package com.lorderel.api.data.JobPost.dataSet;

import java.io.Serializable;

public class SharedDataSet implements Serializable {
}

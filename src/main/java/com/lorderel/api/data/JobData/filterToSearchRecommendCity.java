/*
 * Has no fields or methods of its own. Only what ExtensionData declares is carried.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class filterToSearchRecommendCity extends ExtensionData implements Serializable {
}

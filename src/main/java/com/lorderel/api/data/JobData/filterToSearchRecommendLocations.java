/*
 * Has no members of its own. It carries only the data declared by ExtensionData.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class filterToSearchRecommendLocations extends ExtensionData implements Serializable {
}

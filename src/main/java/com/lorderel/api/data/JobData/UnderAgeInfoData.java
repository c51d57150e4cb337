/*
 * Adds no fields or methods; it only gives ExtensionData its own named type.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class UnderAgeInfoData extends ExtensionData implements Serializable {
}

/*
 * Adds no fields, so it carries only the inherited responseInfo.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class DutyTypeData extends ExtensionData implements Serializable {
}

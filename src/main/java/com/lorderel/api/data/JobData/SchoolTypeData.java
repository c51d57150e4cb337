/*
 * Adds no fields or methods to ExtensionData and is only a distinct Serializable type.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class SchoolTypeData extends ExtensionData implements Serializable {
}

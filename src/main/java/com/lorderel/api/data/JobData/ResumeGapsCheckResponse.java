/*
 * Adds no fields or methods to ExtensionData; it is only a distinct Serializable type.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class ResumeGapsCheckResponse extends ExtensionData implements Serializable {
}

/*
 * An empty Serializable subclass of ExtensionData, with no fields or methods of its own.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class ResumeNewListData extends ExtensionData implements Serializable {
}

/*
 * Declares no members, so an instance holds only what ExtensionData gives it, under this type
 * name.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class ResumeListData extends ExtensionData implements Serializable {
}

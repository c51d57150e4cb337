/*
 * Declares no members of its own and adds nothing to ExtensionData beyond being a distinct
 * Serializable type.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class dataFirst extends ExtensionData implements Serializable {
}

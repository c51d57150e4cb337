/*
 * Adds no fields or methods of its own. An instance holds only what ExtensionData declares.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class UserInfoData extends ExtensionData implements Serializable {
}

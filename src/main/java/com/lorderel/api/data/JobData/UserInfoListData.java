/*
 * Declares no members of its own. It serializes only what its ExtensionData parent holds.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class UserInfoListData extends ExtensionData implements Serializable {
}

/*
 * Declares no fields or methods. It is a Serializable type with nothing of its own to store.
 */
package com.lorderel.api.data.JobPost;

import java.io.Serializable;

public class SearchCompanyItemType implements Serializable {
}

/*
 * An empty serializable type with no fields of its own.
 */
package com.lorderel.api.data.TalentData.search;

import java.io.Serializable;

public class CategoryTCodeOutput implements Serializable {
}

package com.lorderel.CustomLib.view.CustomStripBar;

/**
 * The ranges of a strip bar that shows several groups (one per language, for example); the
 * screens keep lists of them.
 */
public class CustomRangePluralData {
}

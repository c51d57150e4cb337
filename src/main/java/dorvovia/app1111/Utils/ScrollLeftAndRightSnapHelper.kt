package dorvovia.app1111.Utils

import androidx.recyclerview.widget.PagerSnapHelper

/**
 * Snaps a horizontal pager list to one page at a time, whichever way it is flung.
 */
class ScrollLeftAndRightSnapHelper : PagerSnapHelper()

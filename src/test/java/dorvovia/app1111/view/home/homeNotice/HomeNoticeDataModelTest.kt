/*
 * Checks how HomeNoticeDataModel turns the id list saved through PreferenceHelper into selected
 * and unselected items; each test wipes the preferences first so no earlier saved choice leaks in.
 */
package dorvovia.app1111.view.home.homeNotice

import dorvovia.app1111.core_lib.helper.PreferenceHelper
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The home's shortcut row: which items the saved choice (the editor's JSON of ids) selects. */
@RunWith(RobolectricTestRunner::class)
class HomeNoticeDataModelTest {

    @Before
    fun setUp() {
        PreferenceHelper.initialized(RuntimeEnvironment.getApplication())
        // Clearing everything means each test starts with no saved choice, which the fallback
        // test's first check relies on.
        PreferenceHelper.clearAllType()
    }

    private fun selectedIds() = HomeNoticeDataModel.getHomeNoticeSelection().selected.map { it.id }

    @Test
    fun savedOrderIsKeptAndTheRestIsUnselected() {
        PreferenceHelper.setHomeItemSwitchData("[5,0,7,2,9]")
        val selection = HomeNoticeDataModel.getHomeNoticeSelection()
        assertEquals(listOf(5, 0, 7, 2, 9), selection.selected.map { it.id })
        // Unselected items come in ascending id order, and together with the selected ones they
        // cover ids 0 to 9.
        assertEquals(listOf(1, 3, 4, 6, 8), selection.unselected.map { it.id })
    }

    @Test
    fun unknownRepeatedOrUnreadableIdsFallBackToAtLeastFourItems() {
        // With nothing saved, the selection is ids 0 to 3.
        assertEquals(listOf(0, 1, 2, 3), selectedIds())
        PreferenceHelper.setHomeItemSwitchData("[6,6,42,-1]")
        // The second 6 counts once, and 42 and -1 are dropped, leaving [6]; the lowest unused ids
        // 0, 1 and 2 then fill it up to four.
        assertEquals(listOf(6, 0, 1, 2), selectedIds())
        PreferenceHelper.setHomeItemSwitchData("not json")
        // Text that isn't JSON gives the same default as no saved choice.
        assertEquals(listOf(0, 1, 2, 3), selectedIds())
    }
}

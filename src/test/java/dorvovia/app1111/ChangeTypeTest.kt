package dorvovia.app1111

import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.core_lib.preference.PreferenceType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChangeTypeTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        PreferenceHelper.initialized(app)
    }

    /** The resume screens offer each menu (here 13, education types) from the menus saved at launch. */
    @Test
    fun resumeMenuIsTheSavedEntriesOfItsType() {
        val saved = """{"data":[{"type":13,"no":1,"des":"University"},{"type":14,"no":5,"des":"Graduated"},
            {"type":13,"no":2,"des":"College"}]}"""
        // Where the launch screen's save lands (the LocalData store, as DataManager stores it).
        PreferenceHelper.findSp(PreferenceType.LOCAL_DATA)!!.sharedPreferences.edit()
            .putString(DataManagerKey.RESUME_ALL_LIST, saved).commit()

        val menu = ChangeType.getInstance().getResumeMenuTypeList(13)

        assertEquals(listOf(1 to "University", 2 to "College"), menu.map { it.no to it.des })
    }

    /** Area pickers group the saved city list: each district under the city listed before it. */
    @Test
    fun cityMapPutsDistrictsUnderTheirCity() {
        assertNull(ChangeType.getInstance().cityMap.also { PreferenceHelper.setCityList("") })
        PreferenceHelper.setCityList(
            """[{"no":100,"name":"Taipei","layer":2},{"no":101,"name":"Da'an","layer":3},
                {"no":200,"name":"Tainan","layer":2},{"no":201,"name":"Anping","layer":3},{"no":202,"name":"East","layer":3}]"""
        )

        val map = ChangeType.getInstance().cityMap!!

        assertEquals(listOf("101"), map["100"]!!.nextKeys)
        assertEquals(listOf("201", "202"), map["200"]!!.nextKeys)
        assertEquals("Anping", map["201"]!!.value)
    }
}

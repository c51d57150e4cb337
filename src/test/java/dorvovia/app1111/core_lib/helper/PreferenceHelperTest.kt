/*
 * Checks that PreferenceHelper's property forms and its get/set methods read and write the same
 * stored values, including pairs, a nullable pair, a string set and per-type record data. It also
 * checks that the part-time mode can be unset as well as true or false. Each test first
 * initializes the helper on the test application and clears every stored value.
 */
package dorvovia.app1111.core_lib.helper

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreferenceHelperTest {

    @Before
    fun setUp() {
        PreferenceHelper.initialized(RuntimeEnvironment.getApplication())
        // clearAllType wipes what an earlier test stored, so unset values such as isPartTimeMode
        // read as null here.
        PreferenceHelper.clearAllType()
    }

    @Test
    fun valuesWrittenThroughOneFormAreReadBackThroughTheOthers() {
        PreferenceHelper.setDeviceId("device-1")
        assertEquals("device-1", PreferenceHelper.deviceId)
        assertEquals("device-1", PreferenceHelper.getDeviceId())

        // Login is written through the property and read through isLogin(), then the reverse, so
        // both forms must reach the same stored value.
        PreferenceHelper.isLogin = true
        assertTrue(PreferenceHelper.isLogin())
        PreferenceHelper.setLogin(false)
        assertFalse(PreferenceHelper.isLogin)

        PreferenceHelper.setRegisterTimeStamp("{\"t\":1}")
        assertEquals("{\"t\":1}", PreferenceHelper.getRegisterTimeStamp())
        PreferenceHelper.setParamEMPVersionJson("[emp]")
        assertEquals("[emp]", PreferenceHelper.getParamEMPVersionJson())
        PreferenceHelper.setNewSystemBadgeCount(3)
        assertEquals(3, PreferenceHelper.getNewSystemBadgeCount())
        PreferenceHelper.setSearchSchoolList("[s]")
        assertEquals("[s]", PreferenceHelper.searchSchoolList)

        // Pairs come back as the same pairs; writing null to the company folder clears it, so the
        // property then reads null rather than the earlier 5 to "Banks".
        PreferenceHelper.systemLanguage = "English" to "en"
        assertEquals("English" to "en", PreferenceHelper.getSystemLanguage())
        PreferenceHelper.setLastChosenJobFavoriteFolder(3 to "Design")
        assertEquals(3 to "Design", PreferenceHelper.getLastChosenJobFavoriteFolder())
        PreferenceHelper.lastChosenCompanyFavoriteFolder = 5 to "Banks"
        assertEquals(5 to "Banks", PreferenceHelper.getLastChosenCompanyFavoriteFolder())
        PreferenceHelper.setLastChosenCompanyFavoriteFolder(null)
        assertNull(PreferenceHelper.lastChosenCompanyFavoriteFolder)
        PreferenceHelper.setSignupImportingResume(2 to "r-1")
        assertEquals(2 to "r-1", PreferenceHelper.getSignupImportingResume())

        // Adding "a" and "b", then removing "a", must leave only "b" when the set is read again.
        PreferenceHelper.successfulVoiceResumeGuidSet += "a"
        PreferenceHelper.successfulVoiceResumeGuidSet += "b"
        PreferenceHelper.successfulVoiceResumeGuidSet -= "a"
        assertEquals(setOf("b"), PreferenceHelper.successfulVoiceResumeGuidSet)

        // Record data is kept per RecordDataType: SearchJob's entry reads "[1]", while SearchWork,
        // never written, reads null.
        PreferenceHelper.RecordDataType.setRecordData(PreferenceHelper.RecordDataType.SearchJob, "[1]")
        assertEquals("[1]", PreferenceHelper.RecordDataType.getRecordData(PreferenceHelper.RecordDataType.SearchJob))
        assertNull(PreferenceHelper.RecordDataType.getRecordData(PreferenceHelper.RecordDataType.SearchWork))
    }

    @Test
    fun partTimeModeIsNullUntilChosenAndAfterItIsCleared() {
        // Null means no mode chosen yet. False is a choice that must be told apart from it, and
        // assigning null returns to the unchosen state.
        assertNull(PreferenceHelper.isPartTimeMode)
        PreferenceHelper.isPartTimeMode = false
        assertEquals(false, PreferenceHelper.isPartTimeMode)
        PreferenceHelper.isPartTimeMode = null
        assertNull(PreferenceHelper.isPartTimeMode)
    }
}

package dorvovia.app1111.helper

import java.util.Calendar
import java.util.Date

/**
 * Rules of the personal-data page of a resume.
 */
object ResumePersonalHelper {

    /** Whether someone born on this date has turned 18 today. */
    fun is18OrOlder(birthDate: Date): Boolean {
        val adult = Calendar.getInstance().apply {
            time = birthDate
            add(Calendar.YEAR, 18)
        }
        return !adult.after(Calendar.getInstance())
    }
}

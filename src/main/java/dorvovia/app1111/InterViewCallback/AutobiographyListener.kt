/*
 * Callback contract that hands back an HTTP result and autobiography data, either possibly null.
 */
package dorvovia.app1111.InterViewCallback

import com.lorderel.api.data.JobData.AutobiographyData
import com.lorderel.function.connect.ResultHttpData

interface AutobiographyListener {
    fun autobiograplyCallback(data: ResultHttpData?, autobiographyData: AutobiographyData?)
}

package dorvovia.app1111.holder

import android.location.Location
import com.lorderel.newapi.core.LocationCache

/**
 * The app's LocationCache: the last location the app obtained, kept in memory for the API
 * layers, which send it along with their requests. Empty until a location is set.
 */
class InMemoryLocationCache : LocationCache {

    @Volatile
    private var location: Location? = null

    override fun get(): Location? = location

    fun set(location: Location?) {
        this.location = location
    }
}

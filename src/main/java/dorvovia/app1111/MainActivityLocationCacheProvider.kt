/*
 * Resolves a LocationCache from the Koin scope of the given component, passing its optional
 * qualifier and parameter supplier; as a Function0 it can be handed to lazy or called directly.
 */
package dorvovia.app1111

import android.content.ComponentCallbacks
import com.lorderel.newapi.core.LocationCache
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MainActivityLocationCacheProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : Function0<LocationCache?> {
    override fun invoke(): LocationCache? {
        // The scope is looked up again on every call rather than captured at construction.
        val scope = callbacks.getKoinScope()
        return scope.get<LocationCache>(LocationCache::class, qualifier, function)
    }
}

/*
 * Supplies a V5ApiRepository on demand by looking it up in the Koin scope of the held component
 * callbacks.
 */
package dorvovia.app1111

import android.content.ComponentCallbacks

import com.lorderel.newapi.core.V5ApiRepository

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class V5ApiRepositoryProvider (
    val callbacks: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?
) : () -> V5ApiRepository {
    override fun invoke(): V5ApiRepository {
        // Each call does a new scope lookup using the optional qualifier and parameters.
        return callbacks.getKoinScope().get(qualifier, parameters)
    }
}

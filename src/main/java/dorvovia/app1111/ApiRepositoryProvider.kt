/*
 * Supplies an ApiRepository on demand by looking it up in the Koin scope of the held component
 * callbacks.
 */
package dorvovia.app1111

import android.content.ComponentCallbacks

import com.lorderel.newapi.core.ApiRepository

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ApiRepositoryProvider (
    val callbacks: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?
) : () -> ApiRepository {
    override fun invoke(): ApiRepository {
        // Each call does a new scope lookup using the optional qualifier and parameters.
        return callbacks.getKoinScope().get(qualifier, parameters)
    }
}

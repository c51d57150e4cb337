/*
 * Resolves an ApiRepository from the Koin scope of the given component whenever it is invoked,
 * passing the optional qualifier and parameter supplier straight through to the lookup.
 */
package dorvovia.app1111.view.Login.Register

import android.content.ComponentCallbacks

import com.lorderel.newapi.core.ApiRepository

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ApiRepositoryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : () -> Any? {

    override fun invoke(): Any? {
        return callbacks.getKoinScope().get(ApiRepository::class, qualifier, function)
    }
}

/*
 * Resolves a V5ApiRepository from the given component's Koin scope whenever it is invoked,
 * forwarding the optional qualifier and parameter supplier to that lookup.
 */
package dorvovia.app1111.view.Login.Register

import android.content.ComponentCallbacks

import com.lorderel.newapi.core.V5ApiRepository

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class V5ApiRepositoryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : () -> Any? {

    override fun invoke(): Any? {
        return callbacks.getKoinScope().get(V5ApiRepository::class, qualifier, function)
    }
}

/*
 * Supplies an ApiRepository on demand: invoking an instance resolves one from the Koin scope of
 * the stored component, passing the stored qualifier and parameter definition to the lookup.
 */
package dorvovia.app1111.view.Application

import android.content.ComponentCallbacks

import com.lorderel.newapi.core.ApiRepository

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ApiRepositoryInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ApiRepository {
    override fun invoke(): ApiRepository {
        return callbacks.getKoinScope().get(qualifier = qualifier, parameters = parameters)
    }
}

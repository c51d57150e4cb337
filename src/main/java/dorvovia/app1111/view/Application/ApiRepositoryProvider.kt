/*
 * Resolves an ApiRepository from the given component's Koin scope each time it is invoked, so it
 * can be passed as a no-argument function.
 */
package dorvovia.app1111.view.Application

import android.content.ComponentCallbacks
import com.lorderel.newapi.core.ApiRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ApiRepositoryProvider(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<ApiRepository> {
    override operator fun invoke(): ApiRepository {
        // Koin throws here, when invoked rather than when constructed, if no definition matches
        // the stored qualifier.
        return thisInject.getKoinScope().get(
            clazz = ApiRepository::class,
            qualifier = qualifier, parameters = parameters
        )
    }
}

/*
 * Supplies an ApiRepository on demand by looking it up in the given component's Koin scope with
 * the optional qualifier and parameters.
 */
package dorvovia.app1111.view.newResume

import android.content.ComponentCallbacks
import com.lorderel.newapi.core.ApiRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class ExperienceApiRepositoryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ApiRepository {
    override fun invoke(): ApiRepository {
        // No result is kept, so each call repeats the lookup.
        return callbacks.getKoinScope().get(ApiRepository::class, qualifier, parameters)
    }
}

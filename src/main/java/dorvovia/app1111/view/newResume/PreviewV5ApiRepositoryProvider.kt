/*
 * Looks up a V5ApiRepository in the Koin scope of the supplied component whenever the function is
 * called, using the stored qualifier and parameters.
 */
package dorvovia.app1111.view.newResume

import android.content.ComponentCallbacks
import com.lorderel.newapi.core.V5ApiRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class PreviewV5ApiRepositoryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> V5ApiRepository {
    override fun invoke(): V5ApiRepository {
        // Each call resolves the repository again instead of holding an instance.
        return callbacks.getKoinScope().get(V5ApiRepository::class, qualifier, parameters)
    }
}

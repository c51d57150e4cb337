/*
 * Resolves a MutableSharedFlow of Boolean from the Koin scope of the given component, with an
 * optional qualifier and parameter supplier, in a form that can be handed to lazy or called
 * directly.
 */
package dorvovia.app1111

import android.content.ComponentCallbacks
import kotlinx.coroutines.flow.MutableSharedFlow
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MainActivityMutableSharedFlowProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : Function0<MutableSharedFlow<Boolean>?> {
    override fun invoke(): MutableSharedFlow<Boolean>? {
        val scope = callbacks.getKoinScope()
        // The key is the raw MutableSharedFlow class, so the Boolean type argument plays no part
        // in the lookup; only the qualifier can separate flows of different element types.
        return scope.get<MutableSharedFlow<Boolean>>(
            MutableSharedFlow::class,
            qualifier,
            function
        )
    }
}

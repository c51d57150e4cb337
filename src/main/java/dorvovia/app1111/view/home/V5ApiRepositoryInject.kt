/*
 * Looks up a V5ApiRepository in the Koin scope of an Android component whenever this object is
 * called as a no-argument function.
 */
package dorvovia.app1111.view.home

import android.content.ComponentCallbacks

import com.lorderel.newapi.core.V5ApiRepository

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class V5ApiRepositoryInject (
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?,
) : () -> Any? {

    override fun invoke(): V5ApiRepository {
        // Each call repeats the lookup and passes the stored qualifier and parameters through
        // unchanged.
        return callbacks.getKoinScope().get(V5ApiRepository::class,qualifier,function)
    }
}

/*
 * Looks up a V5ApiRepository in the Koin scope of the supplied component on every invoke, passing
 * the optional qualifier and parameters along. As a Function0 it can be given to lazy, which
 * delays the lookup until first access.
 */
package dorvovia.app1111.view.newResume

import android.content.ComponentCallbacks

import com.lorderel.newapi.core.V5ApiRepository

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * 此類別 injector 用來為 [ResumeDetailFragment] 注入 [V5ApiRepository]
 */
class ResumeDetailV5ApiRepositoryInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
): Function0<V5ApiRepository> {
    override fun invoke(): V5ApiRepository =
        callbacks
            .getKoinScope()
            .get(
                V5ApiRepository::class,
                qualifier,
                function
            )
}

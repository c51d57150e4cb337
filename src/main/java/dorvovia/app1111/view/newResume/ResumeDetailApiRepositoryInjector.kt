/*
 * Resolves an ApiRepository from the Koin scope of the given component each time it is invoked,
 * forwarding the optional qualifier and parameters. As a Function0 it can back a lazy delegate, so
 * resolution waits until first access.
 */
package dorvovia.app1111.view.newResume

import android.content.ComponentCallbacks

import com.lorderel.newapi.core.ApiRepository

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * 此類別 injector 用來為 [ResumeDetailFragment] 注入 [ApiRepository]
 */
class ResumeDetailApiRepositoryInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
): Function0<ApiRepository> {
    override fun invoke(): ApiRepository =
        callbacks
            .getKoinScope()
            .get(
                ApiRepository::class,
                qualifier,
                function
            )
}

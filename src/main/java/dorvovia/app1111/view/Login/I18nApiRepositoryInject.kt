/*
 * Looks up an I18nApiRepository in the given component's Koin scope each time it is invoked.
 */
package dorvovia.app1111.view.Login

import android.content.ComponentCallbacks

import com.lorderel.newapi.core.I18nApiRepository

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class I18nApiRepositoryInject(
		private val callbacks: ComponentCallbacks,
		private val qualifier: Qualifier?,
		private val function: (() -> ParametersHolder)?
) :
		Function0<I18nApiRepository> {
	/**
	 * The qualifier and parameter supplier are passed through as given, and either may be null.
	 */
	override fun invoke() = callbacks.getKoinScope().get<I18nApiRepository>(qualifier, function)
}

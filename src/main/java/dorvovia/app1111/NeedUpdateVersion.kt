package dorvovia.app1111

import dorvovia.app1111.Data.OptionsVersionTypeData

/**
 * Issues one update-version call per listed type through the helper's coroutineAsync, then invokes
 * completed.
 */
internal suspend fun needUpdateVersion(
    versionList: List<OptionsVersionTypeData>,
    context: LogoActivity,
    completed: () -> Unit
) = with(context) {
    versionList.forEach { data ->
        helper.coroutineAsync {
            callApiUpdateVersion(
                data.type
            )
        }
    }
    completed()
}

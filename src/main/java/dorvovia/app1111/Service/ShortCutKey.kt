package dorvovia.app1111.Service

/**
 * The links of the app's shortcuts, home-screen widgets and pushes. LogoActivity opens them and
 * DeepLinkHelper routes them to their screen; ALL also keys the master switch of notifications.
 */
object ShortCutKey {
    const val ALL = "app1111://shortcut/all"
    const val STAR_PUSH = "app1111://shortcut/star_push"
    const val FIND_WORKING = "app1111://shortcut/find_working"
    const val REPLENISHMENT = "app1111://shortcut/replenishment"
    const val FAST_PUSH = "app1111://shortcut/fast_push"
}

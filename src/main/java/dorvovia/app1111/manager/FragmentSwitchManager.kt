/*
 * Wraps FragmentManager navigation for a FragmentActivity. Each navigation call checks the
 * activity, returns silently once state is saved, hides the keyboard, builds one transaction and
 * records any thrown error to Crashlytics instead of propagating it. Pages are tagged by class
 * name through getTag, and forward calls reuse that tag as the back-stack entry name that gotoBack
 * searches for. clearBackstack and initPage pop the whole stack synchronously and install the root
 * with commitNow, while forward and replace calls commit asynchronously. getCurrentFragment
 * prefers the primary navigation fragment, which every transaction here sets.
 */
package dorvovia.app1111.manager

import android.util.Log
import android.view.View
import androidx.annotation.AnimRes
import androidx.annotation.IdRes
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils
import kotlin.reflect.KClass

/**
 * Fragment 切換輔助工具
 *
 * - 導覽操作以 try/catch 包裝，排除崩潰並回報 Crashlytics。
 */
object FragmentSwitchManager {

    private const val TAG = "FragmentSwitchManager"

    /**
     * 清空返回堆疊，並可選擇用新的 rootFragment 直接替換現有 root（或在同類 fragment 不強制時保留既有 root）。
     *
     * @param rootFragment 新的 root fragment（會作為 primary navigation）
     * @param containerId  容器 id（預設 R.id.container）
     * @param forceReplace 若 true，即使現有 root 與新 root 同類也強制替換
     * @param activity     Activity 實例（會取 supportFragmentManager）
     */
    @JvmStatic
    @JvmOverloads
    @MainThread
    fun clearBackstack(
        activity: FragmentActivity?,
        rootFragment: Fragment? = null,
        @IdRes containerId: Int = R.id.container,
        forceReplace: Boolean = false
    ) {
        // checkNotNull throws IllegalStateException, which the catch below records, so a null
        // activity ends the call with nothing changed.
        try {
            checkNotNull(activity) { "Activity 為 Null" }

            val fm = activity.supportFragmentManager
            // Committing after the state is saved would throw, so the request is dropped here
            // without being reported.
            if (fm.isStateSaved) {
                return
            }

            Utils.hideKeyboard(activity)

            // 1) pop 掉現有 back stack（立即）
            if (fm.backStackEntryCount > 0) {
                // A null name with the inclusive flag removes every entry synchronously, so the
                // lookup below already sees the post-pop fragments.
                fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }

            // 2) 若需替換/確保 root： forceReplace 或 不同類才替換
            if (rootFragment != null) {
                // A container view missing from the hierarchy would make the replace fail, so the
                // call stops early and the exception is recorded.
                checkNotNull(activity.findViewById<View>(containerId)) {
                    "找不到容器（id=$containerId），無法替換 root"
                }

                // Because the primary fragment is checked first, the kept instance may differ from
                // the one passed in. Example: the root is a HomeFragment and a new HomeFragment is
                // passed with forceReplace false; the classes match, so the existing instance
                // stays and the passed one is never attached.
                val currentRootOrAny = getCurrentFragment(activity, containerId)
                val shouldReplace = forceReplace ||
                        currentRootOrAny == null ||
                        currentRootOrAny::class.java != rootFragment::class.java

                if (shouldReplace) {
                    // commitNow applies immediately and adds no back-stack entry, so the new root
                    // sits at the bottom of an empty stack.
                    fm.beginTransaction()
                        .replace(containerId, rootFragment, getTag(rootFragment))
                        .setPrimaryNavigationFragment(rootFragment)
                        .commitNow()
                    Log.d(TAG, "clearBackstack -> replace root with ${rootFragment::class.java.simpleName} (force=$forceReplace)")
                } else {
                    // 保留既有 root，但確保 primary navigation
                    if (fm.primaryNavigationFragment != currentRootOrAny) {
                        fm.beginTransaction()
                            .setPrimaryNavigationFragment(currentRootOrAny)
                            .commitNow()
                        Log.d(TAG, "clearBackstack -> keep existing root: ${currentRootOrAny?.javaClass?.simpleName}")
                    }
                }
            }
        } catch (e: Throwable) {
            // Catching Throwable also swallows Errors; callers get no signal that navigation
            // failed.
            Firebase.crashlytics.recordException(e)
        }
    }

    /**
     * 返回到指定 tag（或上一頁）。
     * @param tag           目標 tag；若為 null 則返回上一頁。
     * @param isIncludeSelf 是否包含自己（true 會把自己一併 pop 掉）。
     * @param activity      Activity 實例（會取 supportFragmentManager）
     */
    @JvmStatic
    @JvmOverloads
    @MainThread
    fun gotoBack(activity: FragmentActivity?, tag: String? = null, isIncludeSelf: Boolean = false) {
        try {
            checkNotNull(activity) { "Activity 為 Null" }

            val fm = activity.supportFragmentManager
            if (fm.isStateSaved) {
                return
            }

            Utils.hideKeyboard(activity)

            // 沒有可 pop 的就直接返回
            if (fm.backStackEntryCount <= 0) return

            // A blank tag is treated like null and falls through to a single pop.
            if (!tag.isNullOrBlank()) {
                // 檢查 tag 是否存在於返回堆疊
                val exists = (0 until fm.backStackEntryCount).any { idx ->
                    fm.getBackStackEntryAt(idx).name == tag
                }
                check(exists) { "找不到指定 tag: $tag，無法執行 popBackStack" }

                // pop 到指定 tag
                val topName = fm.getBackStackEntryAt(fm.backStackEntryCount - 1).name
                // Popping non-inclusively to the top entry is a no-op, so it is treated as an
                // error. Example with stack [A, B, C]: tag C, false fails; tag B, false leaves B
                // on top; tag B, true pops B and C, leaving A.
                check(isIncludeSelf || (tag != topName)) {
                    "tag $tag 已在頂部且 isIncludeSelf = false，無法 pop"
                }

                Log.d(TAG, "popBackStack to [$tag], includeSelf = $isIncludeSelf")
                // popBackStack is asynchronous; the stack changes after the current main-thread
                // work finishes.
                fm.popBackStack(tag, if (isIncludeSelf) FragmentManager.POP_BACK_STACK_INCLUSIVE else 0)
            } else {
                // 沒指定 tag：退回上一頁（非阻塞）
                fm.popBackStack()
            }
        } catch (e: Throwable) {
            Firebase.crashlytics.recordException(e)
        }
    }

    /**
     * 前往下一頁
     * @param isAdd       true：add fragment；false：replace fragment（預設 false）
     * @param transitionView 共享元素轉場使用的 View。
     * @param containerId 容器 id（預設 R.id.container）
     * @param activity    Activity 實例（會取 supportFragmentManager）
     */
    @JvmStatic
    @JvmOverloads
    @MainThread
    fun gotoNextPage(
        activity: FragmentActivity?,
        fragment: Fragment,
        isAdd: Boolean = false,
        transitionView: View? = null,
        tag: String = getTag(fragment),
        @IdRes containerId: Int = R.id.container,
        @AnimRes enterAnim: Int = R.anim.slide_in_right,
        @AnimRes exitAnim: Int = R.anim.slide_out_left,
        @AnimRes popEnterAnim: Int = R.anim.slide_in_left,
        @AnimRes popExitAnim: Int = R.anim.slide_out_right
    ) {
        try {
            checkNotNull(activity) { "Activity 為 Null" }

            val fm = activity.supportFragmentManager
            if (fm.isStateSaved) {
                return
            }

            Utils.hideKeyboard(activity)

            // Reordering lets the manager merge the operations of this transaction and run
            // enter/exit transitions together.
            val tx = fm.beginTransaction()
                .setReorderingAllowed(true)

            // Shared-element transitions and custom animations are mutually exclusive here: a
            // non-blank transitionName selects the shared element, otherwise the four slide
            // animations apply.
            val sharedElementTransitionName = transitionView?.transitionName
            val canDoSharedElement = (transitionView != null) && !sharedElementTransitionName.isNullOrBlank()

            if (canDoSharedElement) {
                // 注意：即使使用 SharedElement，仍需確保目標 Fragment 有對應的 transitionName 與轉場設定
                tx.addSharedElement(transitionView!!, sharedElementTransitionName!!)
            } else {
                tx.setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim)
            }

            // add keeps the previous fragment in the container beneath the new one; replace
            // removes every fragment currently in that container.
            if (isAdd) {
                tx.add(containerId, fragment, tag)
            } else {
                tx.replace(containerId, fragment, tag)
            }

            // Naming the entry with the tag is what lets gotoBack(tag) find it later. Because
            // commit is asynchronous, getCurrentFragment called right after still returns the
            // previous page.
            tx.setPrimaryNavigationFragment(fragment)
                .addToBackStack(tag)
                .commit()
        } catch (e: Throwable) {
            Firebase.crashlytics.recordException(e)
        }
    }

    /**
     * 隱藏目前 Fragment（或其 parentFragment），並將下一頁加入返回堆疊。
     * @param activity    Activity 實例
     */
    @JvmStatic
    @JvmOverloads
    @MainThread
    fun hideAndGoToNextPage(
        activity: FragmentActivity?,
        currentFragment: Fragment,
        nextFragment: Fragment,
        tag: String = getTag(nextFragment),
        @IdRes containerId: Int = R.id.container,
        @AnimRes enterAnim: Int = R.anim.slide_in_right,
        @AnimRes exitAnim: Int = R.anim.slide_out_left,
        @AnimRes popEnterAnim: Int = R.anim.slide_in_left,
        @AnimRes popExitAnim: Int = R.anim.slide_out_right
    ) {
        try {
            checkNotNull(activity) { "Activity 為 Null" }

            val fm = activity.supportFragmentManager
            if (fm.isStateSaved) {
                return
            }

            Utils.hideKeyboard(activity)

            // A child fragment is not in the activity container, so its parent is hidden instead.
            // Hiding keeps its view and state, and popping the entry shows it again.
            val target = currentFragment.parentFragment ?: currentFragment

            // Hide and add share one back-stack entry, so a single pop removes nextFragment and
            // reshows target together.
            fm.beginTransaction()
                .setReorderingAllowed(true)
                .setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim)
                .hide(target)
                .add(containerId, nextFragment, tag)
                .setPrimaryNavigationFragment(nextFragment)
                .addToBackStack(tag)
                .commit()
        } catch (e: Throwable) {
            Firebase.crashlytics.recordException(e)
        }
    }

    /**
     * 初始化（或重置）頁面：清空 back stack，並以 replace 放入起始頁。
     * @param activity    Activity 實例
     */
    @JvmStatic
    @JvmOverloads
    @MainThread
    fun initPage(
        activity: FragmentActivity?,
        fragment: Fragment,
        tag: String = getTag(fragment),
        @IdRes containerId: Int = R.id.container
    ) {
        try {
            checkNotNull(activity) { "Activity 為 Null" }

            val fm = activity.supportFragmentManager
            if (fm.isStateSaved) {
                return
            }

            Utils.hideKeyboard(activity)

            // 1) 立即 pop 掉所有 back stack
            if (fm.backStackEntryCount > 0) {
                // Same synchronous full pop as clearBackstack, but the starting page is then
                // replaced unconditionally, even when an instance of the same class is already
                // shown.
                fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }

            // 2) 以 replace 放入起始頁
            fm.beginTransaction()
                .setReorderingAllowed(true)
                .replace(containerId, fragment, tag)
                .setPrimaryNavigationFragment(fragment)
                .commitNow()
        } catch (e: Throwable) {
            Firebase.crashlytics.recordException(e)
        }
    }

    /**
     * 替換頁面（Replace，無 back stack 紀錄）
     * @param containerId 容器 id（預設 R.id.container）
     * @param activity    Activity 實例
     */
    @JvmStatic
    @MainThread
    fun replacePage(
        activity: FragmentActivity?,
        fragment: Fragment,
        @IdRes containerId: Int = R.id.container
    ) {
        // Same null, saved-state and keyboard steps as the other navigation calls, with errors
        // recorded rather than thrown.
        try {
            checkNotNull(activity) { "Activity 為 Null" }

            val fm = activity.supportFragmentManager
            if (fm.isStateSaved) {
                return
            }

            Utils.hideKeyboard(activity)

            // No tag and no back-stack entry: back cannot return to the replaced page, and entries
            // already on the stack stay in place.
            fm.beginTransaction()
                .setReorderingAllowed(true)
                .replace(containerId, fragment)
                .setPrimaryNavigationFragment(fragment)
                .commit()
        } catch (e: Throwable) {
            Firebase.crashlytics.recordException(e)
        }
    }

    /**
     * 取得目前可視/主導的 fragment：
     * - 優先回傳 primaryNavigationFragment
     * - 否則回傳容器 id 上的 fragment
     * - 都沒有回傳 null
     * @param activity     Activity 實例
     */
    @MainThread
    fun getCurrentFragment(
        activity: FragmentActivity?,
        @IdRes containerId: Int = R.id.container
    ): Fragment? {
        // Unlike the navigation calls, this skips the saved-state check, so it can be read at any
        // time; a null activity yields null after recording.
        return try {
            checkNotNull(activity) { "Activity 為 Null" }
            val fm = activity.supportFragmentManager
            // A fragment found only through findFragmentById is the most recently added one in
            // that container.
            fm.primaryNavigationFragment ?: fm.findFragmentById(containerId)
        } catch (e: Throwable) {
            Firebase.crashlytics.recordException(e)
            null
        }
    }

    // ======================
    // Helpers for fragment tag
    // ======================

    /** 取得目標 fragment 的 Tag（預設以類別名當 tag） */
    fun getTag(fragment: Fragment): String = fragment.javaClass.name
    /**
     * qualifiedName is null for local or anonymous classes, giving an empty tag; for nested
     * classes it uses dots where Class.name uses $, so it may not equal the tag from the other two
     * overloads.
     */
    fun getTag(clazz: KClass<out Fragment>): String = clazz.qualifiedName ?: ""
    /**
     * Matches getTag(fragment) for an instance of the same class.
     */
    fun getTag(clazz: Class<out Fragment>): String = clazz.name
}

/** The screen-opening of FragmentSwitchManager in the form an activity calls it. */
fun FragmentActivity.gotoNextPage(fragment: Fragment, isAdd: Boolean = false) =
    FragmentSwitchManager.gotoNextPage(this, fragment, isAdd)

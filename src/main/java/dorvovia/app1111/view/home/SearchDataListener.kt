/*
 * Resumes the given continuation with whatever ConnectListener delivers, null included, so a
 * suspended caller gets the result.
 */
package dorvovia.app1111.view.home

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

import kotlin.coroutines.Continuation

/**
 * 實現 ConnectListener 接口以處理回調
 */
class SearchDataListener(
    continuation: Continuation<ResultHttpData?>
) : ConnectListener {
    /**
     * A continuation resumes only once, so one instance serves one onResult call.
     */
    private val continuation = continuation

    /**
     * 當異步操作返回結果時被調用
     * @param data 結果數據
     */
    override fun onResult(data: ResultHttpData?) {
        // 恢復協程並將結果傳遞，標示此操作成功結束
        continuation.resumeWith(Result.success(data))
    }
}

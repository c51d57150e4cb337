package dorvovia.app1111.view.home

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

import kotlin.coroutines.Continuation

/**
 * 實現 ConnectListener 介面的監聽器，用於處理搜索結果的回調。
 *
 * 此類是一個實現 `ConnectListener` 介面的類，它接收來自某個數據源的搜索結果，並將結果傳遞給協程。
 *
 * @property continuation 用於恢復協程並返回結果的協程續延。
 */
class SearchMoreDataListener(
    continuation: Continuation<ResultHttpData?>
) : ConnectListener {
    private val continuation = continuation

    /**
     * 當搜索結果返回時被調用
     * @param data 搜索的結果數據，類型為 `ResultHttpData`。
     */
    override fun onResult(data: ResultHttpData?) {
        // 恢復協程並將結果傳遞，並標示這次操作成功完成
        continuation.resumeWith(Result.success(data))
    }
}

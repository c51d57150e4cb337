package dorvovia.app1111.view.home

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

import kotlin.coroutines.Continuation

/**
 * 實現 ConnectListener 接口的類，用於處理tab數據的結果回調。
 * 當異步操作完成後，結果會被傳遞給這個類並通過協程的 continuation 恢復。
 *
 * @param continuation 協程的續延對象，用於恢復協程並傳遞結果。
 */
class TabDataListener(
    continuation: Continuation<ResultHttpData?>
) : ConnectListener {
    private val continuation = continuation

    /**
     * 當tab數據結果返回時被調用。
     * @param data 結果數據，可能為空 (null)。
     */
    override fun onResult(data: ResultHttpData?) {
        // 恢復協程並將結果傳遞回協程，標示操作成功完成
        continuation.resumeWith(Result.success(data))
    }
}

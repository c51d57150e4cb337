/*
 * Provides a single shared debug helper that shows a popup menu of test actions for the AI
 * assistant chat. Each menu pick either flips the reply type in FunSwitchDataHolder, clears the
 * message record, sends a random user message through the caller's callback, or fakes assistant
 * replies. Fake replies go through simulateAIAssistantSendMessage, which splits the text into
 * growing prefixes and posts them to the main thread 300 ms apart; each prefix reaches
 * AIAssistantDataHolder through addAIAssistantTestMessage. The helper keeps mainHandler and
 * popupMenu as shared state, and release() tears both down, so the host should call it when its
 * screen goes away.
 */
package dorvovia.app1111.helper

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.lorderel.newapi.core.aiAssistant.AIAssistantWebSocketFactory
import com.lorderel.newapi.model.aiAssistant.AIAssistantReceiveMessageModel
import dorvovia.app1111.holder.AIAssistantDataHolder
import dorvovia.app1111.holder.FunSwitchDataHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * AI 小精靈 測試用工具
 * 自動模擬產生 AI 小精靈訊息、清空訊息記錄、切換格式顯示等
 */
class AIAssistantDebugToolsHelper private constructor() {

    /**
     * Both holders are resolved on first use, not when the singleton is built.
     */
    private val dataHolder by lazy { AIAssistantDataHolder.INSTANCE }
    private val funSwitchDataHolder by lazy { FunSwitchDataHolder.INSTANCE }

    /**
     * A new Handler is created for each simulation; this stays null until the first simulation and
     * again after release().
     */
    private var mainHandler: Handler? = null

    /**
     * Holds only the most recent popup built by showPopup, so release() can dismiss it and drop
     * its click listener along with the captured callbacks.
     */
    private var popupMenu: PopupMenu? = null

    // 選單項目：itemId（同時作為排序）與標題
    private val debugToolsList = listOf(
        0 to "切換回覆模式",
        1 to "清空聊天訊息紀錄",
        2 to "傳送隨機訊息",
        3 to "模擬AI小精靈訊息(短文)",
        4 to "模擬AI小精靈訊息(長文)",
        5 to "模擬AI小精靈訊息(短文+連結)",
        6 to "模擬AI小精靈訊息(長文+連結)",
        7 to "模擬AI小精靈Markdown",
        8 to "模擬AI小精靈職缺卡片一個",
        9 to "模擬AI小精靈職缺卡片多個",
        10 to "模擬AI小精靈職缺卡片格式錯誤",
        11 to "模擬AI小精靈Markdown + 職缺卡片一個",
        12 to "模擬AI小精靈Markdown + 職缺卡片多個",
        13 to "模擬AI小精靈Markdown + 職缺卡片格式錯誤",
        14 to "模擬AI小精靈Markdown的圖片",
        15 to "模擬AI小精靈Markdown+單連結",
        16 to "模擬AI小精靈Markdown+多連結",
        17 to "模擬未讀訊息(3則)，3秒後產生"
    )

    /**
     * 隨機送出的測試訊息
     */
    private val mySendMessages = listOf("你好", "哈哈", "給我示範求職網公司資訊", "測試訊息", "介紹你自己")

    /**
     * Items 3 and 5 use the short text; items 4 and 6 use the long one.
     */
    private val shortAIAssistantMessage = "歡迎你加入示範求職網"
    private val longAIAssistantMessage = "歡迎你加入示範求職網，現在只要填寫履歷，我們可以立即推薦你最適合的工作！"
    /**
     * Items 5 and 15 append only the first URL; items 6 and 16 append all five, separated by blank
     * lines.
     */
    private val urls = listOf(
        "https://www.jobbank.example/",
        "https://www.training.example/",
        "https://www.careers.example/",
        "https://shift.jobbank.example/",
        "https://www.talent-partner.example/Pages/index.aspx"
    )

    /**
     * trimIndent strips the common leading indentation so headings and lists start at column zero.
     * Inside this raw string, ${'$'} is the way to write a literal dollar sign, because raw
     * strings take no backslash escapes. The text is sent alone by item 7 and used as the prefix
     * for items 11 to 13, 15 and 16.
     */
    private val markdownMessage = """
        ### 📌 Markdown 測試訊息
        ## 1️⃣ 標題測試

        # H1 標題
        ## H2 標題
        ### H3 標題
        #### H4 標題
        ##### H5 標題
        ###### H6 標題

        ---

        ## 2️⃣ 文字樣式

        - 斜體：`*斜體*` 或是 `_斜體_` → 
            - *我是斜體字*
        - 粗體：`**粗體**` 或是 `__粗體__` → 
            - **我是粗體字**
        - 粗斜體：`***粗斜體***` 或是 `___粗斜體___` → 
            - ***我是粗斜體字***
        - 刪除線：`~~刪除線~~` → 
            - ~~我是刪除線~~
        - 文字連結：[測試用](https://example.com "測試用 Domain")

        ***

        ## 3️⃣ 清單測試
        ### 🔹 無序清單

        - 第一項
        - 第二項
          - 子項目 1
          - 子項目 2
        - 第三項

        ### 🔢 有序清單

        1. 第一項
        2. 第二項
           1. 子項目 1
           2. 子項目 2
        3. 第三項

        ### 🔢 混合清單

        1. **弱電網路管線及設備架設**
            - 公司：範例甲商行
            - 地點：新北市汐止區
            - 薪資：月薪 40,000 元
            - [查看詳情](https://www.jobbank.example/job/130350973?agent=dsd_chatbot)

        2. **網路及電信架設、弱電工程師**
            - 公司：範例乙商行
            - 地點：雲林縣四湖鄉
            - 薪資：月薪 28,590 - 40,000 元
            - [查看詳情](https://www.jobbank.example/job/98619189?agent=dsd_chatbot)

        3. **光纖、網路、電信、電源、監視系統架設及維護**
            - 公司：範例丙商行
            - 地點：高雄市鳥松區
            - 薪資：月薪 34,000 - 40,000 元
            - [查看詳情](https://www.jobbank.example/job/103824064?agent=dsd_chatbot)

        ---

        ## 4️⃣ 程式碼測試

        這是一個 `行內程式碼`

        ```javascript
        console.log("Hello, world!");
        ```

        ___

        ## 5️⃣ 表格測試

        | 編號 | 名稱   | 數量   |
        |------|--------|------|
        | 1    | Apple  | 10   |
        | 2    | Banana | 5    |
        | 3    | Orange | 8    |

        ---

        ## 6️⃣ 引用 & 區塊

        > **這是一個引用區塊**  
        > 可以用來強調某些內容。
        > 
        > > 這是巢狀引用 (第二層)

        ---

        ## 7️⃣ 任務清單

        - [x] 已完成的任務
        - [ ] 尚未完成的任務
          - [x] 子任務 1
          - [ ] 子任務 2

        <hr>

        ## 8️⃣ HTML 測試

        這是標題測試：
        <h1>HTML H1</h1>
        <h2>HTML H2</h2>
        <h3>HTML H3</h3>
        <h4>HTML H4</h4>
        <h5>HTML H5</h5>
        <h6>HTML H6</h6>
        <br>
        這是粗體測試：<br>
        <ul>
            <li>這是 `b` <b>粗體</b></li>
            <li>這是 `strong` <strong>粗體</strong></li>
        </ul>
        <br>
        這是斜體測試：<br>
        <ul>
            <li>這是 `i` <i>斜體</i></li>
            <li>這是 `cite` <cite>斜體</cite></li>
            <li>這是 `em` <em>斜體</em></li>
            <li>這是 `dfn` <dfn>斜體</dfn></li>
        </ul>
        <br>
        這是底線測試：<br>
        <ul>
            <li>這是 `u` <u>底線</u></li>
            <li>這是 `ins` <ins>底線</ins></li>
        </ul>
        <br>
        這是刪除線測試：<br>
        <ul>
            <li>這是 `s` <s>刪除線</s></li>
            <li>這是 `del` <del>刪除線</del></li>
        </ul>
        <br>
        這是文本測試：<br>
        <ul>
            <li>這裡應該要是 <span style="color:red;">紅色(red)</span> 文字 (若行內樣式被支援 span)</li>
            <li>這裡應該要是 <span style="color:#FFA500">橘色(#FFA500)</span> 文字 (若行內樣式被支援 span)</li>
            <li>這裡應該要是 <font color="red">紅色(red)</font> 文字 (若行內樣式被支援 font)</li>
            <li>這裡應該要是 <font color="#FFA500">橘色(#FFA500)</font> 文字 (若行內樣式被支援 font)</li>
            <li><a href="https://example.com">這是超連結</a></li>
            <li>H<sub>2</sub>O 是水的化學式</li>
            <li>E = mc<sup>2</sup> 是愛因斯坦的公式</li>
        </ul>

        <blockquote>
            這是引用內容
            <blockquote>
                這是巢狀引用 (第二層)
            </blockquote>
        </blockquote>

        <br>
        這是無序列表測試：<br>
        <ul>
            <li>第一層項目 1
                <ul>
                    <li>第二層項目 1.1</li>
                    <li>第二層項目 1.2
                        <ul>
                            <li>第三層項目 1.2.1</li>
                            <li>第三層項目 1.2.2</li>
                        </ul>
                    </li>
                </ul>
            </li>
            <li>第一層項目 2</li>
        </ul>
        <br>
        這是有序列表測試：<br>
        <ol>
            <li>第一層項目 1
                <ol>
                    <li>第二層項目 1.1</li>
                    <li>第二層項目 1.2
                        <ol>
                            <li>第三層項目 1.2.1</li>
                            <li>第三層項目 1.2.2</li>
                        </ol>
                    </li>
                </ol>
            </li>
            <li>第一層項目 2</li>
        </ol>
        <br>
        這是表格測試：
        <table>
            <thead>
                <tr>
                    <th>產品</th>
                    <th>數量</th>
                    <th>價格</th>
                </tr>
            </thead>
            <tbody>
                <tr>
                    <td>蘋果</td>
                    <td>3</td>
                    <td>${'$'}30</td>
                </tr>
                <tr>
                    <td>香蕉</td>
                    <td>2</td>
                    <td>${'$'}20</td>
                </tr>
                <tr>
                    <td>橘子</td>
                    <td>5</td>
                    <td>${'$'}25</td>
                </tr>
            </tbody>
        </table>

        <hr>

        ## 9️⃣ 摘要收合測試（目前不支援）

        <details>
            <summary>點擊展開</summary>
            這是詳細內容
        </details>

        <details>
            <summary>點擊展開</summary>
            純文字段落
            <p>另一個段落</p>
        </details>

        <details>
            <summary>點擊展開</summary>
            這是詳細內容
            <ul>
                <li>支援項目 A</li>
                <li>支援項目 B</li>
            </ul>
        </details>

        <details open>
            <summary>常見問題</summary>
            <p>以下是我們收到的一些常見問題：</p>
            <details>
                <summary>1. 如何使用 MarkdownView？</summary>
                <p>只要將 markdown 文字設定到 MarkdownView 即可自動解析與顯示。</p>
            </details>
            <details>
                <summary>2. 支援哪些功能？</summary>
                <ul>
                    <li>Markdown 標準語法</li>
                    <li>HTML 表格</li>
                    <li>超連結點擊</li>
                    <li>可收合內容（details）</li>
                </ul>
            </details>
            <p>如果有其他問題，歡迎聯絡我們。</p>
        </details>
    """.trimIndent()

    /**
     * Sent unchanged by item 14, to exercise a plain markdown image and an HTML img tag with
     * explicit width and height.
     */
    private val markdownImage = """
        ### 📌 Markdown 測試訊息
        基本圖片
        ![示例圖片](https://fastly.picsum.photos/id/0/5000/3333.jpg?hmac=_j6ghY5fCfSD6tvtcV74zXivkJSPIfR9B8w34XeQmvU "標題：基本圖片")

        設定圖片尺寸
        <img src="https://fastly.picsum.photos/id/1/5000/3333.jpg?hmac=Asv2DU3rA_5D1xSe22xZK47WEAN0wjWeFOhzd13ujW4" alt="寬300px, 高100px" width="300" height="100">
    """.trimIndent()

    /**
     * Holds a JSON array with one job between (job_list) and (/job_list) markers. Item 8 sends it
     * as is, item 11 appends it after the markdown text, and item 10 sends a broken copy.
     */
    private val markdownJobCardOne =
        """
        (job_list)
        [
            {
              "jobId": "113113367",
              "url": "https://www.jobbank.example/job/113113367?agent=dsd_chatbot",
              "organName": "範例丁商行",
              "jobName": "營運企劃部主管_醫療器材大廠 (3008205)",
              "salary": "面議（經常性薪資達4萬元或以上）",
              "city1": "新北市",
              "city2": "土城區"
            }
        ]
        (/job_list)
         """.trimIndent()
    /**
     * Holds the same marker format with five jobs. Items 9 and 12 send it intact; item 13 sends a
     * copy with its ASCII closing bracket removed.
     */
    private val markdownJobCard =
        """
        (job_list)
        [
            {
              "jobId": "113113367",
              "url": "https://www.jobbank.example/job/113113367?agent=dsd_chatbot",
              "organName": "範例丁商行",
              "jobName": "營運企劃部主管_醫療器材大廠 (3008205)",
              "salary": "面議（經常性薪資達4萬元或以上）",
              "city1": "新北市",
              "city2": "土城區"
            },
            {
              "jobId": "131954705",
              "url": "https://www.jobbank.example/job/131954705?agent=dsd_chatbot",
              "organName": "範例戊商行",
              "jobName": "活動專案執行",
              "salary": "月薪 35,000 以上",
              "city1": "台北市",
              "city2": "中山區"
            },
            {
              "jobId": "113102958",
              "url": "https://www.jobbank.example/job/113102958?agent=dsd_chatbot",
              "organName": "範例己商行",
              "jobName": "中班櫃檯接待專員【駁二/六合館】(歡迎僑生/可辦工作證)",
              "salary": "月薪 34,000 至 38,000元",
              "city1": "高雄市",
              "city2": "鹽埕區"
            },
            {
              "jobId": "130409835",
              "url": "https://www.jobbank.example/job/130409835?agent=dsd_chatbot",
              "organName": "範例庚商行",
              "jobName": "台北市中山區遼寧街~短期會計部~會計助理~配合年度會計審核~周休六日",
              "salary": "月薪 31,000 元",
              "city1": "台北市",
              "city2": "中山區"
            },
            {
              "jobId": "98561721",
              "url": "https://www.jobbank.example/job/98561721?agent=dsd_chatbot",
              "organName": "範例辛商行",
              "jobName": "土木實驗室工程師",
              "salary": "月薪 33,000 以上",
              "city1": "台中市",
              "city2": "后里區"
            }
        ]
        (/job_list)
         """.trimIndent()

    /**
     * Passing null to removeCallbacksAndMessages drops every pending post, so chunks of a
     * simulation still in flight are never added. Every step is null-safe, so repeated calls do
     * nothing harmful. This does not stop the coroutine started by item 17.
     */
    fun release() {
        mainHandler?.removeCallbacksAndMessages(null)
        mainHandler = null

        popupMenu?.dismiss()
        // Clearing the listener releases the lambdas that captured sendMessage and needGoBack.
        popupMenu?.setOnMenuItemClickListener(null)
        popupMenu = null
    }

    /**
     * Builds a fresh PopupMenu anchored at view on every call. Both callbacks are optional: with
     * sendMessage null, item 2 does nothing but still reports the click as handled, and with
     * needGoBack null, items 0 and 17 skip that step.
     */
    fun showPopup(view: View, sendMessage: ((String) -> Unit)? = null, needGoBack: (() -> Unit)? = null) {
        PopupMenu(view.context, view).apply {
            // itemId and order both take the list number, so the menu shows entries in list order
            // and the click handler can switch on the same number.
            debugToolsList.forEach { (order, title) ->
                menu.add(/* groupId = */ 0, /* itemId = */ order, /* order = */ order, /* title = */ title)
            }

            // The Boolean from handleItemClick is returned to PopupMenu; true marks the click as
            // consumed.
            setOnMenuItemClickListener { item ->
                handleItemClick(item.itemId, sendMessage, needGoBack)
            }

            // Stored before show() so that release() can reach the popup while it is open.
            popupMenu = this
            show()
        }
    }

    /**
     * Dispatches on the numeric itemId. The branches are not in numeric order, but when matches by
     * value, so their order does not matter. Any id outside 0 to 17 returns false.
     */
    private fun handleItemClick(itemId: Int, sendMessage: ((String) -> Unit)?, needGoBack: (() -> Unit)?): Boolean {
        return when (itemId) {
            0 -> {
                // This inner when is used as a value with no else branch, so it compiles only
                // because ReplyType has exactly these two constants; adding a constant would
                // require a new branch here. Each pick flips the mode, for example PLAIN_TEXT
                // becomes MARKDOWN.
                funSwitchDataHolder.updateAIAssistantReplyType(
                    when (funSwitchDataHolder.aiAssistantReplyType) {
                        AIAssistantWebSocketFactory.ReplyType.PLAIN_TEXT -> AIAssistantWebSocketFactory.ReplyType.MARKDOWN
                        AIAssistantWebSocketFactory.ReplyType.MARKDOWN -> AIAssistantWebSocketFactory.ReplyType.PLAIN_TEXT
                    }
                )
                // needGoBack runs after the switch, so the caller leaves the screen only once the
                // new reply type is stored.
                needGoBack?.invoke()
                true
            }
            1 -> {
                dataHolder.clearMessagesRecord()
                true
            }
            2 -> {
                // random() picks uniformly from the five fixed strings.
                sendMessage?.invoke(mySendMessages.random())
                true
            }
            3 -> {
                simulateAIAssistantSendMessage(shortAIAssistantMessage)
                true
            }
            4 -> {
                simulateAIAssistantSendMessage(longAIAssistantMessage)
                true
            }
            5 -> {
                simulateAIAssistantSendMessage("$shortAIAssistantMessage\n\n${urls.first()}")
                true
            }
            6 -> {
                simulateAIAssistantSendMessage("$longAIAssistantMessage\n\n${urls.joinToString("\n\n")}")
                true
            }
            7 -> {
                simulateAIAssistantSendMessage(markdownMessage)
                true
            }
            14 -> {
                simulateAIAssistantSendMessage(markdownImage)
                true
            }
            15 -> {
                simulateAIAssistantSendMessage("$markdownMessage\n\n${urls.first()}")
                true
            }
            16 -> {
                simulateAIAssistantSendMessage("$markdownMessage\n\n${urls.joinToString("\n\n")}")
                true
            }
            8 -> {
                simulateAIAssistantSendMessage(markdownJobCardOne)
                true
            }
            9 -> {
                simulateAIAssistantSendMessage(markdownJobCard)
                true
            }
            10 -> {
                // replace removes every ASCII ']'. In this text that is only the array's closing
                // bracket, so the JSON between the markers is left unterminated for testing
                // malformed card data.
                simulateAIAssistantSendMessage(markdownJobCardOne.replace("]", ""))
                true
            }
            11 -> {
                simulateAIAssistantSendMessage("$markdownMessage\n\n${markdownJobCardOne}")
                true
            }
            12 -> {
                simulateAIAssistantSendMessage("$markdownMessage\n\n${markdownJobCard}")
                true
            }
            13 -> {
                // The fullwidth 】 in one jobName is a different character and survives the
                // replace, so again only the array's closing bracket is lost.
                simulateAIAssistantSendMessage("$markdownMessage\n\n${markdownJobCard.replace("]", "")}")
                true
            }
            17 -> {
                // The caller leaves the screen first. Three seconds later, on a background
                // dispatcher, three messages each marked finished are added. The scope is created
                // here and not kept anywhere, so release() cannot cancel it, and the data holder
                // is called off the main thread.
                needGoBack?.invoke()
                CoroutineScope(Dispatchers.Default).launch {
                    delay(3000)
                    addAIAssistantTestMessage(true, "測試訊息 - 1")
                    addAIAssistantTestMessage(true, "測試訊息 - 2")
                    addAIAssistantTestMessage(true, "測試訊息 - 3")
                }

                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * Builds a list of cumulative prefixes of message and posts them one by one. For the
     * 10-character short text, a first step of 7 gives a 7-character prefix; the next step is
     * capped at the 3 remaining characters, so the second prefix is the full text. The two
     * prefixes post at 0 ms and 300 ms, and only the second is marked finished.
     */
    private fun simulateAIAssistantSendMessage(message: String) {
        val messages = mutableListOf<String>()
        var remaining = message

        var currentText = ""
        // The loop stops once the remainder is blank, so trailing whitespace never appears in a
        // prefix. A blank message yields no prefixes and posts nothing, although any earlier run
        // is still cancelled below.
        while (remaining.isNotBlank()) {
            // Both ends of 5..20 are inclusive. coerceAtMost keeps take and drop within the
            // remaining text on the last step.
            val step = (5..20).random().coerceAtMost(remaining.length)
            currentText += remaining.take(step)
            messages.add(currentText)
            remaining = remaining.drop(step)
        }

        // Cancels any earlier simulation before replacing the handler, so only one run posts at a
        // time and release() clears everything still pending.
        mainHandler?.removeCallbacksAndMessages(null)
        // Binding to the main looper makes every addAIAssistantTestMessage call from this path run
        // on the main thread.
        mainHandler = Handler(Looper.getMainLooper())

        // The delay grows by index, giving 0, 300, 600 ms and so on, so a run of n prefixes
        // finishes after (n - 1) * 300 ms.
        messages.forEachIndexed { index, text ->
            val isFinished = index == messages.lastIndex
            mainHandler?.postDelayed({
                addAIAssistantTestMessage(isFinished, text)
            }, index * 300L) // 300ms delay
        }
    }

    /**
     * Each call hands a new model to the data holder. Its first argument is an empty string and
     * its begin timestamp is the current time. endTimestamp is the current time only for a
     * finished message and 0L otherwise, which is how a partial chunk is told apart from the last
     * one.
     */
    private fun addAIAssistantTestMessage(isFinished: Boolean, message: String) {
        dataHolder.addAssistantNewMessage(
            AIAssistantReceiveMessageModel(
                "",
                message,
                beginTimestamp = System.currentTimeMillis(),
                endTimestamp = if (isFinished) System.currentTimeMillis() else 0L
            )
        )
    }

    /**
     * The default lazy is synchronized, so every caller gets the same instance. Because of that,
     * mainHandler and popupMenu are shared by every screen that uses this helper.
     */
    companion object {
        @JvmStatic
        val INSTANCE: AIAssistantDebugToolsHelper by lazy {
            AIAssistantDebugToolsHelper()
        }
    }
}

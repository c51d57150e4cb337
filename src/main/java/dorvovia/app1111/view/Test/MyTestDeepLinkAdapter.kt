/*
 * Shows a fixed, in-code list of label/URL pairs as plain text rows and hands the URL of a tapped
 * row to whatever was set in onItemClick. onCreateViewHolder builds every row as a bare TextView
 * through DeepLinkViewHolder.create. onBindViewHolder then looks up the pair at the adapter
 * position and passes it, with the current callback, to bind, while getItemCount reports the list
 * size. The list and the callback are the only state. The callback is read at bind time, so it
 * should be set before rows are bound: rows already on screen keep the value they captured,
 * possibly null, until they are bound again.
 */
package dorvovia.app1111.view.Test

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import dorvovia.app1111.R
import dorvovia.app1111.core_lib.extension.getDP

/**
 * The adapter is typed with the base RecyclerView.ViewHolder and has a single view type, so every
 * row takes the same creation and binding path.
 */
class MyTestDeepLinkAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Called with the URL, which is the second element of the tapped pair, not the label. While
     * this is null, taps on rows do nothing. A new value reaches a row only when that row is next
     * bound.
     */
    var onItemClick: ((String) -> Unit)? = null

    /**
     * Row order is list order, so position n shows links[n]. Labels are not unique; the first two
     * entries share one, so rows are told apart only by their URL, and this adapter uses neither
     * value as a key. The list is immutable, so the item count never changes and no notify calls
     * are needed.
     */
    private val links = listOf(
        // 官方
        "主網" to "https://jobsite.example", // 主網
        "主網" to "https://www.jobsite.example",
        "中台灣主網" to "https://www.jobsite-central.example/",
        "南台灣主網" to "https://www.jobsite-south.example/",
        "AI履歷健檢" to "https://event.jobsite.example/event22/aicheck",
        "測評中心" to "https://assessment.jobsite.example/",
        "九大職能星" to "https://assessment.jobsite.example/cstar/index.aspx",
        "學職涯探索" to "https://www.career-explore.example",
        "學職涯探索測驗" to "https://www.career-explore.example/?msgno=253066",
        "薪資公秤" to "https://www.pay-scale.example/",
        "薪資落點" to "https://salary.jobsite.example/",
        "職涯大師" to "https://careermaster.jobsite.example/",
        "履歷健檢" to "https://careermaster.jobsite.example/careermaster/resume/",
        "兼差打工" to "https://parttime.jobsite.example/",
        "高階獵頭" to "https://executive-search.example/Pages/index.aspx",
        "家教網" to "https://tutor.jobsite.example/",
        "外包網" to "https://case.jobsite.example/",
        "求職QA" to "https://www.jobsite.example/QA/Index",
        "企業註冊" to "https://recruit.jobsite.example/dVipRegister.aspx",
        "徵才方案" to "https://recruit.jobsite.example/dPrice.aspx",
        "人才試搜" to "https://recruit.jobsite.example/dTrialsearch.aspx",
        "廣告合作" to "https://www.jobsite.example/JobsiteAD/index.asp",
        "線上客服" to "https://25.cami.yesing.com/tw/service/YOUR_SERVICE_ID",
        "求才QA" to "https://www.jobsite.example/QARecruit/",
        "科技島" to "https://www.tech-island.example/",
        "幸福企業" to "https://happiness.jobsite.example/",
        "OPT歐趴糖" to "https://www.candy-campus.example/",
        "職涯論壇" to "https://www.career-talk.example/index.asp",
        "產經新聞" to "https://www.jobsite.example/news/",
        "進修網" to "https://www.learning-site.example/",
        "面試經驗談" to "https://www.jobsite.example/1000w/fanshome/discuss.asp?cat=fans",
        "網站指引" to "http://www.jobsite.example/webmap.asp",
        "Jobsite簡介" to "http://www.jobsite.example/13SP/summary/index.asp",
        "加入Jobsite" to "https://www.jobsite.example/recruitment",
        "合作提案" to "http://www.jobsite.example/help/alliance.asp",
        "電子報訂閱" to "https://www.jobsite.example/Member/Epaper",
        "隱私權保護" to "https://www.jobsite.example/help/privacy",
        "意見反映" to "https://www.jobsite.example/help/service.asp",
        "Facebook" to "https://www.facebook.com/jobsite/?locale=zh_TW",
        "Instagram" to "https://www.instagram.com/jobsite/",
        "App Store" to "https://apps.apple.com/tw/app/jobsite/idYOUR_APP_STORE_ID",
        "Google Play" to "https://play.google.com/store/apps/details?id=YOUR_APP_ID",
        "全新履歷編輯" to "https://www.jobsite.example/marketing/resume_edit/",
        "多筆應徵" to "https://www.jobsite.example/marketing/muti_apply/",
        "PDF履歷匯入" to "https://www.jobsite.example/marketing/pdf_cv_import/",
        "AI求職小秘書" to "https://www.jobsite.example/marketing/chatbot/",

        // 搜尋
        "搜尋職缺 (無參數)" to "https://www.jobsite.example/search/job?", // 搜尋職缺 (無參數)
        "搜尋職缺" to "https://www.jobsite.example/search/job?col=ab&sort=desc&ks=android&c0=100600,100700&ex=3~5", // 搜尋職缺
        "搜尋公司 (無參數)" to "https://www.jobsite.example/search/corp?", // 搜尋公司 (無參數)
        "搜尋公司" to "https://www.jobsite.example/search/corp?ks=科技業&c0=100700,100600&t0=100100,100200,100300,100400,100500,100600&sf=501*&ca=3001*", // 搜尋公司

        // 職涯 <test job_id = 131955781>
        "職缺頁 (無參數)" to "https://www.jobsite.example/job/", // 職缺頁
        "職缺頁" to "https://www.jobsite.example/job/131955781", // 職缺頁

        // 公司 <test company_id = 1355006>
        "公司頁 (無參數)" to	"https://www.jobsite.example/corp/", // 公司頁
        "公司頁" to "https://www.jobsite.example/corp/1355006", // 公司頁

        // 應徵 記錄
        "履歷列表頁" to "https://www.jobsite.example/Resume/Index", // 履歷列表頁
        "通知中心頁" to "https://www.jobsite.example/CorpNotification/Index", // 通知中心頁
        "職缺收藏頁"	to "https://www.jobsite.example/CollectJob/Index", // 職缺收藏頁
        "自我推薦信" to "https://www.jobsite.example/Resume/CoverLetterIndex", // 自我推薦信
        "面試行事曆" to "https://www.jobsite.example/Interview/Index", // 面試行事曆
        "應徵紀錄" to "https://www.jobsite.example/ApplyRecord/Index", // 應徵紀錄
        "誰看過我" to "https://www.jobsite.example/CompanyHistory/Index", // 誰看過我

        // 配對搜尋
        "配對搜尋結果 (無參數)" to "https://www.jobsite.example/MatchSet/Jobs/", // 配對搜尋結果
        "配對搜尋結果" to "https://www.jobsite.example/MatchSet/Jobs/2b8b0f55-aade-43cd-9615-5b67192ec3d7", // 配對搜尋結果

        // AJBL
        "A01_01 首頁" to "https://www.jobsite.example/?ajbl=A01_01",  // 首頁
        "A01_02 搜尋方式頁" to "https://www.jobsite.example/?ajbl=A01_02", // 搜尋方式頁
        "A01_03 地圖找工作頁" to "https://www.jobsite.example/?ajbl=A01_03", // 地圖找工作頁
        "A01_04 我的配對頁" to "https://www.jobsite.example/?ajbl=A01_04", // 我的配對頁
        "A01_05_P00 即時通頁" to "https://www.jobsite.example/?ajbl=A01_05_P00", // 即時通頁
        "A01_05_P01 企業通知頁" to "https://www.jobsite.example/?ajbl=A01_05_P01", // 企業通知頁
        "A01_05_P02 誰看過我頁" to "https://www.jobsite.example/?ajbl=A01_05_P02", // 誰看過我頁
        "A01_05_P03 工作通知頁" to "https://www.jobsite.example/?ajbl=A01_05_P03", // 工作通知頁
        "A01_06 我的履歷頁" to "https://www.jobsite.example/?ajbl=A01_06", // 我的履歷頁
        "A01_06_P01-addpress 我的履歷頁" to "https://www.jobsite.example/?ajbl=A01_06_P01-addpress", // 我的履歷頁
        "A01_07_P00 職缺收藏頁" to "https://www.jobsite.example/?ajbl=A01_07_P00", // 職缺收藏頁
        "A01_07_P01 公司收藏頁" to "https://www.jobsite.example/?ajbl=A01_07_P01", // 公司收藏頁
        "A01_08 企業瀏覽頁（誰看過我）" to "https://www.jobsite.example/?ajbl=A01_08", // 企業瀏覽頁（誰看過我）
        "A01_09 即時活動頁（即時活動）" to "https://www.jobsite.example/?ajbl=A01_09", // 即時活動頁（即時活動）
        "A01_10 職場資訊頁" to "https://www.jobsite.example/?ajbl=A01_10", // 職場資訊頁
        "A01_11 意見反應頁" to "https://www.jobsite.example/?ajbl=A01_11", // 意見反應頁
        "A01_12_P00 我的設定頁（通知設定）" to "https://www.jobsite.example/?ajbl=A01_12_P00", // 我的設定頁（通知設定）
        "A01_12_P01 我的設定頁（會員管理）" to "https://www.jobsite.example/?ajbl=A01_12_P01", // 我的設定頁（會員管理）
        "A01_13 地圖找工作頁" to "https://www.jobsite.example/?ajbl=A01_13", // 地圖找工作頁
        "A01_14 職缺頁" to "https://www.jobsite.example/?ajbl=A01_14-131955781", // 職缺頁
        "A01_15 公司頁" to "https://www.jobsite.example/?ajbl=A01_15-1355006", // 公司頁
        "A01_16 我的面試" to "https://www.jobsite.example/?ajbl=A01_16", // 我的面試
        "A01_17 週年慶列表頁（我的任務）" to "https://www.jobsite.example/?ajbl=A01_17", // 週年慶列表頁（我的任務）
        "A01_18 雙認證頁" to "https://www.jobsite.example/?ajbl=A01_18", // 雙認證頁
        "A01_19 應徵紀錄頁" to "https://www.jobsite.example/?ajbl=A01_19", // 應徵紀錄頁
        "A01_20 即時通訊" to "https://www.jobsite.example/?ajbl=A01_20", // 即時通訊
        "A01_24 應徵囍頁" to "https://www.jobsite.example/?ajbl=A01_24", // 應徵囍頁
        "A01_25 相似職缺列表頁" to "https://www.jobsite.example/?ajbl=A01_25-97527652", // 相似職缺列表頁
        "A01_26 配對搜尋結果" to "https://www.jobsite.example/?ajbl=A01_26-2b8b0f55-aade-43cd-9615-5b67192ec3d7", // 配對搜尋結果
        "A01_27 忘記密碼頁（已登入不反應）" to "https://www.jobsite.example/?ajbl=A01_27", // 忘記密碼頁（已登入不反應）
        "A01_28 登入頁（已登入不反應）" to "https://www.jobsite.example/?ajbl=A01_28", // 登入頁（已登入不反應）
        "A01_29 修改密碼/變更密碼" to "https://www.jobsite.example/?ajbl=A01_29", // 修改密碼/變更密碼
        "A01_30 封鎖產業" to "https://www.jobsite.example/?ajbl=A01_30", // 封鎖產業
        "A01_31 封鎖公司" to "https://www.jobsite.example/?ajbl=A01_31", // 封鎖公司
        "A01_32 AI小精靈對話頁" to "https://www.jobsite.example/?ajbl=A01_32", // AI小精靈對話頁
    )

    /**
     * viewType is ignored because only one row kind exists; each call makes a fresh
     * TextView-backed holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DeepLinkViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // RecyclerView passes positions in the range 0 until getItemCount, so indexing before the
        // type check stays in bounds.
        val item = links[position]
        // The smart cast is needed to reach bind, because the holder is declared as the base type.
        // A holder of any other type would be left unbound, but onCreateViewHolder only creates
        // this one.
        if (holder is DeepLinkViewHolder) {
            holder.bind(item, onItemClick)
        }
    }

    override fun getItemCount(): Int = links.size

    /**
     * The row view is the TextView itself, so there is no layout to inflate and no child views to
     * look up.
     */
    private class DeepLinkViewHolder(private val textView: TextView) : RecyclerView.ViewHolder(textView) {
        fun bind(item: Pair<String, String>, onItemClick: ((String) -> Unit)?) {
            // Two lines per row: for a pair (label, url) the text is label, a newline, then url.
            textView.text = "%s\n%s".format(item.first, item.second)
            // Setting a listener replaces the previous one on each bind, so a recycled row never
            // fires the URL of the item it showed before. The callback used is the one passed in
            // at this bind.
            textView.setOnClickListener {
                onItemClick?.invoke(item.second)
            }
        }

        companion object {
            /**
             * Builds the row view in code from the parent's context, so the theme colour and the
             * getDP padding come from the RecyclerView's context.
             */
            fun create(parent: ViewGroup): DeepLinkViewHolder {
                val context = parent.context
                val textView = TextView(context).apply {
                    // The row spans the parent's width, and its height wraps the two lines of
                    // text.
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                    gravity = Gravity.CENTER_VERTICAL
                    // Padding of 16 horizontally and 8 vertically, each passed through getDP
                    // before it reaches setPadding.
                    setPadding(16.getDP(), 8.getDP(), 16.getDP(), 8.getDP())
                    setTextColor(ContextCompat.getColor(context, R.color.core_text_primary))
                    // The TextView textSize setter takes scaled pixels, so 16 follows the user's
                    // font-scale setting.
                    textSize = 16f
                }
                return DeepLinkViewHolder(textView)
            }
        }
    }
}

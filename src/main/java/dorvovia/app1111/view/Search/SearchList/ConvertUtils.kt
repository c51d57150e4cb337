/*
 * Turns job and company list responses into display rows, and reads search menu options from
 * parameter JSON. The list converters copy fields item by item and look up company area and trade
 * names in the city and trade lists stored in preferences. Each menu method loads a
 * SearchItemArray from the JSON cached in preferences, or from a bundled raw resource when that is
 * empty, then keeps the arr entries whose t matches. Call getInstance before any method that may
 * fall back to the raw resource, because that read uses the context held in the companion. Each
 * menu call parses the JSON again.
 */
package dorvovia.app1111.view.Search.SearchList

import android.content.Context

import com.lorderel.api.data.JobData.CompanyData
import com.lorderel.api.data.JobData.CompanyListData
import com.lorderel.api.data.JobData.JobData
import com.lorderel.api.data.JobData.JobListData
import com.lorderel.api.data.JobData.SalaryTypeData
import com.lorderel.api.data.JobData.TradeListData
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.api.data.JobPost.SearchItemArray
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import dorvovia.app1111.R
import dorvovia.app1111.Utils.JsonParserUtils
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.holder.ApplicationBoxDataHolder

import java.util.regex.Matcher
import java.util.regex.Pattern

open class ConvertUtils {
    /**
     * Gson type token for the list form of the city and trade JSON. Inside this class the property
     * name hides the BaseOptionType class name.
     */
    private val BaseOptionType = object : TypeToken<ArrayList<BaseOptionType>>() {}.type
    private val SearchItemArrayType = object : TypeToken<SearchItemArray>() {}.type

    companion object {
        /**
         * There is one shared instance, created on the first getInstance call and reused after
         * that.
         */
        private var convertUtils: ConvertUtils? = null
        private var mContext: Context? = null
        private var searchItemArray: String? = null

        fun getInstance(context: Context): ConvertUtils {
            if (convertUtils == null) {
                convertUtils = ConvertUtils()
            }
            // The context is replaced on every call, so later raw-resource reads use the context
            // passed by the most recent caller.
            mContext = context
            return convertUtils!!
        }
    }

    /**
     * Parses the stored city list on each call and scans all of it, so if several entries share
     * the code, the last one wins. Equal nameA and nameB give nameA alone; otherwise the two are
     * joined with nameB first, e.g. nameB "X" and nameA "Y" give "XY". An empty list or no match
     * returns "".
     */
    private fun getAreaString(no: String): String {
        var reString = ""
        var data: ArrayList<BaseOptionType> = ArrayList()
        val strJson = PreferenceHelper.getCityList()
        if (strJson.isNotEmpty()) {
            data = Gson().fromJson<ArrayList<BaseOptionType>>(strJson, BaseOptionType)
        }
        for (item in data) {
            if (item.no.toString() == no) {
                reString = if (item.nameA == item.nameB) item.nameA else item.nameB + item.nameA
            }
        }
        return reString
    }

    /**
     * Same lookup as getAreaString, but over the stored trade list, and it returns only nameA.
     */
    private fun getTradeString(no: String): String {
        var reString = ""
        var data: ArrayList<BaseOptionType> = ArrayList()
        val strJson = PreferenceHelper.getTradeList()
        if (strJson.isNotEmpty()) {
            data = Gson().fromJson<ArrayList<BaseOptionType>>(strJson, BaseOptionType)
        }
        for (item in data) {
            if (item.no.toString() == no) {
                reString = item.nameA
            }
        }
        return reString
    }

    /**
     * 取出字串中的第一段數字
     * @param content String
     * @return String
     */
    private fun getNumbers(content: String): String {
        // Returns the first run of digits, e.g. "5 days left" gives "5" and "12a34" gives "12". A
        // string with no digits gives "".
        val pattern: Pattern = Pattern.compile("\\d+")
        val matcher: Matcher = pattern.matcher(content)
        while (matcher.find()) {
            return matcher.group(0)
        }
        return ""
    }

    /**
     * 傳入 tag Icon陣列，並且回傳相對應的 tag
     * @param icon 傳入陣列
     * @param style 匹配字串
     * @return 是否有加入特定 tag
     */
    private fun getTag(icon: ArrayList<JobListData.Data.Icon>, style: String): Boolean {
        // The whole list is scanned, and the result is true if any icon has the given style.
        var containTag = false
        for (item in icon) {
            if (item.style == style) {
                containTag = true
            }
        }
        return containTag
    }

    /**
     * 傳入特定tag 並且回傳其日期
     * @param icon 傳入陣列
     * @param style 匹配字串
     * @return 距離日期
     */
    private fun getTagDay(icon: ArrayList<JobListData.Data.Icon>, style: String): Int {
        // The result comes from the last icon with the style, and it is 0 when none matches. A
        // matching title with no digits makes "".toInt() throw NumberFormatException. The caller
        // catches this, so that job is skipped.
        var containTag = 0
        for (item in icon) {
            if (item.style == style) {
                containTag = getNumbers(item.title!!).toInt()
            }
        }
        return containTag
    }

    /**
     * 工作列表
     * @param jobListData 列表物件
     * @return 加工後的列表內容
     */
    fun convertJobDataList(jobListData: JobListData): ArrayList<JobData> {
        val jobDataList: ArrayList<JobData> = ArrayList()
        // An exception in one item skips only that item. The other items are still converted and
        // returned.
        try {
            if (jobListData.list != null && jobListData.list!!.size > 0) {
                for (item in jobListData.list!!) {
                    try {
                    val jobData = JobData()
                    // Every row gets the total count of the whole response, not an index or a
                    // per-item value.
                    jobData.setTotalCount(jobListData.totalCount())
                    jobData.setTop(item.isFeature)
                    jobData.setCompanyLogo(item.image_url)
                    jobData.setPositionID(item.job_id)
                    jobData.setPosition(item.job_name)
                    jobData.setCompanyID(item.corp_id)
                    jobData.setCompanyName(item.corp_name)
                    jobData.setSalary(item.salary)
                    jobData.setMatter(item.intro)
                    jobData.setPostTime(item.date)
                    // apply_number and icon are forced non-null. A null on any item skips the
                    // conversion of that item.
                    jobData.setPositionViews(item.apply_number!!.positionView)
                    jobData.setRead(item.isIs_read)
                    jobData.setDistrict(item.workcity)
                    jobData.setRemind(getTag(item.icon!!, "badge-urgent"))
                    // item.icon is already known to be non-null here because of the !! on the
                    // previous line.
                    jobData.setIsRinitiative(getTagDay(item.icon, "badge-day"))
                    jobData.setRecruitFlag(item.isRecruitFlag)
                    jobData.setExperience(item.experience)
                    jobData.setCompanyTradeID(item.companyTradeID)
                    jobData.setMailtime(item.mailtime)
                    jobData.setDeliveryType(item.deliveryType)
                    jobData.setIsMultiApply(item.isMultiApply)
                    jobData.setSearchConditionInfo(item.searchConditionInfo)
                    // A job_id that is not numeric becomes null before it is passed to
                    // containsJobId.
                    jobData.setDeliverFolder(ApplicationBoxDataHolder.INSTANCE.containsJobId(item.job_id.toIntOrNull()))
                    jobData.setShowLinkPlaceImage(item.isShowLinkPlaceImage)
                    jobData.setHandpickedUrl(item.handpickedUrl)

                    jobData.setSalaryCommit(item.salaryCommit)
                    jobData.setRole(item.role)
                    jobData.setFastOnJobTime(item.fastOnJobTime)
                    // Only items converted without an exception are added, so the result keeps
                    // input order but may be shorter than the list.
                    jobDataList.add(jobData)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return jobDataList
    }

    /**
     * 公司列表
     * @param companyListData 列表內容
     * @return 加工後的列表
     */
    fun convertCompanyDataList(companyListData: CompanyListData): ArrayList<CompanyData> {
        val companyDataList: ArrayList<CompanyData> = ArrayList()
        // As with jobs, a failing item is skipped and the other results are kept.
        try {
            if (companyListData.list != null && companyListData.list!!.size > 0) {
                for (item in companyListData.list!!) {
                    try {
                    val companyData = CompanyData()
                    // Like the job rows, each company row carries the count of the whole list.
                    companyData.setTotalCount(companyListData.count)
                    companyData.setHappiness(item.isHappy_corp)
                    companyData.setCompanyLogoURL(item.image_url)
                    companyData.setCompanyId(item.corp_id)
                    companyData.setCompanyName(item.corp_name)
                    companyData.setRead(item.isIs_read)
                    // Only the first area code and the first category code are shown. An empty
                    // array throws and skips that item.
                    companyData.setDistrict(getAreaString(item.area!![0].toString()))
                    companyData.setCompanyTrade(getTradeString(item.category!![0].toString()))
                    // Area and trade names come from the preference lists. If a code is not found,
                    // the row gets an empty string instead of being skipped.
                    companyData.setPositionCount(item.job_number)
                    companyData.setHandpickedUrl(item.handpickedUrl)
                    companyDataList.add(companyData)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return companyDataList
    }

    /**
     *  取得所有各個類別的項目列表
     * @param type 請帶入選單種類
     * @return 從JSON照類別回傳的內容
     */
    open fun getArrCapitalArray(type: String): ArrayList<BaseMenuType> {
        // Uses the EMP parameter JSON from preferences, or the bundled paramemp resource when the
        // stored string is empty.
        var searchItemArray: SearchItemArray? = null
        val EMPversion =PreferenceHelper.getParamEMPVersionJson()
        if (EMPversion.isEmpty()) {
            val jsonString = JsonParserUtils.get(mContext,R.raw.paramemp)
            searchItemArray = Gson().fromJson(jsonString, SearchItemArray::class.java)
        } else {
            val jsonString = EMPversion
            searchItemArray = Gson().fromJson(jsonString, SearchItemArray::class.java)
        }

        val menuTypeArray = arrayListOf<BaseMenuType>()
        val arr = searchItemArray?.arr
        // 過濾出與 type 匹配的 Arr 物件並轉換為 BaseMenuType 物件
        arr?.forEach {
            // A matching entry becomes BaseMenuType(s as Int, v, k). A non-numeric s throws
            // NumberFormatException out of this method, since nothing here catches it.
            if (type == it.t) menuTypeArray.add(BaseMenuType(it.s.toInt(), it.v, it.k))
        }
        return menuTypeArray
    }

    /**
     * 傳入對應的選單類別，取得相對應的選項
     * @param type 選單類別
     * @return 回傳陣列物件
     */
    open fun getArrCharacterArray(vararg type: String): ArrayList<BaseMenuType> {
        // Accepts several menu types at once. Results follow the order of arr, not the order of
        // the arguments. A null or empty arr returns an empty list.
        var searchItemArray: SearchItemArray? = null
        val EMPversion =PreferenceHelper.getParamEMPVersionJson()
        if (EMPversion.isEmpty()) {
            val jsonString = JsonParserUtils.get(mContext,R.raw.paramemp)
            searchItemArray = Gson().fromJson(jsonString, SearchItemArray::class.java)
        } else {
            val jsonString = EMPversion
            searchItemArray = Gson().fromJson(jsonString, SearchItemArray::class.java)
        }

        val numberArray = arrayListOf<BaseMenuType>()
        val arr = searchItemArray?.arr

        if (!arr.isNullOrEmpty()) {
            // 過濾出與 type 匹配的 Arr 物件並轉換為 BaseMenuType 物件
            arr.forEach {
                type.forEach { t ->
                    if (t == it.t) {
                        // JB_KS entries get -1 as their number instead of k. For example, with the
                        // types "A" and "JB_KS", an A entry with k "3" gives 3, and every JB_KS
                        // entry gives -1.
                        val menuType = if (t == "JB_KS") -1 else it.k.toInt()
                        val menuV = it.v
                        numberArray.add(BaseMenuType(menuType, menuV))
                    }
                }
            }
        }

        return numberArray
    }

    // 取得封鎖產業的選單列表
    open fun getBlockTradeList(): ArrayList<TradeListData.Fixed> {
        // Reads the resume parameter JSON instead of the EMP one, and falls back to the bundled
        // paramresume resource when it is empty.
        val tradeData: ArrayList<TradeListData.Fixed> = ArrayList()
        var searchItemArray: SearchItemArray? = null
        val resumeversion = PreferenceHelper.getParamResumeVersionJson()
        if (resumeversion.isEmpty()) {
            val jsonString = JsonParserUtils.get(mContext, R.raw.paramresume)
            searchItemArray = Gson().fromJson(jsonString, SearchItemArray::class.java)
        } else {
            val jsonString = resumeversion
            searchItemArray = Gson().fromJson(jsonString, SearchItemArray::class.java)
        }
        var arr = searchItemArray?.arr
         arr?.forEach {
            // Both the t key and the n label must match, so an INDUSTRY_HIDE entry with a
            // different label is left out.
            if (it.t == "INDUSTRY_HIDE" && it.n == "封鎖產業") {
                val trade = TradeListData.Fixed()
                trade.no = it.k.toInt()
                trade.title = it.v
                // Each blocked trade starts with status false.
                trade.status = false
                tradeData.add(trade)
            }
        }
        return tradeData
    }

    // 薪資
    open fun getSalaryItemEmpInfo(originalSalaryTypeData: ArrayList<SalaryTypeData>): ArrayList<SalaryTypeData> {
        // Builds the salary type list from the FIND_ST entries and keeps the min and max already
        // held in originalSalaryTypeData for the same number.
        var searchItemArray: SearchItemArray? = null
        val EMPversion =PreferenceHelper.getParamEMPVersionJson()
        if (EMPversion.isEmpty()) {
            val jsonString = JsonParserUtils.get(mContext,R.raw.paramemp)
            searchItemArray = Gson().fromJson(jsonString, SearchItemArray::class.java)
        } else {
            val jsonString = EMPversion
            searchItemArray = Gson().fromJson(jsonString, SearchItemArray::class.java)
        }

        // The !! makes a null parse result throw here, while the other menu methods return an
        // empty list in that case.
        return ArrayList(searchItemArray!!.arr
            .filter { it.t == "FIND_ST" }
            .map {
                val salaryTypeData =
                    SalaryTypeData(
                        it.k.toInt(),
                        it.v
                    )

                // Matching is by no against k as Int, and the first match is used. For example, an
                // original entry with no 2 and min 30000 gives the new entry for k "2" a min of
                // 30000.
                val originalData =
                    originalSalaryTypeData.firstOrNull { originalSalaryTypeData ->
                        originalSalaryTypeData.no == it.k.toInt()
                    }

                // Entries with no earlier match keep whatever min and max the SalaryTypeData
                // constructor sets.
                if (originalData != null) {
                    salaryTypeData.max = originalData.max
                    salaryTypeData.min = originalData.min
                }
                salaryTypeData
            })
    }

    /**
     * 傳入對應的選單類別
     * @param type 請帶入選單種類
     * @return 從JSON照類別回傳的內容
     */
    open fun getSearchJobEmpInfo(type: String): ArrayList<BaseMenuType> {
        // Works like getArrCharacterArray for a single type, but with no JB_KS case. Every match
        // uses k parsed as Int, and a non-numeric k throws out of this method.
        var searchItemArray: SearchItemArray? = null
        val EMPversionn =PreferenceHelper.getParamEMPVersionJson()
        if (EMPversionn.isEmpty()) {
            val jsonString = JsonParserUtils.get(mContext,R.raw.paramemp)
            searchItemArray = Gson().fromJson(jsonString, SearchItemArray::class.java)
        } else {
            val jsonString = EMPversionn
            searchItemArray = Gson().fromJson(jsonString, SearchItemArray::class.java)
        }

        val numberArray = arrayListOf<BaseMenuType>()
        val arr = searchItemArray?.arr
        // 過濾出與 type 匹配的 Arr 物件並轉換為 BaseMenuType 物件
        arr?.forEach {
            if (type == it.t) {
                val menuType = it.k.toInt()
                val menuV = it.v
                numberArray.add(BaseMenuType(menuType, menuV))
            }
        }

        return numberArray
    }


}

package dorvovia.app1111.view.Search.SearchList

import com.lorderel.api.data.JobData.AllMatchConditionTypeData
import com.lorderel.api.data.JobData.CustomMatchData
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobPost.BaseMenuType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dorvovia.app1111.InterViewCallback.DataPageListener
import dorvovia.app1111.InterViewCallback.FilterSearchListener
import dorvovia.app1111.InterViewCallback.JobSearchListButtonCallback
import dorvovia.app1111.InterViewCallback.KeyWordListener
import dorvovia.app1111.InterViewCallback.OnJobListHandle
import dorvovia.app1111.InterViewCallback.SearchCallback
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.JsonParserUtils
import dorvovia.app1111.view.Search.SearchBaseFragment
import dorvovia.app1111.view.Search.SearchList.view.MenuBottomSheetIDListener

class JobSearchListFragment : SearchBaseFragment(),
        DataPageListener,
        FilterSearchListener,
        MenuBottomSheetIDListener, KeyWordListener, SearchCallback, JobSearchListButtonCallback,
        OnJobListHandle {

    companion object {
        /**
         * Held in the companion object, so one value is shared by every instance of this fragment.
         */
        private var searchData: SearchData? = null
    }

    private var pairArray = ArrayList<ResumeData>()

    // Gathers the current search conditions into match-condition data and stores it in the data manager.
    private fun setMatchData() {
        val matchData = CustomMatchData()

        // The current match list is stored before this new entry is built, so it does not include
        // the match being created.
        dataManager.setData(DataManagerKey.MATCH_ALL_DATA, this.pairArray)
        // The match name is numbered one past the existing match count, and the number never goes
        // above 6. For example, 2 existing matches give number 3, and 6 or more existing matches
        // give 6.
        if (this.pairArray.size < 6) {
            val matchName = baseActivity.getString(R.string.number_match, this.pairArray.size + 1)
            matchData.matchName = matchName
        } else {
            val matchName = baseActivity.getString(R.string.number_match, 6)
            matchData.matchName = matchName
        }

        // A local subclass of TypeToken captures the generic type that Gson needs for fromJson.
        class ArrayType : TypeToken<AllMatchConditionTypeData>()

        var conditionData = AllMatchConditionTypeData()
        val json = JsonParserUtils.get(baseActivity, R.raw.matchconditiontype)
        val gson = Gson()
        val type = ArrayType().type
        // If the bundled JSON parses to null, the default-constructed conditionData is kept
        // instead.
        val allData = gson.fromJson<AllMatchConditionTypeData>(json, type)
        if (allData != null) {
            conditionData = allData
        }
        var i = 0
        if (conditionData != null) {

            if (searchData != null) {
                // Types 0, 23 and 19 leave role unset, and any other type is sent as its string
                // form.
                if (searchData!!.type != 0 && searchData!!.type != 23 && searchData!!.type != 19) {
                    matchData.role = searchData!!.type.toString()
                }

                if (searchData!!.keyword != null && searchData!!.keyword.length != 0) {
                    matchData.keyword = searchData!!.keyword
                }

                if (searchData!!.jobtype != 0) {
                    matchData.jobtype = searchData!!.jobtype
                }

                if (searchData!!.dutyList != null) {
                    matchData.duty = getCodeList(searchData!!.dutyList)
                    matchData.dutyN = getApiText(searchData!!.dutyList)
                }

                if (searchData!!.tradeList != null) {
                    matchData.trade = getCodeList(searchData!!.tradeList)
                    matchData.tradeN = getApiText(searchData!!.tradeList)
                }

                if (searchData!!.areaList != null) {
                    matchData.city = getCodeList(searchData!!.areaList)
                    matchData.cityN = getApiText(searchData!!.areaList)
                }


                // The selected work-time options are combined by adding their "no" values into one
                // number. For example, options with no 1 and 4 give worktime 5. This only matches
                // a bit-flag reading if each option's value is distinct.
                if ((searchData?.advancedData?.workTimeTypeList ?: ArrayList<BaseMenuType>()).isNotEmpty()) {
                    //worktime
                    i = 0
                    for (noData in (searchData?.advancedData?.workTimeTypeList?: ArrayList<BaseMenuType>())) {
                        i = i + noData.no
                    }
                    matchData.worktime = i
                    matchData.worktimeN = getDesText(searchData!!.advancedData.workTimeTypeList)
                }

                // Same summing as work time, but the total is stored as a string.
                if ((searchData?.advancedData?.vacationTypeList ?: ArrayList<BaseMenuType>()).isNotEmpty()) {
                    //vacation
                    i = 0
                    for (noData in (searchData?.advancedData?.vacationTypeList?: ArrayList<BaseMenuType>())) {
                        i = i + noData.no
                    }
                    matchData.vacation = i.toString()
                    matchData.vacationN = getDesText(searchData!!.advancedData.vacationTypeList)
                }

                // The salary type name is taken from salaryData, which is read whenever salaryType
                // is non-empty.
                if (searchData!!.advancedData.salaryType != null && searchData!!.advancedData.salaryType.length != 0) {
                    matchData.salaryType = searchData!!.advancedData.salaryType
                    matchData.salaryTypeN = searchData!!.advancedData.salaryData.des
                }

                // A salary range is set only when both ends are non-empty. A single bound is
                // dropped, and salary_filter is set to 0 only together with the range.
                if (searchData!!.advancedData.salaryRangeStart != null && searchData!!.advancedData.salaryRangeStart.length != 0 && searchData!!.advancedData.salaryRangeEnd != null && searchData!!.advancedData.salaryRangeEnd.length != 0) {
                    matchData.salary0 = searchData!!.advancedData.salaryRangeStart
                    matchData.salary1 = searchData!!.advancedData.salaryRangeEnd
                    matchData.salary_filter = 0
                }

                // The experience code decides whether the name and the exp0 and exp1 bounds are
                // copied as well.
                if (searchData!!.advancedData.experienceCode != null && searchData!!.advancedData.experienceCode.length != 0) {
                    matchData.experience = searchData!!.advancedData.experienceCode
                    matchData.experienceN = searchData!!.advancedData.experienceName
                    matchData.exp0 = searchData!!.advancedData.jobExp0
                    matchData.exp1 = searchData!!.advancedData.jobExp1
                }

                if (searchData!!.advancedData.educationCode != null && searchData!!.advancedData.educationCode.length != 0) {
                    matchData.education = searchData!!.advancedData.educationCode
                    matchData.educationN = searchData!!.advancedData.educationName
                }

                if (searchData!!.majorList != null && searchData!!.majorList.size != 0) {
                    matchData.majors = getCodeList(searchData!!.majorList)
                    matchData.majorsN = getWorkText(searchData!!.majorList)
                }

                if (searchData!!.compSkillList != null && searchData!!.compSkillList.size != 0) {
                    matchData.compskill = getCodeList(searchData!!.compSkillList)
                    matchData.compskillN = getWorkText(searchData!!.compSkillList)
                }

                if (searchData!!.certifyList != null && searchData!!.certifyList.size != 0) {
                    matchData.certification = getCodeList(searchData!!.certifyList)
                    matchData.certificationN = getWorkText(searchData!!.certifyList)
                }

                if (searchData!!.advancedData.langCode != null && searchData!!.advancedData.langCode.length != 0) {
                    matchData.lang = searchData!!.advancedData.langCode
                    matchData.langN = getDesText(searchData!!.advancedData.langList)
                }

                // The gate checks attributeList, but the stored value is attributeCode.
                if (searchData!!.advancedData.attributeList != null && searchData!!.advancedData.attributeList!!.size != 0) {
                    matchData.attribute = searchData!!.advancedData.attributeCode
                    matchData.attributeN = getDesText(searchData!!.advancedData.attributeList)
                }


                if (searchData!!.advancedData.workFromHomeCode != null && searchData!!.advancedData.workFromHomeCode.length != 0) {
                    matchData.workFromHome = searchData!!.advancedData.workFromHomeCode
                }

                // This condition is true only when the staff type list is non-null and non-empty.
                // The sum of the "no" values is stored as a string.
                if (searchData!!.advanceCompanyData?.staffTypeList != null && !(searchData!!.advanceCompanyData?.staffTypeList != null && (searchData!!.advanceCompanyData?.staffTypeList as java.util.ArrayList<Any>).size == 0)) {
                    //management
                    i = 0
                    for (noData in searchData!!.advanceCompanyData?.staffTypeList!!) {
                        i = i + noData.no
                    }
                    matchData.management = i.toString()
                    matchData.managementN = getDesText(searchData!!.advanceCompanyData?.staffTypeList)
                }

                // Each feature code expands to a fixed set of match codes, and codes not listed
                // add nothing. The same match code can come from several features (for example "8"
                // and "16" both give "1022"), so the list is deduplicated before it is joined.
                if (searchData!!.advancedData.featureCodeListString != null && searchData!!.advancedData.featureCodeListString.length != 0) {
                    // Map each feature code to its match codes, then join them without duplicates
                    val matchPower = ArrayList<String>()
                    val featurelist = searchData!!.advancedData.featureCodeListString.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    var ss = ""
                    for (s in featurelist) {
                        when (s) {
                            "1" -> matchPower.add("1005")
                            "2" -> matchPower.add("1021")
                            "4" -> matchPower.add("1012")
                            "8" -> {
                                matchPower.add("1024")
                                matchPower.add("1014")
                                matchPower.add("1025")
                                matchPower.add("1015")
                                matchPower.add("1022")
                                matchPower.add("1008")
                                matchPower.add("1020")
                            }
                            "16" -> {
                                matchPower.add("1003")
                                matchPower.add("1022")
                            }
                            "32" -> {
                                matchPower.add("1004")
                                matchPower.add("1018")
                            }
                            "64" -> {
                                matchPower.add("1005")
                                matchPower.add("1010")
                            }
                            "128" -> matchPower.add("1001")
                            "256" -> {
                                matchPower.add("1006")
                                matchPower.add("1004")
                                matchPower.add("1019")
                            }
                            "512" -> {
                                matchPower.add("1024")
                                matchPower.add("1017")
                            }
                        }
                    }
                    // Keeps the first occurrence of each code in order, so the joined string
                    // follows the order in which codes were first produced. For example, features
                    // "1,64" give "1005,1010", not "1005,1005,1010".
                    val noRepeat = ArrayList<String>()
                    var r : Int = 0
                    while(r<matchPower.size){
                        if(!noRepeat.contains(matchPower[r])){
                            noRepeat.add(matchPower[r])
                        }
                        r++
                    }
                    // Builds a comma-separated string with no leading or trailing comma. An empty
                    // result leaves efeature as "".
                    for (s in noRepeat) {
                        if (ss.toString().length > 0) {
                            ss = ss + ("," + s)
                        } else {
                            ss = s
                        }
                    }
                    matchData.efeature = ss
                }

                if (searchData!!.advancedData.arrSpecial != null && searchData!!.advancedData.arrSpecial.size != 0) {
                    matchData.special = searchData!!.advancedData.specialCodeListString
                    matchData.specialN = getDesText(searchData!!.advancedData.arrSpecial)
                }

                // When there are no excluded companies, avoidcorp is set to an empty string rather
                // than left at its default.
                if (searchData!!.excludeCompanyString != null && searchData!!.excludeCompanyString.length != 0) {
                    matchData.avoidcorp = searchData!!.excludeCompanyString
                } else {
                    matchData.avoidcorp = ""
                }

                // carListString must parse as an integer whenever arrCar is non-empty, or toInt
                // throws.
                if (searchData!!.advancedData.arrCar != null && searchData!!.advancedData.arrCar.size != 0) {
                    matchData.car = searchData!!.advancedData.carListString.toInt()
                    matchData.carN = getDesText(searchData!!.advancedData.arrCar)
                }

                // Like the staff type check, this is true only for a non-null, non-empty character
                // list.
                if (searchData!!.advancedData.characterList != null && !(searchData!!.advancedData.characterList != null && searchData!!.advancedData.characterList!!.size == 0)) {
                    matchData.character = searchData!!.advancedData.characterCode
                    matchData.characterN = getDesText(searchData!!.advancedData.characterList)
                }
            }
        }
        // These flags mark the stored match as new, not edited, not resume-based and not empty.
        dataManager.setData(DataManagerKey.MATCH_DATA, matchData)
        dataManager.setData(DataManagerKey.MATCH_CONDITION_IS_EDIT, false)
        dataManager.setData(DataManagerKey.MATCH_CONDITION_IS_RESUME, false)

        dataManager.setData(DataManagerKey.MATCH_CONDITION_IS_EMPTY, false)
    }

}

package dorvovia.app1111.view.newResume.data

import android.content.Context

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.JobData.AllResumeMenuTypeData
import com.google.gson.Gson

import dorvovia.app1111.Utils.DataManagerKey

object ResumeUtils {
    /**
     * Keeps the resume menus (20208) that the launch screen fetched, as JSON in the stored
     * "LocalData" under RESUME_ALL_LIST, where ChangeType reads each menu from. Nothing is saved
     * without data.
     */
    fun saveResumeUseData(context: Context, data: AllResumeMenuTypeData?) {
        data ?: return
        DataManager.getInstance(context).setData(DataManagerKey.RESUME_ALL_LIST, Gson().toJson(data), true)
    }
}

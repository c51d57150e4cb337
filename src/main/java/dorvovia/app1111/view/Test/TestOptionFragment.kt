/*
 * Builds a developer test menu in which each row pairs a title and content with a click action.
 * The list is a getter, so every read creates a new array whose lambdas capture this fragment.
 * onCreateView reads it once for MyTestRecyclerViewAdapter. The actions open other screens, reset
 * a stored preference or close the assistant WebSocket connection.
 */
package dorvovia.app1111.view.Test

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorderel.api.data.JobPost.EducationInfo

import dorvovia.app1111.Data.CreateSimplifiedResumeViewData
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.MainActivity
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.view.Login.Register.CreateSimplifiedResumeFragment
import dorvovia.app1111.view.home.HomeGuideFragment

class TestOptionFragment : JobBaseFragment() {

    /**
     * Content is empty for every current entry, and onClickListener runs the row's action.
     */
    data class TestPlaceholderItem(val title: String, val content: String, val onClickListener: () -> Unit)

    private val testPlaceholderItemList: Array<TestPlaceholderItem>
        get() = arrayOf(
            TestPlaceholderItem("開啟註冊後新增簡歷頁", ""){
                /**
                 * In this sample education record, each numeric code is set next to its display
                 * text, and the record goes into the resume screen as Register data.
                 */
                val data = EducationInfo().apply {
                    this.education = 4
                    this.educationN = "大學"
                    this.educationUp = 1
                    this.educationUpN = "肄業"
                    this.educationSystem = 2
                    this.educationSystemN = "夜間部"
                    this.school = "台南科技大學"
                    this.majorDes = "電機工程"
                }
                hideAndGoToNextPage(CreateSimplifiedResumeFragment.newInstance(CreateSimplifiedResumeViewData.Register(data)))
            },
            TestPlaceholderItem("開啟首次使用 App 引導頁", "") {
                gotoNextPage(HomeGuideFragment.newInstance())
            },
            TestPlaceholderItem("清除已看過預覽圖紀錄", "") {
                // Overwrites the stored tutorial record, and the toast confirms this to the
                // tester.
                PreferenceHelper.setCanShowTutorial("")
                Toast.makeText( baseActivity, "紀錄已清除", Toast.LENGTH_SHORT).show()
            },
            TestPlaceholderItem("測試 DeepLink", "") {
                gotoNextPage(TestDeeplinkFragment())
            },
            TestPlaceholderItem("關閉 AI 小精靈連線", "") {
                (baseActivity as? MainActivity)?.aiAssistantWebSocketService?.disconnect()
                // The toast still shows when the activity is not MainActivity or has no service,
                // because the safe calls above then skip the disconnect.
                Toast.makeText( baseActivity, "已關閉連線", Toast.LENGTH_SHORT).show()
            }
        )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.test_item_list, container, false)

        // Set the adapter
        if (view is RecyclerView) {
            with(view) {
                layoutManager = LinearLayoutManager(context)
                adapter = MyTestRecyclerViewAdapter(testPlaceholderItemList.toList())
            }
        }
        return view
    }

    companion object {
        @JvmStatic
        fun newInstance() = TestOptionFragment()
    }
}

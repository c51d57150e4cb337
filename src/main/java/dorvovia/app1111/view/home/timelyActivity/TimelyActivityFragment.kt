/*
 * Shows a list of activities read from DataManager as a JSON string, decoded with Gson and passed
 * to TimelyActivityAdapter. onViewCreated sets up the RecyclerView and loads the data, then
 * installs the click handler. A tap logs an analytics event and then opens either an in-app deep
 * link or a web page. The binding is cleared in onDestroyView, so calls made after that skip their
 * work through the safe calls on binding.
 */
package dorvovia.app1111.view.home.timelyActivity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DefaultItemAnimator
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.JobData.RecommendData
import com.lorderel.newapi.element.CatchLogEvent
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.core_lib.extension.getDP
import dorvovia.app1111.core_lib.utils.recyclerView_decorations.SpacesItemDecoration
import dorvovia.app1111.databinding.FragmentTimelyActivityBinding
import dorvovia.app1111.helper.DeepLinkHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import java.lang.reflect.Type

class TimelyActivityFragment : JobBaseFragment() {

    private var _binding: FragmentTimelyActivityBinding? = null
    /**
     * Nullable, so code running after onDestroyView gets null instead of a destroyed view.
     */
    private val binding get() = _binding

    private val timelyActivityAdapter by lazy {
        TimelyActivityAdapter()
    }

    companion object {
        @JvmStatic
        fun newInstance() = TimelyActivityFragment().apply {
            arguments = bundleOf()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentTimelyActivityBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        // Set before super.onResume, so any use of mFireBaseEvent inside the base class's onResume
        // sees this value.
        mFireBaseEvent = getString(R.string.event_activity_main)
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        doInitialized()
        setListener()
    }

    private fun doInitialized() = binding?.apply {
        // Set up vertical RecyclerView
        rvActivity.run {
            addItemDecoration(
                SpacesItemDecoration(SpacesItemDecoration.Direction.VERTICAL, 22.getDP(), 22.getDP())
            )
            itemAnimator = DefaultItemAnimator()
            adapter = timelyActivityAdapter
        }

        // Load Activity Data
        val jsonData = DataManager.getInstance(baseActivity).getData(
            DataManagerKey.ACTIVITY_DATA,
            true
        ) as? String
        // A missing value, or one that is not a String, becomes null through the as? cast, and the
        // list then stays empty.
        if (!jsonData.isNullOrEmpty()) {
            try {
                // Convert JSON to object data type
                val listType: Type = object : TypeToken<List<RecommendData?>?>() {}.type
                val activityData = Gson().fromJson<List<RecommendData>>(jsonData, listType)
                timelyActivityAdapter.setData(activityData)
            } catch (e: Throwable) {
                // Malformed JSON makes fromJson throw; the exception is recorded, and the adapter
                // keeps whatever it showed before.
                Firebase.crashlytics.recordException(e)
            }
        }
    }

    private fun setListener() = binding?.apply {
        // A non-blank appPageName takes priority and goes to the deep link handler; otherwise the
        // web field opens with the now_activity string as its title. The position is formatted
        // into the analytics event name, and any exception is recorded rather than rethrown, so a
        // failed tap does not crash the screen.
        timelyActivityAdapter.onItemClick = { position, recommendData ->
            try {
                FirebaseAnalyticsManager.sendEvent(getString(R.string.event_activity_position, position), CatchLogEvent.CLICK)

                if (!recommendData.appPageName.isNullOrBlank()) {
                    DeepLinkHelper.INSTANCE.handleDeepLink(this@TimelyActivityFragment, recommendData.appPageName)
                } else {
                    DeepLinkHelper.INSTANCE.openWebLink(this@TimelyActivityFragment, recommendData.web, getString(R.string.now_activity))
                }
            } catch (e: Throwable) {
                Firebase.crashlytics.recordException(e)
            }
        }
    }
}

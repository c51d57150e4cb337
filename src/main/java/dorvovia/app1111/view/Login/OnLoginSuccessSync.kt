package dorvovia.app1111.view.Login

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.JobData.JobDetailData
import com.lorderel.api.data.JobData.UserData

import dorvovia.app1111.Data.toDeliveryData
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.view.Application.DeliveryFragment
import dorvovia.app1111.view.Collection.MyCollectionFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Syncs the part-time user info, then on the main thread routes to whatever was pending before login
internal suspend fun onLoginSuccessSync(fragment: LoginFragment, userData: UserData) {
	fragment.syncPartTimeUserInfo(userData)
	
	// Everything below reads and writes fragment state and navigates, so it runs on the main
	// thread after the sync finishes.
	withContext(Dispatchers.Main) {
		fragment.mUserData = userData
		val jobDetailData = if (DataManager.getInstance(fragment.baseActivity)
						.getData(DataManagerKey.LOGIN_JOB_DATA) != null
		) {
			DataManager.getInstance(fragment.baseActivity)
					.getData(DataManagerKey.LOGIN_JOB_DATA) as JobDetailData
		}
		else {
			null
		}
		val isReport = if (DataManager.getInstance(fragment.baseActivity)
						.getData(DataManagerKey.LOGIN_DATA_REPORT) != null
		) {
			DataManager.getInstance(fragment.baseActivity)
					.getData(DataManagerKey.LOGIN_DATA_REPORT) as Boolean
		}
		else {
			false
		}
		
		// Pending routes are checked in a fixed order: job data, report, collect, join activity;
		// only the first one present is handled.
		if (jobDetailData != null) {
			fragment.gotoBack()
			
			// The key is removed so a later login does not route to the same job again.
			DataManager.getInstance(fragment.baseActivity)
					.removeData(DataManagerKey.LOGIN_JOB_DATA)
			
			if (DataManager.getInstance(fragment.baseActivity)
							.getData(DataManagerKey.FROM_COMPETE) != null && DataManager.getInstance(
							fragment.baseActivity
			)
							.getData(DataManagerKey.FROM_COMPETE) as Boolean
			) {
				// Coming from compete skips the delivery page but still clears the uuid provider
				// before leaving.
				fragment.uuidProvider.clear()
				return@withContext
			}
			
			// Delivery opens only when neither chat nor job-detail collect started the login.
			if (DataManager.getInstance(fragment.baseActivity)
							.getData(DataManagerKey.FROM_CHAT_CHAT) == null && DataManager.getInstance(
							fragment.baseActivity
			)
							.getData(DataManagerKey.FROM_JOB_DETAIL_COLLECT) == null
			) {
				fragment.gotoNextPage(
						DeliveryFragment.newInstance(
								
								DeliveryFragment.DeliveryFrom.OTHER,
								listOf(
										toDeliveryData(
												jobDetailData
										)
								)
						)
				)
			}
		}
		else if (isReport) {
			fragment.gotoBack()
			
			// The report dialog is raised through a flag after going back, not opened here.
			DataManager.getInstance(fragment.baseActivity)
					.setData(DataManagerKey.OPEN_REPORT_DIALOG, true)
			
			DataManager.getInstance(fragment.baseActivity)
					.removeData(DataManagerKey.LOGIN_DATA_REPORT)
		}
		else if (DataManager.getInstance(fragment.baseActivity)
						.getData(DataManagerKey.LOGIN_JOB_DATA_COLLECT) != null
		) {
			// The stored value is cast straight to Boolean, so any other stored type throws.
			val isAdd = DataManager.getInstance(fragment.baseActivity)
					.getData(DataManagerKey.LOGIN_JOB_DATA_COLLECT) as Boolean
			
			fragment.gotoBack()
			
			val collectionFragment = MyCollectionFragment()
			collectionFragment.setData(isAdd)
			fragment.gotoNextPage(collectionFragment)
			
			DataManager.getInstance(fragment.baseActivity)
					.removeData(DataManagerKey.LOGIN_JOB_DATA_COLLECT)
		}
		else if (DataManager.getInstance(fragment.baseActivity)
						.getData(DataManagerKey.JOIN_ACTIVITY_TASK) != null
		) {
			fragment.gotoBack()
			
			DataManager.getInstance(fragment.baseActivity)
					.removeData(DataManagerKey.JOIN_ACTIVITY_TASK)
		}
		else {
			// Fingerprint is offered once, only when it is not in use and the phone does not rule
			// it out; otherwise navigation goes on.
			if (!fragment.useFingerprintLogin && !fragment.phoneCantUse) {
				if (fragment.alreadyAsk) {
					fragment.gotoNextPage(true)
				}
				else {
					fragment.alreadyLogin = true
					fragment.askUseFinger()
				}
			}
			else {
				fragment.gotoNextPage(fragment.useFingerprintLogin)
			}
		}
		
		// Runs after every branch except the compete early return, which clears it itself.
		fragment.uuidProvider.clear()
	}
}

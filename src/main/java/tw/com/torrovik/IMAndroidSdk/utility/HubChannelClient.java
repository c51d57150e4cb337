/*
 * Keeps one SignalR hub connection for instant messaging and turns its traffic into calls on an
 * Events listener. connect() must run first: it builds the query string, registers the handlers
 * and blocks until the hub starts. Once the connected callback sets isConnected, connectRoom() can
 * join a room. Later requests and replies share mData, mRoomId and the set of remote signal ids,
 * and every outgoing call goes through the same invoke helper. Incoming hub methods arrive two
 * ways: typed proxy handlers for some, and a raw message dispatcher for onNotifyUser,
 * onTextMessage and onEcho.
 */
package tw.com.torrovik.IMAndroidSdk.utility;

import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.net.URLEncoder;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import com.github.signalr4j.client.hubs.HubConnection;
import com.github.signalr4j.client.hubs.HubProxy;

import org.java_websocket.exceptions.WebsocketNotConnectedException;

import tw.com.torrovik.IMAndroidSdk.LogInfo;
import tw.com.torrovik.IMAndroidSdk.data.IMData;

public class HubChannelClient
{
	private static final String TAG = "IM_" + HubChannelClient.class.getSimpleName();
	private static final String HUB_URL = "https://api.hub.example/eChatHub";

	private static final String HUB_PROXY_NAME = "eChatHub";

	private HubConnection mHubConn;
	private HubProxy mHubProxy;
	private final Handler mHandler;
	private final Events mEvents;
	/**
	 * Set true by the connected callback and false by the closed callback; connectRoom does
	 * nothing while it is false.
	 */
	private boolean isConnected = false;
	private IMData mData;
	private String mRoomId;
	/**
	 * Remote signal ids seen so far. They are added on notify, RTC message, talk enter and room
	 * connect, and removed only on talk leave; duplicates collapse because it is a set.
	 */
	private Set<String> mRemoteUsersMap = new HashSet<>();

	public HubChannelClient(Handler handler, Events events)
	{
		mHandler = handler;
		mEvents = events;
	}

	/**
	 * Shortcut for calls that need no send-result callback.
	 */
	private void doHubInvoke(final String method, final Object... values)
	{
		doHubInvoke(method, null, values);
	}

	/**
	 * Builds an "SSL" context from the platform's default trust managers (a null KeyStore selects
	 * the defaults) and installs its socket factory as the process-wide default for
	 * HttpsURLConnection. connect() uses it before its single retry.
	 */
	private void fixSSL() throws Exception
	{
		TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		trustManagerFactory.init((KeyStore) null);
		SSLContext context = SSLContext.getInstance("SSL");
		context.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
		HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
	}

	/**
	 * Compares an incoming notification with the joined room and job. Any null reached on the way
	 * (no room id, mData unset, a null job number) raises NullPointerException, which is caught
	 * and reported as false.
	 */
	private boolean isSameRoom(String talentNo, String companyId, String companyUserId, String jobNo)
	{
		try
		{
			LogInfo.i(TAG, String.format(
				"isSameRoom: %s, %s, %s, %s, %s",
				mHubConn.getConnectionId(), mData.getUserTalentNo(), mData.getCompanyId(), mData.getCompanyUserId(), mData.getJobNo()));
			// Same layout as connectRoom builds: company "12", talent "34", user "56" give
			// "12_34_56".
			String roomId = String.format("%s_%s_%s", companyId, talentNo, companyUserId);
			return mRoomId.equals(roomId) && mData.getJobNo().equals(jobNo);
		}
		catch (NullPointerException e)
		{
			e.printStackTrace();
			return false;
		}
	}

	@SuppressWarnings({"FeatureEnvy", "UnusedAssignment"})
	private String objectToJson(final String key, final Object value)
	{
		String result = "";
		try
		{
			if (key == null || key.length() <= 0)
			{
				result = new Gson().toJson(value, new TypeToken<Object>()
				{
				}.getType());
			}
			else
			{
				Map<String, Object> jsonMap = new HashMap<>();
				jsonMap.put(key, value);
				result = new Gson().toJson(jsonMap, new TypeToken<Map<String, Object>>()
				{
				}.getType());
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Runs when the hub connection opens. It registers the local user with the hub, then sends the
	 * push token if one is set, then tells the listener the connection id.
	 */
	@SuppressWarnings("FeatureEnvy")
	private void onConnected()
	{
		// Set before anything else so that connectRoom, which may be triggered by the listener
		// below, sees the connection as open.
		isConnected = true;
		String id = mHubConn.getConnectionId();
		LogInfo.i(TAG, "HubConnect - onConnected: [" + id + "]");

		// User type 1 registers with company and company-user names; any other type registers with
		// the user name alone.
		if (mData.getUserType() == 1)
		{
			doHubInvoke("setoUser", mData.getCompanyName(), mData.getCompanyUserName());
		}
		else
		{
			doHubInvoke("settUser", mData.getUserName());
		}
		// send push token
		if (!TextUtils.isEmpty(mData.getPushTokenId()))
		{
			// The 16 here is the same value the connect query sends as platform.
			doHubInvoke("savePushToken", mData.getPushTokenId(), mData.getPushDeviceId(), 16);
		}

		if (mEvents != null)
		{
			mEvents.onHubConnected(id);
		}
	}

	private void onDebug(final String info)
	{
		LogInfo.d(TAG, "HubProxy - onDebug: " + info);
	}

	private void onDisconnected()
	{
		this.isConnected = false;
		LogInfo.d(TAG, "HubConnect - onDisconnected");
		if (mEvents != null)
		{
			mEvents.onHubDisconnected();
		}
	}

	private void onEcho(final List<String> values)
	{
		LogInfo.d(TAG, "HubProxy - onEcho: " + values);
	}

	private void onError(final String error)
	{
		LogInfo.e(TAG, "HubConnect - onError: " + error);
	}

	/**
	 * Handles a raw hub onNotifyUser message. With no room joined, every notifier is accepted;
	 * inside a room, only one whose room id and job number match. An accepted sender is recorded
	 * and the hub is asked to open an RTC connection to it.
	 */
	@SuppressWarnings({"FeatureEnvy", "UnusedParameters"})
	private void onNotifyUser(
		final String remoteSignalId,
		final String talentNo,
		final String companyId,
		final String companyUserId,
		final String jobNo,
		final String jobName,
		final String avatarURL)
	{
		LogInfo.d(TAG, "HubProxy - onNotifyUser: [" +
			remoteSignalId + "," + talentNo + "," + companyId + "," + companyUserId + "," + jobNo + "," + jobName + "," + avatarURL + "]");

		if (TextUtils.isEmpty(mRoomId) || isSameRoom(talentNo, companyId, companyUserId, jobNo))
		{
			mRemoteUsersMap.add(remoteSignalId);
			doHubInvoke("doRTCConnection", remoteSignalId);
		}
	}

	@SuppressWarnings({"UnusedParameters", "FeatureEnvy"})
	@Deprecated
	private void onOffLineMessage(final String messageId, final String talentNo, final String companyId, final String companyUserId, final String jobNo)
	{
		LogInfo.d(TAG, "HubProxy - onOffLineMessage: " +
			String.format("\nID: %s\ntNo: %s\noNo: %s\nuNo: %s\neNo: %s", messageId, talentNo, companyId, companyUserId, jobNo));
	}

	// remoteSignalId, message
	private void onRTCMessage(final String remoteSignalId, final String message)
	{
		mRemoteUsersMap.add(remoteSignalId);
		LogInfo.d(TAG, "HubProxy - onRTCMessage: [" + remoteSignalId + "," + message + "]");
	}

	// remoteSignalId, jobCategory
	@SuppressWarnings("UnusedParameters")
	private void onTalkEnter(final String remoteSignalId, final String jobCategory)
	{
		LogInfo.d(TAG, "HubProxy - onTalkEnter: [" + remoteSignalId + "," + jobCategory + "]");
		mRemoteUsersMap.add(remoteSignalId);
	}

	// abortId
	private void onTalkLeave(final String abortId)
	{
		LogInfo.d(TAG, "HubProxy - onTalkLeave: [" + abortId + "]");
		// Removing an id that was never added has no effect.
		mRemoteUsersMap.remove(abortId);
	}

	// Read receipts are received but not handled.
	private void onUpdateMsgReadForTalent(final String abortId, final String jobCategory)
	{
	}

	// Read receipts are received but not handled.
	@SuppressWarnings("UnusedParameters")
	private void onUpdateMsgReadForJob(final String messageId, final String tNo, final String oNo)
	{
	}

	@SuppressWarnings("FeatureEnvy")
	private void onTextMessage(
		final String messageId,
		final String talentNo,
		final String companyId,
		final String companyUserId,
		final String jobNo,
		final String message)
	{
		LogInfo.d(TAG, "HubProxy - onTextMessage: " +
			String.format("\nID: %s\ntNo: %s\noNo: %s\nuNo: %s\neNo: %s\nmsg: %s", messageId, talentNo, companyId, companyUserId, jobNo, message));
		if (mEvents != null)
		{
			mEvents.onHubTextMessage(talentNo, companyId, companyUserId, jobNo, message);
		}
	}

	// Status, Text
	private void onUserStatus(final JsonElement element)
	{
		// Expects an object with "Status" and "Text". If a field is missing or has the wrong type,
		// an exception is thrown, caught and printed, and both the listener call and the follow-up
		// request are skipped.
		LogInfo.d(TAG, "HubProxy - onUserStatus: " + element);
		try
		{
			JsonObject elementJsonObject = element.getAsJsonObject();
			int status = elementJsonObject.get("Status").getAsInt();
			String text = elementJsonObject.get("Text").getAsString();
			// Only status 1 logs as online; every other value logs as offline, but the raw value
			// goes to the listener.
			LogInfo.d(TAG, "User status: " + (status == 1 ? "Online" : "Offline"));
			if (mEvents != null)
			{
				mEvents.onHubUserStatus(status);
			}
			// This is the second half of connectRoom's status request. Outside the message-service
			// flow it announces the user with notifyUser; inside it, it goes straight to an RTC
			// connection with the stored remote signal id.
			if (!mData.isFromMessageService())
			{
				doNotifyUser();
			}
			else
			{
				doHubInvoke("doRTCConnection", mData.getRemoteSignalId());
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Blocks the calling thread until the hub has started. It keeps the result of data.clone() as
	 * client state but builds the query from data itself. Handlers are registered before start so
	 * that no early message is missed. If start fails with InterruptedException or
	 * ExecutionException, it installs the default SSL factory and retries once; a second failure
	 * propagates to the caller.
	 */
	@SuppressWarnings("FeatureEnvy")
	public void connect(IMData data) throws Exception
	{
		mData = data.clone();
		StringBuilder qs = new StringBuilder();
		qs.append("?app=1&chat=1&platform=16");
		qs.append("&Token=").append(URLEncoder.encode(data.getGuid()));

		// For user type 1, company 7 and company user 9, the query is
		// "?app=1&chat=1&platform=16&Token=<encoded guid>&oNo=7&uNo=9"; other types get
		// "&tNo=<talent no>" instead.
		if (data.getUserType() == 1)
		{
			qs.append("&oNo=").append(data.getCompanyId()).append("&uNo=").append(data.getCompanyUserId());
		}
		else
		{
			qs.append("&tNo=").append(data.getUserTalentNo());
		}
		LogInfo.e(TAG, "Query: " + qs);

		mHubConn = new HubConnection(HUB_URL, qs.toString(), true, (message, logLevel) -> LogInfo.d("HubConnection", message));
		mHubConn.connected(this::onConnected);
		mHubConn.closed(this::onDisconnected);
		mHubProxy = mHubConn.createHubProxy(HUB_PROXY_NAME);

		if (mHubProxy != null)
		{
			mHubProxy.on("onUserStatus", this::onUserStatus, JsonElement.class);
			mHubProxy.on("onRTCMessage", this::onRTCMessage, String.class, String.class);
			mHubProxy.on("onTalkEnter", this::onTalkEnter, String.class, String.class);
			mHubProxy.on("onTalkLeave", this::onTalkLeave, String.class);
			mHubProxy.on("onDebug", this::onDebug, String.class);

			// The hub's onUpdateReaded carries two arguments for user type 1 and three for other
			// types, so a different handler and signature is bound per type.
			if (data.getUserType() == 1)
			{
				mHubProxy.on("onUpdateReaded", this::onUpdateMsgReadForTalent, String.class, String.class);
			}
			else
			{
				mHubProxy.on("onUpdateReaded", this::onUpdateMsgReadForJob, String.class, String.class, String.class);
			}
		}

		// Raw dispatcher for every hub message. It reads the hub name "H", method "M" and argument
		// array "A" (each treated as empty when absent), keeps only this hub's messages and calls
		// a handler only when the argument count matches exactly.
		mHubConn.received(jsonElement ->
		{
			try
			{
				LogInfo.d(TAG, "Hub - received: " + jsonElement.toString());
				JsonObject jsonObj = jsonElement.getAsJsonObject();
				final String method;
				final String hubName = jsonObj.get("H") != null ? jsonObj.get("H").getAsString() : "";
				if (jsonObj.get("M") != null)
				{
					method = jsonObj.get("M").getAsString();
				}
				else
				{
					method = "";
				}
				JsonArray args = jsonObj.get("A") != null ? jsonObj.get("A").getAsJsonArray() : new JsonArray();
				List<String> params = new ArrayList<>();
				for (int i = 0; i < args.size(); i++)
				{
					JsonElement element = args.get(i);
					// JSON null and object arguments are dropped rather than kept as placeholders.
					// An onTextMessage with one null argument leaves 5 strings instead of 6 and is
					// ignored.
					if (!element.isJsonNull() && !element.isJsonObject())
					{
						params.add(element.getAsString());
					}
				}
				if (hubName.equals(HUB_PROXY_NAME))
				{
					if (method.equals("onNotifyUser"))
					{
						if (params.size() == 7)
						{
							onNotifyUser(params.get(0), params.get(1), params.get(2), params.get(3), params.get(4), params.get(5), params.get(6));
						}
					}
					else if (method.equals("onTextMessage"))
					{
						if (params.size() == 6)
						{
							onTextMessage(params.get(0), params.get(1), params.get(2), params.get(3), params.get(4), params.get(5));
						}
					}
					else if (method.equals("onEcho"))
					{
						// Echo needs at least two string arguments; zero or one is ignored.
						if (params.size() > 1)
						{
							onEcho(params);
						}
					}
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		});
		mHubConn.error(e -> this.onError(e.getMessage()));

		try
		{
			mHubConn.start().get();
		}
		catch (InterruptedException | ExecutionException e)
		{
			e.printStackTrace();
			// Retries on the same HubConnection, with its handlers already registered.
			fixSSL();
			mHubConn.start().get();
		}
	}

	@SuppressWarnings("FeatureEnvy")
	public void connectRoom(IMData data)
	{
		// Without an open hub connection the call is silently dropped; the caller is not told.
		if (!isConnected)
		{
			return;
		}
		// Unlike connect, this stores the caller's object itself, so later changes the caller
		// makes to it are visible here.
		mData = data;
		LogInfo.i(TAG, mData.toString());
		if (mData.isFromMessageService() && !TextUtils.isEmpty(mData.getRemoteSignalId()))
		{
			mRemoteUsersMap.add(mData.getRemoteSignalId());
		}
		// The room id is companyId_talentNo_companyUserId, the same form isSameRoom rebuilds from
		// notifications.
		mRoomId = String.format("%s_%s_%s", mData.getCompanyId(), mData.getUserTalentNo(), mData.getCompanyUserId());
		LogInfo.d(TAG, "Room ID: " + mRoomId);
		// The order is join, then room info, then a status request. The status reply comes back
		// through onUserStatus, which continues with notifyUser or an RTC connection.
		doHubInvoke("joinRoom", mRoomId, mHubConn.getConnectionId());
		doHubInvoke("setRoomInfo", mData.getUserTalentNo(), mData.getCompanyId(), mData.getCompanyUserId(), mData.getJobNo(), mData.getJobName());
		doGetUserStatus();
		if (mEvents != null)
		{
			mEvents.onHubRoomConnect(mRoomId, mData.isFromMessageService());
		}
	}

	public void disconnect()
	{
		// Leaves any joined room while the proxy can still send doLeaveRoom, then stops the
		// connection.
		disconnectRoom();
		// A service stopped before its first connect has no hub connection yet.
		if (mHubConn != null)
		{
			mHubConn.stop();
			mHubConn.disconnect();
		}
	}

	public void disconnectRoom()
	{
		// With no room id set, nothing is sent, so repeated calls are harmless.
		if (!TextUtils.isEmpty(mRoomId))
		{
			LogInfo.e(TAG, "disconnectRoom");
			doHubInvoke("doLeaveRoom", mData.getUserTalentNo(), mData.getCompanyId(), mData.getCompanyUserId());
			// Cleared so that onNotifyUser accepts notifications from any sender again and
			// getRoomId reports no room.
			mRoomId = "";
			if (mData.getUserType() == 1)
			{
				mData.disconnectRoomForJob();
			}
			else
			{
				mData.disconnectRoomForTalent();
			}
		}
	}

	/**
	 * The ternary yields an Object[], which Java passes as the varargs array itself, so the hub
	 * receives five arguments. User type 1 sends {2, companyId, companyUserId, 0, 0}; other types
	 * send {1, 0, 0, talentNo, 0}.
	 */
	@SuppressWarnings("FeatureEnvy")
	public void doGetUserStatus()
	{
		doHubInvoke("getUserStatus", mData.getUserType() == 1 ?
			new Object[]{2, mData.getCompanyId(), mData.getCompanyUserId(), 0, 0} :
			new Object[]{1, 0, 0, mData.getUserTalentNo(), 0});
	}

	public void doNotifyUser()
	{
		// Sends eight arguments; the job number comes before the company user id. ChatEffect is 1
		// unless isVideoPhone() is true, which gives 2.
		doHubInvoke("notifyUser",
			/* Role: 1.企業 2.人才 */ mData.getUserType() == 1 ? 1 : 2,
			/* AbortId(tNo): 人才編號/企業 */ mData.getUserTalentNo(),
			/* CompanyId(oNo): 官網企業ID */ mData.getCompanyId(),
			/* JobCategory(eNo) : 工作·專案ID */ mData.getJobNo(),
			/* CompanyUserId(uNo): 官網帳號ID(若無官網帳號請填0) */ mData.getCompanyUserId(),
			/* JobName(eName) : 工作·專案名稱 */ mData.getJobName(),
			/* ChatEffect: 1.Text 2.Video */ !mData.isVideoPhone() ? 1 : 2,
			/* 當Role為企業時，請帶入雇主LOGO連結，當Role為人才時，請帶入大頭照連結，沒有請給空字串 */ mData.getUserType() == 1 ? mData.getCompanyLogoUrl() : mData.getUserImageUrl());
	}

	public void doPushUserNotify(IMData data)
	{
		// Takes most fields from the given data, converting ids with Integer.valueOf, and sends
		// the company user id before the job number. The EchatId argument is fixed at 0, and the
		// image URL comes from mData.
		doHubInvoke("userPushNotify",
			/* Role: 1.企業 2.人才 */ data.getUserType(),
			/* AbortId(tNo): 人才編號/企業 */ Integer.valueOf(data.getUserTalentNo()),
			/* CompanyId(oNo): 官網企業ID */ Integer.valueOf(data.getCompanyId()),
			/* CompanyUserId(uNo): 官網帳號ID(若無官網帳號請填0) */ data.getCompanyUserId().get(0),
			/* JobCategory(eNo) : 工作·專案ID */ Integer.valueOf(data.getJobNo()),
			/* JobName(eName) : 工作·專案名稱 */ data.getJobName(),
			/* ChatEffect: 1.Text 2.Video */ data.isVideoPhone() ? 2 : 1,
			/* EchatId(echatId): IM訊息Id */ 0,
			/* 當Role為企業時，請帶入雇主LOGO連結，當Role為人才時，請帶入大頭照連結，沒有請給空字串 */ mData.getUserType() == 1 ? mData.getCompanyLogoUrl() : mData.getUserImageUrl());
	}

	public void doReadMsg(IMData data)
	{
		doHubInvoke("updateMsgReaded", data.getUserTalentNo(), data.getCompanyId(), data.getCompanyUserId(), data.getJobNo());
	}

	public void doSendMsg(IMData data, IMConnection.Callback callback)
	{
		// Copies the target ids and message into mData before parsing, so mData is updated even if
		// the send below is abandoned.
		mData.setUserTalentNo(data.getUserTalentNo());
		mData.setCompanyId(data.getCompanyId());
		mData.setCompanyUserId(data.getCompanyUserId());
		mData.setJobNo(data.getJobNo());
		mData.setMsg(data.getMsg());
		mData.setMsgType(data.getMsgType());
		try
		{
			// With the callback attached, success or a disconnected socket is reported back; the
			// message text is the first argument.
			doHubInvoke("sendMessage", callback,
				/*text*/ mData.getMsg(),
				/*type*/ mData.getMsgType(),
				/*tNo*/ Integer.parseInt(data.getUserTalentNo()),
				/*eNo*/ Integer.parseInt(data.getJobNo()),
				/*oNo*/ Integer.parseInt(data.getCompanyId()),
				/*uNo*/ data.getCompanyUserId());
		}
		catch (NumberFormatException e)
		{
			// A non-numeric talent, job or company id ends up here: nothing is sent and no
			// callback fires.
			e.printStackTrace();
		}
	}

	public void enterChat(IMData data)
	{
		mData.setUserTalentNo(data.getUserTalentNo());
		mData.setCompanyId(data.getCompanyId());
		mData.setCompanyUserId(data.getCompanyUserId());
		mData.setJobNo(data.getJobNo());
		mData.setJobName(data.getJobName());
	}

	/**
	 * Listener notified of connection, room, message and status changes; IMConnection implements
	 * it and forwards each call.
	 */
	public interface Events
	{
		void onHubConnected(String clientId);

		void onHubDisconnected();

		void onHubRoomConnect(String roomId, boolean isStartRTC);

		void onHubTextMessage(String talentNo, String companyId, String companyUserId, String jobNo, String message);

		void onHubUserStatus(int status);
	}

	public String getRoomId()
	{
		return mRoomId;
	}

	/**
	 * Returns the live set, not a copy; changes made by the caller affect this client.
	 */
	public Set<String> getUsersMap()
	{
		return mRemoteUsersMap;
	}

	public boolean isConnected()
	{
		return isConnected;
	}

	/**
	 * Every hub call passes through here. Success is reported as soon as invoke returns without
	 * throwing; the hub's result is not awaited. A closed socket is reported as disconnected,
	 * passing the first argument when it is a String and "" otherwise. Any other exception, such
	 * as a null proxy before connect, is only printed.
	 */
	@SuppressWarnings("FeatureEnvy")
	private void doHubInvoke(final String method, final IMConnection.Callback callback, final Object... values)
	{
		LogInfo.i(TAG, "HUB invoke - method: " + method + ", values: " + Arrays.toString(values));
		try
		{
			mHubProxy.invoke(method, values);
			if (callback != null)
			{
				callback.onSendMessageSuccess();
			}
		}
		catch (WebsocketNotConnectedException e)
		{
			e.printStackTrace();
			if (callback != null && values.length > 0)
			{
				String msgGuid = (values[0] instanceof String) ? (String) values[0] : "";
				callback.onInternetDisconnected(msgGuid);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}

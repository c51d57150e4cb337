/*
 * Public wrapper that moves every hub request onto one dedicated background thread and forwards
 * hub events to a single Callback. Requests are posted to the thread's Handler, so they run one at
 * a time in the order posted. This also means the blocking start inside HubChannelClient.connect
 * never holds up the caller. Event forwarding runs on whatever thread the hub client calls it
 * from.
 */
package tw.com.torrovik.IMAndroidSdk.utility;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import tw.com.torrovik.IMAndroidSdk.data.IMData;

@SuppressWarnings("RedundantSuppression")
public class IMConnection implements HubChannelClient.Events
{
	public static final String TAG = "IM_" + IMConnection.class.getSimpleName();
	private String mClientId;
	private Handler mHandler;
	private HubChannelClient mHubChannelClient;
	private Callback mCallback;

	/**
	 * The HandlerThread must be started before getLooper() can return its looper. The thread is
	 * never quit in the code shown.
	 */
	public IMConnection()
	{
		synchronized (this)
		{
			HandlerThread handlerThread = new HandlerThread(IMConnection.class.getSimpleName());
			handlerThread.start();
			mHandler = new Handler(handlerThread.getLooper());
			mHubChannelClient = new HubChannelClient(mHandler, this);
		}
	}

	/**
	 * Exceptions from connect, including a failed retry after the SSL reset, are printed on the
	 * background thread and never reach the caller or the callback.
	 */
	public void connect(IMData data)
	{
		mHandler.post(() ->
		{
			try
			{
				mHubChannelClient.connect(data);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		});
	}

	public void connectToRoom(IMData data)
	{
		mHandler.post(() -> mHubChannelClient.connectRoom(data));
	}

	public void disconnect()
	{
		mHandler.post(() -> mHubChannelClient.disconnect());
	}

	public void disconnectFromRoom()
	{
		mHandler.post(() -> mHubChannelClient.disconnectRoom());
	}

	public void doPushUserNotify(IMData data)
	{
		mHandler.post(() -> mHubChannelClient.doPushUserNotify(data));
	}

	@SuppressWarnings("FeatureEnvy")
	public void enterChat(IMData data)
	{
		mHandler.post(() -> mHubChannelClient.enterChat(data));
	}

	/**
	 * Reads the room id directly on the caller's thread instead of posting, so it does not wait
	 * for earlier posted room joins or leaves.
	 */
	public boolean isRoomConnected()
	{
		return !TextUtils.isEmpty(mHubChannelClient.getRoomId());
	}

	@Override
	public void onHubConnected(String clientId)
	{
		// The connection id is kept when connected and cleared to null when disconnected.
		this.mClientId = clientId;
		if (mCallback != null)
		{
			mCallback.onServiceConnected();
		}
	}

	@Override
	public void onHubDisconnected()
	{
		this.mClientId = null;
		if (mCallback != null)
		{
			mCallback.onServiceDisconnected();
		}
	}

	@Override
	public void onHubRoomConnect(String roomId, boolean isStartRTC)
	{
		// The room id and RTC flag are not passed on; the callback only learns that a room is
		// joined.
		if (mCallback != null)
		{
			mCallback.onRoomConnected();
		}
	}

	@Override
	public void onHubTextMessage(String talentNo, String companyId, String companyUserId, String jobNo, String message)
	{
		if (mCallback != null)
		{
			mCallback.onMessage(talentNo, companyId, companyUserId, jobNo, message);
		}
	}

	@SuppressWarnings("DesignForExtension")
	@Override
	public void onHubUserStatus(int status)
	{
		if (mCallback != null)
		{
			mCallback.onUserStatus(status);
		}
	}

	public void readMsg(IMData data)
	{
		mHandler.post(() -> mHubChannelClient.doReadMsg(data));
	}

	public void sendMsg(IMData data)
	{
		// The lambda reads mCallback when the task runs, not when it is posted, so a callback
		// replaced in between receives the send result.
		mHandler.post(() -> mHubChannelClient.doSendMsg(data, mCallback));
	}

	public void setEvents(Callback callback)
	{
		mCallback = callback;
	}

	public interface Callback
	{
		void onInternetDisconnected(String msgGuid);

		void onMessage(String talentNo, String companyId, String companyUserId, String jobNo, String message);

		void onRoomConnected();

		void onSendMessageSuccess();

		void onServiceConnected();

		void onServiceDisconnected();

		void onUserStatus(int status);
	}
}

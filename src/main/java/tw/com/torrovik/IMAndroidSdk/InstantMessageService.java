/*
 * Android started service that keeps an instant-message hub connection through IMConnection and
 * reports results to the app. Each start intent's action is queued on a single-thread executor, so
 * actions run one at a time in arrival order. start creates the connection and connects with the
 * IMData carried in the "_im_data" extra. IMConnection then reports back through the Callback
 * methods, which set the static flags isServiceStarted and isRoomConnected inside
 * ThreadUtils.runOnMainSync and post EventBus events. enterChat, sendMsg, readMsg and roomConnect
 * all need isServiceStarted. A room connection starts a 60-second timer that disconnects the room
 * if it is still connected.
 */
package tw.com.torrovik.IMAndroidSdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

import tw.com.torrovik.IMAndroidSdk.data.IMData;
import tw.com.torrovik.IMAndroidSdk.event.ServiceEvent;
import tw.com.torrovik.IMAndroidSdk.utility.Helper;
import tw.com.torrovik.IMAndroidSdk.utility.IMConnection;
import tw.com.torrovik.IMAndroidSdk.utility.ThreadUtils;

public class InstantMessageService extends Service implements IMConnection.Callback {
  private static final String TAG = "IM_" + InstantMessageService.class.getSimpleName();

  /**
   * Actions are matched in the onStartCommand switch; an intent with any other action is ignored.
   */
  public static final String ACTION_START = "_action_hub_conn_start";
  public static final String ACTION_STOP = "_action_hub_conn_stop";
  public static final String ACTION_ENTER_CHAT = "_action_enter_chat";
  public static final String ACTION_SEND_MSG = "_action_send_msg";
  public static final String ACTION_READ_MSG = "_action_read_msg";
  public static final String ACTION_ROOM_CONNECT = "_action_room_connect";
  public static final String ACTION_ROOM_DISCONNECT = "_action_room_disconnect";

  public static final String ACTION_BROADCAST_GET_USER_STATUS = "android.intent.action.broadcast.get_user_status";
  private static final String ACTION_BROADCAST = "android.intent.action.broadcast";
  public static final int CONNECTION_STATUS_CONNECTED = 1;
  public static final int CONNECTION_STATUS_DISCONNECTED = -1;
  public static final int MSG_STATUS_SEND_SUCCESS = +1;
  public static final int MSG_STATUS_SEND_DISCONNECTED = -1;
  public static final int MSG_STATUS_SEND_ERROR = -2;
  /**
   * 60 * 1000 = 60,000 ms, the room idle limit.
   */
  private static final long TIMEOUT_DELAY_MILLI_SEC = 60 * 1000L;

  /**
   * A single thread means queued actions never overlap with each other.
   */
  private final ExecutorService mServiceExecutor = Executors.newSingleThreadExecutor();

  /**
   * These are volatile because the callbacks write them inside runOnMainSync while executor tasks
   * read them.
   */
  public static volatile boolean isServiceStarted = false;
  public static volatile boolean isRoomConnected = false;

  private volatile IMConnection mConnection;
  private volatile IMData mData;

  /**
   * Holds the handle from ThreadUtils.setTimeout, and is null when no timer is pending.
   */
  private Object mTimeoutEvent;
  private boolean isTimeoutStarted = false;

  public InstantMessageService() { }

  @Override public void onCreate() {
    super.onCreate();
  }

  @Nullable @Override public IBinder onBind(Intent intent) {
    return null;
  }

  /**
   * stop runs on the calling thread here. shutdown then lets already queued tasks finish but
   * accepts no new ones.
   */
  @Override public void onDestroy() {
    stop();
    mServiceExecutor.shutdown();
    super.onDestroy();
  }

  @Override public int onStartCommand(final Intent intent, int flags, int startId) {
    // A null intent or missing action does no work. START_NOT_STICKY asks the system not to
    // recreate the service after it is killed.
    if (intent == null || intent.getAction() == null) {
      return Service.START_NOT_STICKY;
    }
    // The intent is captured and handled later on the executor thread.
    mServiceExecutor.execute(() -> {
      switch (intent.getAction()) {
        case ACTION_START:
          start(intent);
          break;
        case ACTION_STOP:
          stop();
          break;
        case ACTION_ENTER_CHAT:
          enterChat(intent);
          break;
        case ACTION_SEND_MSG:
          sendMsg(intent);
          break;
        case ACTION_READ_MSG:
          readMsg(intent);
          break;
        case ACTION_ROOM_CONNECT:
          roomConnect(intent);
          break;
        case ACTION_ROOM_DISCONNECT:
          roomDisconnect();
          break;
      }
    });
    return Service.START_NOT_STICKY;
  }

  private void start(Intent intent) {
    // An existing connection is reused, and the callback is registered only when the connection is
    // first created.
    if (mConnection == null) {
      mConnection = new IMConnection();
      mConnection.setEvents(this);
    }
    LogInfo.d(TAG, "Hub conn start ~");
    // mData is replaced on every start, even when the hub is already running.
    mData = (IMData) intent.getSerializableExtra("_im_data");
    if (mData != null) LogInfo.d(TAG, mData.toString());
    // When the data is missing or fails checkData, the method returns without connecting.
    if (mData == null || !mData.checkData()) {
      LogInfo.e(TAG, "Error: Data is wrong!! Stop the service!!");
      return;
    }
    // isServiceStarted becomes true only when onServiceConnected runs, not when connect is called.
    if (!isServiceStarted) {
      LogInfo.d(TAG, "Msg: Hub connection start ...");
      mConnection.connect(mData);
    } else {
      LogInfo.d(TAG, "Msg: Hub connection is already running ...");
    }
  }

  /**
   * The room is disconnected only when the hub was started and a room is connected. The connection
   * itself is always dropped, and the service then stops itself.
   */
  private void stop() {
    if (isServiceStarted) {
      isServiceStarted = false;
      LogInfo.e(TAG, "Hub conn stop ~");
      if (isRoomConnected) {
        // isServiceStarted is already false at this point, so roomDisconnect skips
        // disconnectFromRoom and only clears the timer, the room flag and mData.
        roomDisconnect();
      }
    }
    if (mConnection != null) {
      mConnection.disconnect();
      mConnection = null;
    }
    stopSelf();
  }

  private void enterChat(Intent intent) {
    LogInfo.d(TAG, "enterChat");
    // When the hub is not up, a disconnected status event is posted instead.
    if (isServiceStarted) {
      IMData data = (IMData) intent.getSerializableExtra("_im_data");
      if (data != null) {
        LogInfo.d(TAG, data.toString());
        mConnection.enterChat(data);
      }
    } else {
      sendConnectionStatusBroadcast(CONNECTION_STATUS_DISCONNECTED, "CONNECTION_STATUS_DISCONNECTED");
    }
  }

  @Override
  public void onServiceConnected() {
    ThreadUtils.runOnMainSync(() -> {
      LogInfo.e(TAG, "onServiceConnected()");
      isServiceStarted = true;
      // This relies on mData having been set by start before connect was called.
      mData.isFromMessageService();
      sendConnectionStatusBroadcast(CONNECTION_STATUS_CONNECTED, "CONNECTION_STATUS_CONNECTED");
    });
  }

  @Override
  public void onServiceDisconnected() {
    ThreadUtils.runOnMainSync(() -> {
      LogInfo.e(TAG, "onServiceDisconnected()");
      isServiceStarted = false;
      sendConnectionStatusBroadcast(CONNECTION_STATUS_DISCONNECTED, "CONNECTION_STATUS_DISCONNECTED");
    });
  }

  @Override
  public void onRoomConnected() {
    ThreadUtils.runOnMainSync(() -> {
      LogInfo.d(TAG, "onRoomConnected()");
      isRoomConnected = true;
    });
  }

  @Override
  public void onMessage(String title, String imageUrl, String userId, String msg, String msgTemp) {
    // userId is parsed outside the posted block, so a non-numeric id throws NumberFormatException
    // on the callback's thread. The fields are then mapped by position: title goes to
    // userTalentNo, imageUrl to companyId, msg to jobNo, and msgTemp to the message text.
    ArrayList<Integer> ids = new ArrayList<>();
    ids.add(Integer.parseInt(userId));
    ThreadUtils.runOnMainSync(() -> {
      IMData data = new IMData();
      data.setUserTalentNo(title);
      data.setCompanyId(imageUrl);
      data.setCompanyUserId(ids);
      data.setJobNo(msg);
      data.setMsgType(0);
      data.setMsg(msgTemp);
      EventBus.getDefault().post(new ServiceEvent.MessageEvent(data));
    });
  }

  @Override
  public void onSendMessageSuccess() {
    sendMsgStatusBroadcast(MSG_STATUS_SEND_SUCCESS, "");
  }

  /**
   * Reconnects with the current mData; no reconnect when it is null, as after a room disconnect.
   */
  @Override
  public void onInternetDisconnected(String e) {
    // Each volatile field is read once into a local, so a stop that nulls the fields mid-call does
    // not affect this reconnect. The error status with the reason string is posted either way.
    IMConnection connection = mConnection;
    IMData data = mData;
    if (connection != null) {
      connection.disconnect();
      if (data != null) connection.connect(data);
    }
    sendMsgStatusBroadcast(MSG_STATUS_SEND_ERROR, e);
  }

  private void sendMsg(Intent intent) {
    LogInfo.d(TAG, "sendMsg");
    if (isServiceStarted) {
      IMData data = (IMData) intent.getSerializableExtra("_im_data");
      LogInfo.d(TAG, data.toString());
      // A message is dropped without any status event unless all three strings are non-empty and
      // at least one company user id is present.
      if (Helper.isStringListEmpty(data.getUserTalentNo(), data.getCompanyId(), data.getJobNo()) || data.getCompanyUserId() == null || data.getCompanyUserId().size() <= 0) return;
      mConnection.sendMsg(data);
    } else {
      sendMsgStatusBroadcast(MSG_STATUS_SEND_DISCONNECTED, "MSG_STATUS_SEND_DISCONNECTED");
    }
  }

  private void readMsg(Intent intent) {
    LogInfo.d(TAG, "sendMsg");
    if (isServiceStarted) {
      IMData data = (IMData) intent.getSerializableExtra("_im_data");
      if (data == null || Helper.isStringListEmpty(data.getUserTalentNo(), data.getCompanyId(), data.getJobNo()) || data.getCompanyUserId() == null || data.getCompanyUserId().size() <= 0) return;
      mConnection.readMsg(data);
    } else {
      sendMsgStatusBroadcast(MSG_STATUS_SEND_DISCONNECTED, "MSG_STATUS_SEND_DISCONNECTED");
    }
  }

  private void roomDisconnect() {
    // The timer is cancelled even when no room is connected, before the early return.
    stopTimeoutTimer();
    if (!isRoomConnected) return;
    isRoomConnected = false;
    LogInfo.d(TAG, "IM Room disconnect~");
    if (isServiceStarted) {
      mConnection.disconnectFromRoom();
    }
    // Clearing mData also stops onInternetDisconnected from reconnecting.
    mData = null;
  }

  private void roomConnect(Intent intent) {
    LogInfo.d(TAG, "IM Room connect~");
    if (isServiceStarted) {
      // The room data replaces mData, so later reconnects use it.
      mData = (IMData) intent.getSerializableExtra("_im_data");
      LogInfo.d(TAG, mData.toString());
      mConnection.connectToRoom(mData);
      // isRoomConnected is set once the room reports connected, so the timeout callback only
      // disconnects a connected room.
      startTimeoutTimer();
    } else {
      LogInfo.e(TAG, "Error: Hub is not connected!!");
    }
  }

  private void startTimeoutTimer() {
    // The callback rechecks isTimeoutStarted, so a stopTimeoutTimer that runs before it fires
    // turns it into a no-op. roomDisconnect inside it also cancels the timer and clears
    // mTimeoutEvent.
    isTimeoutStarted = true;
    mTimeoutEvent = ThreadUtils.setTimeout(() -> {
      if (isTimeoutStarted && isRoomConnected) {
        LogInfo.e(TAG, "Timeout!! Close the connection!!");
        roomDisconnect();
        isTimeoutStarted = false;
      }
    }, TIMEOUT_DELAY_MILLI_SEC);
    ThreadUtils.startTimeout(mTimeoutEvent);
  }

  private void stopTimeoutTimer() {
    isTimeoutStarted = false;
    if (mTimeoutEvent != null) {
      LogInfo.i(TAG, "Stop timeout!!");
      ThreadUtils.stopTimeout(mTimeoutEvent);
      mTimeoutEvent = null;
    }
  }

  /**
   * Despite the name, this posts an EventBus event rather than an Android broadcast.
   */
  private void sendConnectionStatusBroadcast(int status, String message) {
    EventBus.getDefault().post(new ServiceEvent.ConnectionStatusEvent(status, message));
  }

  private void sendMsgStatusBroadcast(int status, String message) {
    EventBus.getDefault().post(new ServiceEvent.MessageStatusEvent(status, message));
  }

  @Override
  public void onUserStatus(int status) {
    ThreadUtils.runOnMainSync(() -> {
      // User status goes out as a local broadcast with the int carried in the "_user_status"
      // extra.
      Intent intent = new Intent(ACTION_BROADCAST_GET_USER_STATUS);
      intent.putExtra("_user_status", status);
      sendBroadcast(intent);
    });
  }

  /**
   * Routes every sendBroadcast from this service through LocalBroadcastManager, so these intents
   * stay inside the app process.
   */
  @Override
  public void sendBroadcast(Intent intent) {
    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
  }
}

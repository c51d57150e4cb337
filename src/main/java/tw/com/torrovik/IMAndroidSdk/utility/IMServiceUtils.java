/*
 * Static entry points that drive InstantMessageService with explicit intents. Each one sets an
 * action string and, except stop, attaches the IMData under "_im_data". Each method returns
 * silently for a null context. Room state is read from a static flag of the service.
 */
package tw.com.torrovik.IMAndroidSdk.utility;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import tw.com.torrovik.IMAndroidSdk.InstantMessageService;
import tw.com.torrovik.IMAndroidSdk.data.IMData;

/**
 * 說明：可使用此 Utility 操作服務
 */
public class IMServiceUtils
{
	private static final String TAG = "IM_" + IMServiceUtils.class.getSimpleName();
	private static final Class<?> SERVICE_CLASS = InstantMessageService.class;

	/**
	 * Like the other senders, this uses startService, which creates the service if needed or hands
	 * the intent to the running instance.
	 */
	public static void enterChat(Context context, IMData imData)
	{
		if (context == null)
		{
			return;
		}
		Intent imServiceIntent = new Intent(context, SERVICE_CLASS);
		imServiceIntent.setAction("_action_enter_chat");
		imServiceIntent.putExtra("_im_data", imData);
		context.startService(imServiceIntent);
	}

	/**
	 * Reads the service's static flag directly, without an intent, so it reflects whatever the
	 * service last wrote.
	 */
	public static boolean isRoomConnected()
	{
		return InstantMessageService.isRoomConnected;
	}

	public static void readMessage(Context context, IMData imData)
	{
		if (context == null)
		{
			return;
		}
		Intent imServiceIntent = new Intent(context, SERVICE_CLASS);
		imServiceIntent.setAction("_action_read_msg");
		imServiceIntent.putExtra("_im_data", imData);
		context.startService(imServiceIntent);
	}

	public static void sendMessage(Context context, IMData imData)
	{
		if (context == null)
		{
			return;
		}
		Intent imServiceIntent = new Intent(context, SERVICE_CLASS);
		imServiceIntent.setAction("_action_send_msg");
		imServiceIntent.putExtra("_im_data", imData);
		context.startService(imServiceIntent);
	}

	/**
	 * Only start catches failures from startService; they are logged instead of thrown to the
	 * caller.
	 */
	public static void start(Context context, IMData imData)
	{
		if (context == null)
		{
			return;
		}
		try
		{
			Intent imServiceIntent = new Intent(context, SERVICE_CLASS);
			imServiceIntent.setAction("_action_hub_conn_start");
			imServiceIntent.putExtra("_im_data", imData);
			context.startService(imServiceIntent);
		}
		catch (Exception e)
		{
			Log.e(TAG, "start service failed", e);
		}
	}

	/**
	 * Sends the stop action with no IMData attached.
	 */
	public static void stop(Context context)
	{
		if (context == null)
		{
			return;
		}
		Intent imServiceIntent = new Intent(context, SERVICE_CLASS);
		imServiceIntent.setAction("_action_hub_conn_stop");
		context.startService(imServiceIntent);
	}
}

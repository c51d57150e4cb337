/*
 * Static logging entry points take a tag and a message, and overloads taking a Class use its name
 * as the tag. Only d(String, String) has a body; every other method returns without doing
 * anything.
 */
package tw.com.torrovik.IMAndroidSdk;

public class LogInfo
{
    public static String TAG = "test_result";
    private static boolean _isShow;
    private static final int MAX_LENGTH = 2000;

    public static void v(String tag, String msg)
    {
    }

    public static void d(String tag, String msg)
    {
        // Long messages are split into chunks; the chunks are built but not printed
        if (_isShow && msg.length() > MAX_LENGTH) {
            // For example, a 4500-character message gives 4500/2000 = 2, so i runs from 0 to 2 and
            // yields [0,2000), [2000,4000) and [4000,4500).
            int chunkCount = msg.length() / MAX_LENGTH;     // integer division
            for (int i = 0; i <= chunkCount; i++) {
                int max = MAX_LENGTH * (i + 1);
                String chunk;
                if (max >= msg.length()) {
                    chunk = "chunk " + i + " of " + chunkCount + ": " + msg.substring(MAX_LENGTH * i);
                } else {
                    chunk = "chunk " + i + " of " + chunkCount + ": " + msg.substring(MAX_LENGTH * i, max);
                }
            }
        }
    }

    public static void e(String tag, String msg)
    {
    }

    public static void e(String tag, String msg, Throwable throwable)
    {
    }

    public static void i(Class<?> myclass, String msg) {
        i(myclass.getName(), msg);
    }

    public static void d(Class<?> myclass, String msg) {
        d(myclass.getName(), msg);
    }

    public static void e(Class<?> myclass, String msg) {
        e(myclass.getName(), msg);
    }

    public static void i(String tag, String msg)
    {
    }

    public static void w(String tag, String msg)
    {
    }
}

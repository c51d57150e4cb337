package com.lorderel.api.data.JobPost.dataSet;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The data sets the app shares between its screens and its services, kept in SharedPreferences.
 */
public class SharedDataSet {
    private static SharedDataSet instance;
    private Context context;

    public static synchronized SharedDataSet instance() {
        if (instance == null) instance = new SharedDataSet();
        return instance;
    }

    public void setContext(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The message state, read from the device (set the context first). */
    public MessageDataSet getMessageDataSet() {
        return new MessageDataSet(context.getSharedPreferences("MessageDataSet", Context.MODE_PRIVATE));
    }

    /** Whether a chat message came that the user has not read, and the interview notices' count. */
    public static class MessageDataSet {
        private final SharedPreferences preferences;
        private boolean imMsgUnread;
        private int interViewNum;

        MessageDataSet(SharedPreferences preferences) {
            this.preferences = preferences;
            imMsgUnread = preferences.getBoolean("imMsgUnread", false);
            interViewNum = preferences.getInt("interViewNum", 0);
        }

        public boolean isImMsgUnread() {
            return imMsgUnread;
        }

        public void setImMsgUnread(boolean imMsgUnread) {
            this.imMsgUnread = imMsgUnread;
        }

        public void save() {
            preferences.edit().putBoolean("imMsgUnread", imMsgUnread).putInt("interViewNum", interViewNum).apply();
        }
    
        public boolean getImMsgUnread() {
            return imMsgUnread;
        }

        public int getInterViewNum() {
            return interViewNum;
        }

        public void setInterViewNum(int interViewNum) {
            this.interViewNum = interViewNum;
        }
    }
}

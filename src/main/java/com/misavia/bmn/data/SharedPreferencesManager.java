/*
 * Wraps the private "bmn" preferences file. Callers get a manager from getInstance and reset the
 * stored unread chat count with clearUnReadChat.
 */
package com.misavia.bmn.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings; for now the count of chat messages not yet read.
 */
public class SharedPreferencesManager {

    private static final String UNREAD_CHAT = "unread_chat";

    private final SharedPreferences mPreferences;

    private SharedPreferencesManager(Context context) {
        mPreferences = context.getSharedPreferences("bmn", Context.MODE_PRIVATE);
    }

    /**
     * Android keeps one SharedPreferences per name, so each instance reads and writes the same
     * store.
     */
    public static SharedPreferencesManager getInstance(Context context) {
        return new SharedPreferencesManager(context);
    }

    public void clearUnReadChat() {
        // apply updates memory at once and writes to disk in the background, so this call does not
        // block.
        mPreferences.edit().putInt(UNREAD_CHAT, 0).apply();
    }
}

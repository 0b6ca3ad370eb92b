/*
 * Receives broadcasts but takes no action, since onReceive is empty.
 */
package com.misavia.bmn.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class RadioReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

    }
}

/*
 * Screen with a single play/pause button for the radio stream that RadioService plays. onStart
 * starts and binds the service and listens for the local "Pause" broadcast; onStop undoes the
 * binding and the receiver. Once connected, the button label follows the player state.
 * mRadioService is non-null only between onServiceConnected and onStop, so clicks before the
 * connection completes are ignored.
 */
package com.misavia.bmn.ui.radio;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.exoplayer2.Player;
import com.misavia.bmn.R;
import com.misavia.bmn.service.RadioService;

/**
 * Starts and binds RadioService; its button plays or pauses the radio and turns back to play on
 * the service's "Pause" broadcast.
 */
public class RadioFragment extends Fragment {

    private RadioService mRadioService;
    private Button mPlayPause;

    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // showPlaying runs right after the service arrives, so the label matches a stream that
            // was already playing before this screen opened.
            mRadioService = ((RadioService.LocalBinder) service).getRadioService();
            showPlaying(isPlaying());
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Called when the service's process goes away, not on unbindService.
            mRadioService = null;
        }
    };

    private final BroadcastReceiver mPauseReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The intent's contents are ignored; any local broadcast with action "Pause" resets
            // the label to play.
            showPlaying(false);
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_radio, container, false);
        mPlayPause = root.findViewById(R.id.play_pause);
        mPlayPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mRadioService == null) {
                    return;
                }
                if (isPlaying()) {
                    // The label is left as is here and changes when the "Pause" broadcast arrives.
                    mRadioService.pause();
                } else {
                    mRadioService.play();
                    // The label flips at once, without waiting for the player to leave STATE_IDLE.
                    showPlaying(true);
                }
            }
        });
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Intent intent = new Intent(requireContext(), RadioService.class);
        // Started as well as bound, so the radio goes on playing when this screen is left.
        requireContext().startService(intent);
        requireContext().bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        // LocalBroadcastManager delivers only intents sent within this app's process.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(mPauseReceiver, new IntentFilter("Pause"));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Each call here undoes its counterpart in onStart, so every start and stop cycle
        // registers and binds exactly once.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(mPauseReceiver);
        requireContext().unbindService(mConnection);
        // Cleared by hand because unbindService does not trigger onServiceDisconnected; clicks do
        // nothing until the next connection.
        mRadioService = null;
    }

    /**
     * The stream is on from play() until pause() stops the player, which leaves it idle.
     */
    private boolean isPlaying() {
        return mRadioService.getPlayer().getPlaybackState() != Player.STATE_IDLE;
    }

    private void showPlaying(boolean playing) {
        mPlayPause.setText(playing ? R.string.pause : R.string.play);
    }
}

/*
 * Chat screen over the "radio_chat_room" database node. onCreateView connects a bottom-anchored
 * list to a ChatAdapter, whose parser turns each child map into a Message. It also sets up a send
 * button that writes a new child under a push key with the user's name, text, optional photo and a
 * timestamp. An adapter observer and a layout listener keep the newest message in view when the
 * user is already at the bottom. Sending, layout changes and view creation each clear the unread
 * chat count. The adapter receives data only between startListening in onResume and stopListening
 * in onPause.
 */
package com.misavia.bmn.ui.chat;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.misavia.bmn.R;
import com.misavia.bmn.data.SharedPreferencesManager;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.firebase.ui.database.SnapshotParser;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

public class ChatFragment extends Fragment {


    private DatabaseReference mDatabaseReference;
    private FirebaseAuth mFirebaseAuth;
    private FirebaseUser mFirebaseUser;
    /**
     * Stays null when no user is signed in.
     */
    private String mName;
    private ChatAdapter mChatAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_chat, container, false);

        mDatabaseReference = FirebaseDatabase.getInstance().getReference().child("radio_chat_room");
        mFirebaseAuth = FirebaseAuth.getInstance();
        mFirebaseUser = mFirebaseAuth.getCurrentUser();

        if(mFirebaseUser != null) {
            mName = mFirebaseUser.getDisplayName();
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        RecyclerView recyclerView = root.findViewById(R.id.recyclerView);
        // Items fill from the bottom, so a short chat sits next to the input area.
        linearLayoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        Button send = root.findViewById(R.id.button);
        EditText inputMessage = root.findViewById(R.id.editText);
        send.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View view) {

                // Only an empty field is ignored, so text made only of spaces is still sent.
                if(inputMessage.getText().toString().isEmpty())
                    return;

                HashMap<String, Object> hashMap = new HashMap<>();

                // Push keys are generated on the client and sort by creation time, so messages
                // come back in send order.
                String key = mDatabaseReference.push().getKey();

                mDatabaseReference.updateChildren(hashMap);

                // The message is written under its own new key.
                DatabaseReference messageRoot = mDatabaseReference.child(key);

                Map<String, Object> messageMap = new HashMap<>();

                messageMap.put("name", mName);

                messageMap.put("msg", inputMessage.getText().toString());

                // Users who are not signed in or have no profile photo send no picture
                if(mFirebaseUser != null && mFirebaseUser.getPhotoUrl() != null)
                    messageMap.put("profile_picture",mFirebaseUser.getPhotoUrl().toString());

                // getTimeInMillis is milliseconds since the epoch, so the UTC zone does not change
                // the stored number.
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));

                messageMap.put("created_at", calendar.getTimeInMillis());

                // The input is cleared only after its text has been copied into messageMap.
                inputMessage.setText("");

                // Only the listed fields are written. A null name, when no user is signed in,
                // leaves that field absent, which the parser treats as an empty name.
                messageRoot.updateChildren(messageMap);

                // Scroll only when nothing is laid out yet (NO_POSITION) or the last item was already
                // fully visible, so reading older messages is not interrupted.
                int last = linearLayoutManager.findLastCompletelyVisibleItemPosition();

                // For example, with 10 items and item 9 fully visible, the list scrolls to item 9.
                // If the user has scrolled up to item 5, the list does not move.
                if(last == RecyclerView.NO_POSITION || (mChatAdapter.getItemCount()-1)==last){
                    recyclerView.scrollToPosition(mChatAdapter.getItemCount()-1);
                }
                SharedPreferencesManager.getInstance(getContext()).clearUnReadChat();
            }
        });
        SnapshotParser<Message> parser = new SnapshotParser<Message>() {
            @NonNull
            @Override
            public Message parseSnapshot(@NonNull DataSnapshot snapshot) {
                // snapshot.getValue() is assumed to be a Map, so a child that is not an object
                // would throw a ClassCastException here.
                Log.d("Snapshot", "parseSnapshot: "+snapshot.toString());
                Message message = new Message();
                // Each entry needs "msg", because a missing one throws on toString. "name" is
                // missing for users without a display name and shows as empty text; "created_at"
                // and "profile_picture" are optional.
                message.setName(Objects.toString(((Map) snapshot.getValue()).get("name"), ""));
                message.setMessage(((Map) snapshot.getValue()).get("msg").toString());
                // A numeric timestamp is stored in the Message as its decimal string.
                if(((Map) snapshot.getValue()).containsKey("created_at"))
                    message.setCreatedAt(((Map) snapshot.getValue()).get("created_at").toString());
                if(((Map) snapshot.getValue()).containsKey("profile_picture"))
                    message.setProfilePicture(((Map) snapshot.getValue()).get("profile_picture").toString());
                return message;
            }
        };

        // The query is the whole node, so every message is loaded and ordered by key.
        FirebaseRecyclerOptions<Message> options =
                new FirebaseRecyclerOptions.Builder<Message>()
                        .setQuery(mDatabaseReference, parser)
                        .build();
        mChatAdapter = new ChatAdapter(options);
        recyclerView.setAdapter(mChatAdapter);

        // For example, with items 0 to 4 shown and 4 fully visible, an insert at 5 gives a count
        // of 6. Since 5 >= 5 and 4 == 5 - 1, the list scrolls to 5.
        mChatAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);

                Log.d("Chat","onItemRangeInserted: "+positionStart);
                int messageCount = mChatAdapter.getItemCount();
                int lastVisiblePosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                // If the recycler view is initially being loaded or the
                // user is at the bottom of the list, scroll to the bottom
                // of the list to show the newly added message.
                if (lastVisiblePosition == RecyclerView.NO_POSITION ||
                        (positionStart >= (messageCount - 1) &&
                                lastVisiblePosition == (positionStart - 1))) {
                    recyclerView.scrollToPosition(positionStart);
                }
            }
        });
        // Layout changes such as the keyboard resizing the list keep the last message in view when
        // it was fully visible.
        recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int lastVisiblePosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                Log.d("Chat",mChatAdapter.getItemCount()-1+"onLayoutChange: "+lastVisiblePosition);
                if (mChatAdapter.getItemCount()-1 == lastVisiblePosition) {
                    recyclerView.scrollToPosition(mChatAdapter.getItemCount() - 1);
                }
                // Clearing the count on every layout change keeps it at zero while the chat is on
                // screen.
                SharedPreferencesManager.getInstance(getContext()).clearUnReadChat();
            }
        });
        SharedPreferencesManager.getInstance(getContext()).clearUnReadChat();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listening starts here because onCreateView has already created the adapter; without this
        // the list stays empty.
        mChatAdapter.startListening();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping here means no database updates reach the list while the fragment is paused.
        mChatAdapter.stopListening();
    }
}

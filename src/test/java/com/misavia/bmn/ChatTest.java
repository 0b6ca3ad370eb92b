/*
 * Drives the chat screen of MainActivity against FirebaseDatabase and FirebaseAuth. Each test
 * empties the room and signs a user in, opens the chat tab, then types and sends text. It checks
 * both what is stored under the room node and what the message list shows. openChat must run
 * before send, because send reads views of the current mActivity; messages() reads the room
 * straight from the database, not from the screen.
 */
package com.misavia.bmn;

import static com.misavia.bmn.TestSupport.idle;
import static com.misavia.bmn.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.EditText;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * The node every sent message lands under; the tests write to it and read it directly.
     */
    private final DatabaseReference mRoom = FirebaseDatabase.getInstance().getReference().child("radio_chat_room");
    private MainActivity mActivity;

    @Before
    public void setUp() {
        // Setting the room key to null in updateChildren deletes it, so every test starts with no
        // messages.
        Map<String, Object> clear = new HashMap<>();
        clear.put("radio_chat_room", null);
        FirebaseDatabase.getInstance().getReference().updateChildren(clear);
        FirebaseAuth.getInstance().signIn("Budi", Uri.parse("https://example.com/budi.png"));
    }

    @Test
    public void sendStoresTheMessageAndTheListFollowsTheRoom() {
        openChat();
        send("Halo");
        List<Map<String, Object>> messages = messages();
        assertEquals(1, messages.size());
        assertEquals("Budi", messages.get(0).get("name"));
        assertEquals("Halo", messages.get(0).get("msg"));
        assertEquals("https://example.com/budi.png", messages.get(0).get("profile_picture"));
        // created_at is compared with the clock, allowing up to a minute of drift, so it must hold
        // epoch milliseconds stored as a Long.
        assertTrue(Math.abs(System.currentTimeMillis() - (Long) messages.get(0).get("created_at")) < 60_000);
        assertEquals("", ((EditText) mActivity.findViewById(R.id.editText)).getText().toString());

        send("Apa kabar");
        Map<String, Object> other = new HashMap<>();
        other.put("name", "Sari");
        other.put("msg", "Hai");
        // This message is pushed straight into the room, not through the screen, yet it must still
        // show, so the list follows the database rather than only local sends.
        mRoom.push().updateChildren(other);
        idle();
        // Row texts come name first, then message, in send order: two own messages, then the
        // pushed one.
        assertEquals(Arrays.asList("Budi", "Halo", "Budi", "Apa kabar", "Sari", "Hai"),
                texts(mActivity.findViewById(R.id.recyclerView)));
    }

    @Test
    public void messagesWithoutANameAreSentAndListed() {
        FirebaseAuth.getInstance().signIn(null, null);
        openChat();
        send("Halo");
        // After signOut the second send happens with no user at all, and it is still stored.
        FirebaseAuth.getInstance().signOut();
        openChat();
        send("Hai");
        List<Map<String, Object>> messages = messages();
        assertEquals(2, messages.size());
        assertNull(messages.get(1).get("name"));
        // A missing name shows as an empty text in its row.
        assertEquals(Arrays.asList("", "Halo", "", "Hai"), texts(mActivity.findViewById(R.id.recyclerView)));
    }

    @Test
    public void emptyFieldSendsNothing() {
        openChat();
        send("");
        assertTrue(messages().isEmpty());
    }

    @Test
    public void openingTheChatClearsTheUnreadCount() {
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("bmn", Context.MODE_PRIVATE);
        preferences.edit().putInt("unread_chat", 3).commit();
        openChat();
        // Opening the chat tab writes 0 over the counter of 3 set in the bmn preferences file.
        assertEquals(0, preferences.getInt("unread_chat", -1));
    }

    private void openChat() {
        // A fresh activity each time, so a second openChat sees the state after a sign-out.
        mActivity = Robolectric.setupActivity(MainActivity.class);
        ((BottomNavigationView) mActivity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_chat);
        idle();
    }

    private void send(String text) {
        ((EditText) mActivity.findViewById(R.id.editText)).setText(text);
        mActivity.findViewById(R.id.button).performClick();
        idle();
    }

    /**
     * The messages stored under the room, in key order.
     */
    private List<Map<String, Object>> messages() {
        List<Map<String, Object>> messages = new ArrayList<>();
        ValueEventListener listener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (snapshot.getValue() != null) {
                    for (Object message : ((Map<?, ?>) snapshot.getValue()).values()) {
                        messages.add((Map<String, Object>) message);
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        };
        // The list is returned right after removal, so the assertions rely on onDataChange running
        // inside addValueEventListener with the current value; on an empty room getValue is null
        // and the list stays empty.
        mRoom.addValueEventListener(listener);
        mRoom.removeEventListener(listener);
        return messages;
    }
}

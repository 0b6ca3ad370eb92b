/*
 * Shows chat messages from a live Firebase database query in a RecyclerView. The base adapter
 * supplies each parsed Message with its position. onCreateViewHolder inflates one item_message row
 * for each holder. onBindViewHolder hands the Message to the holder's bind, which sets the name
 * and text and loads the profile picture with Glide.
 */
package com.misavia.bmn.ui.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.misavia.bmn.R;
import com.bumptech.glide.Glide;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;

public class ChatAdapter extends FirebaseRecyclerAdapter<Message, ChatAdapter.MessageViewHolder> {

    /**
     * Views are looked up once when the holder is created, so binding a recycled row only sets
     * values.
     */
    class MessageViewHolder extends RecyclerView.ViewHolder{
        private TextView mName;
        private TextView mMessage;
        private ImageView mProfilePicture;

        public MessageViewHolder(View itemView) {

            super(itemView);

            mName = itemView.findViewById(R.id.name);
            mMessage = itemView.findViewById(R.id.message);

            mProfilePicture = itemView.findViewById(R.id.profile_picture);
        }

        public void bind(Message message) {
            mName.setText(message.getName());
            mMessage.setText(message.getMessage());
            // The Glide request is tied to this image view, so it follows the view's context
            // lifecycle.
            Glide.with(mProfilePicture.getContext()).load(message.getProfilePicture()).into(mProfilePicture);

        }
    }


    public ChatAdapter(FirebaseRecyclerOptions<Message> options) {

        super(options);

    }


    @Override
    protected void onBindViewHolder(@NonNull MessageViewHolder holder, int position, @NonNull Message model) {

        holder.bind(model);

    }


    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // The parent is passed so the row keeps its layout parameters, and attachToRoot is false
        // because RecyclerView adds the row itself.
        View messageView = inflater.inflate(R.layout.item_message,parent, false);

        return new MessageViewHolder(messageView);
    }


}

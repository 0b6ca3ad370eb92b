/*
 * Mutable holder for one chat entry: sender name, text, creation time and profile picture, all
 * kept as strings and filled through setters.
 */
package com.misavia.bmn.ui.chat;

/**
 * One chat entry as ChatFragment's parser reads it from the database.
 */
public class Message {
    private String name;
    private String message;
    /**
     * Kept as the raw string it was read as; nothing here parses it into a date.
     */
    private String createdAt;
    private String profilePicture;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }
}

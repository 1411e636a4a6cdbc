/*
 * Holds one chat partner and implements Serializable, so standard Java serialization can write and
 * restore an instance with all five of its fields. Accessors store and return values as given.
 */
package tr.brirovex.bilgepuan.manager.api.model;

import java.io.Serializable;

/**
 * One chat conversation partner. Serializable so it can travel in an Intent.
 */
public class ChatFriend implements Serializable {
    /**
     * A primitive int, so it reads 0 until set and is never null.
     */
    private int id;
    private String name;
    private String lastMessage;
    private String photo;
    /**
     * Also a primitive int starting at 0. It holds whatever count the caller sets, so callers
     * decide how it is raised and cleared.
     */
    private int badgeCount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getBadgeCount() {
        return badgeCount;
    }

    public void setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
    }
}

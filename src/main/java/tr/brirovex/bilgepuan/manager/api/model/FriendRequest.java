/*
 * Holds one friend request with two int ids and three String fields. The ints default to 0 and the
 * Strings to null until set.
 */
package tr.brirovex.bilgepuan.manager.api.model;

/**
 * One friend request.
 */
public class FriendRequest {
    /**
     * An unset id reads as 0, which cannot be told apart from a real id of 0.
     */
    private int id;
    private int userId;
    private String username;
    /**
     * Plain text with no fixed set of values.
     */
    private String statusText;
    private String photo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}

/*
 * Holds one friend or found user as eight String fields, all null until set. Only id, username,
 * city and photo can be read back; the count and the three status fields have setters alone.
 */
package tr.brirovex.bilgepuan.manager.api.model;

/**
 * One friend or found user. Counts and status flags stay text.
 */
public class Friend {
    /**
     * The accessors keep the m prefix, as getmUserId and setmUserId, and the same pattern holds
     * for username, city and photo.
     */
    private String mUserId;
    private String mUsername;
    private String mCity;
    private String mPhoto;
    /**
     * A count held as text; "3", "" and null are all accepted unchanged.
     */
    private String chatMessageCount;
    private String blockedUserStatus;
    private String profileStatus;
    private String chatStatus;

    public String getmUserId() {
        return mUserId;
    }

    public void setmUserId(String mUserId) {
        this.mUserId = mUserId;
    }

    public String getmUsername() {
        return mUsername;
    }

    public void setmUsername(String mUsername) {
        this.mUsername = mUsername;
    }

    public String getmCity() {
        return mCity;
    }

    public void setmCity(String mCity) {
        this.mCity = mCity;
    }

    public String getmPhoto() {
        return mPhoto;
    }

    public void setmPhoto(String mPhoto) {
        this.mPhoto = mPhoto;
    }

    public void setChatMessageCount(String chatMessageCount) {
        this.chatMessageCount = chatMessageCount;
    }

    public void setBlockedUserStatus(String blockedUserStatus) {
        this.blockedUserStatus = blockedUserStatus;
    }

    public void setProfileStatus(String profileStatus) {
        this.profileStatus = profileStatus;
    }

    public void setChatStatus(String chatStatus) {
        this.chatStatus = chatStatus;
    }
}

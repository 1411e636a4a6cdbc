/*
 * Holds one blocked user as a numeric id plus text fields, each stored and returned exactly as
 * given.
 */
package tr.brirovex.bilgepuan.manager.api.model;

/**
 * One user on my blocked list.
 */
public class BlockedUser {
    /**
     * Unlike the other fields this is a primitive int, so an id that was never set reads as 0
     * rather than null. Code that looks users up by id should not treat 0 as a real user without
     * checking.
     */
    private int id;
    private String username;
    private String photo;
    private String value;
    private String blockedDate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setBlockedDate(String blockedDate) {
        this.blockedDate = blockedDate;
    }
}

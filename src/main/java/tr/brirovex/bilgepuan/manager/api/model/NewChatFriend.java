/*
 * Holds one possible chat partner with an int id and five String fields. The id reads 0 until set.
 * Details and gender have setters but no getters.
 */
package tr.brirovex.bilgepuan.manager.api.model;

/**
 * One person I can start a chat with.
 */
public class NewChatFriend {
    /**
     * An int, unlike the String ids in most classes here, so a caller holding text ids must parse
     * them before calling setId.
     */
    private int id;
    private String name;
    private String details;
    private String photo;
    private String gender;
    private String city;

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

    public void setDetails(String details) {
        this.details = details;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}

/*
 * Holds the logged-in user's profile as eight String fields set one by one, and derives the form
 * of the id that goes out with requests by Base64-encoding the plain id whenever it is asked for.
 */
package tr.brirovex.bilgepuan.manager.api.model;

import tr.brirovex.bilgepuan.util.Base64;

/**
 * The logged-in user, as the login reply gives it and the preferences keep it.
 */
public class User {
    /**
     * Plain text id; requests use the encoded form from getIdInBase64, not this value directly.
     */
    private String id;
    private String name;
    private String surname;
    private String email;
    private String photo;
    private String mobile;
    private String gender;
    private String dateofbirth;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setDateofbirth(String dateofbirth) {
        this.dateofbirth = dateofbirth;
    }

    /**
     * The id as every request sends it.
     */
    public String getIdInBase64() {
        // Encoded afresh on each call rather than cached, so a later setId shows up at once in the
        // next request.
        return Base64.encode(id);
    }
}

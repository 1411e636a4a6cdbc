/*
 * Plain holder for one contact entry, whose fields are set and read one by one with no checks or
 * parsing. Every field starts as null until its setter runs.
 */
package tr.brirovex.bilgepuan.activities.menu;

/**
 * One contact or branch location. Latitude and longitude stay text.
 */
public class ContactData {
    /**
     * Only written: setId stores it, but no getter reads it back.
     */
    private String id;
    private String name;
    private String city;
    private String adres;
    private String phone;
    private String email;
    /**
     * Kept unparsed, so a caller wanting a number must parse it and handle null or bad text.
     */
    private String lat;
    private String lng;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAdres() {
        return adres;
    }

    public void setAdres(String adres) {
        this.adres = adres;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}

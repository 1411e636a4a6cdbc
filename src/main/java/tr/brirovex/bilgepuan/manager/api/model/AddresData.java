/*
 * Holds one saved address as eight text fields, each with a getter and setter that store and
 * return the value unchanged. No field is checked or converted, so any parsing, formatting or null
 * handling is left to the code that reads it.
 */
package tr.brirovex.bilgepuan.manager.api.model;

/**
 * One saved delivery address. Coordinates stay text.
 */
public class AddresData {
    /**
     * Starts null until set; nothing here keeps ids unique across addresses.
     */
    private String addressId;
    private String addressName;
    private String addressFull;
    private String addressCity;
    private String addressSubCity;
    private String adressExp;
    /**
     * Kept as text, as is longitude, so a caller needing a number must parse it. A null or
     * non-numeric value fails at that parse, not when it is set here.
     */
    private String latitude;
    private String longitude;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getAddressFull() {
        return addressFull;
    }

    public void setAddressFull(String addressFull) {
        this.addressFull = addressFull;
    }

    public String getAddressCity() {
        return addressCity;
    }

    public void setAddressCity(String addressCity) {
        this.addressCity = addressCity;
    }

    public String getAddressSubCity() {
        return addressSubCity;
    }

    public void setAddressSubCity(String addressSubCity) {
        this.addressSubCity = addressSubCity;
    }

    public String getAdressExp() {
        return adressExp;
    }

    public void setAdressExp(String adressExp) {
        this.adressExp = adressExp;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}

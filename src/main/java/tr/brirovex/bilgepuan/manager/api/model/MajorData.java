/*
 * Holds one ranked entry as twelve strings: rank number, name, city, photo, three title and count
 * pairs, a customer id and a friendship control value. Every field is a String with a plain getter
 * and setter, and nothing here parses, checks or defaults the values, so a missing field stays
 * null. Rank and counts are kept as text, so any numeric sorting or arithmetic needs a conversion
 * done outside this class.
 */
package tr.brirovex.bilgepuan.manager.api.model;

public class MajorData {

    private String rankNumber;
    private String name;
    private String city;
    private String photo;
    /**
     * Each titleN sits next to countN; the class does not tie them together beyond field order and
     * names.
     */
    private String title1;
    private String count1;
    private String title2;
    private String count2;
    private String title3;
    private String count3;
    private String customerId;
    /**
     * Kept as free text; nothing here limits it to known values.
     */
    private String friendShipControl;

    public String getRankNumber() {
        return rankNumber;
    }

    public void setRankNumber(String rankNumber) {
        this.rankNumber = rankNumber;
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

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getTitle1() {
        return title1;
    }

    public void setTitle1(String title1) {
        this.title1 = title1;
    }

    public String getCount1() {
        return count1;
    }

    public void setCount1(String count1) {
        this.count1 = count1;
    }

    public String getTitle2() {
        return title2;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    public String getCount2() {
        return count2;
    }

    public void setCount2(String count2) {
        this.count2 = count2;
    }

    public String getTitle3() {
        return title3;
    }

    public void setTitle3(String title3) {
        this.title3 = title3;
    }

    public String getCount3() {
        return count3;
    }

    public void setCount3(String count3) {
        this.count3 = count3;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getFriendShipControl() {
        return friendShipControl;
    }

    public void setFriendShipControl(String friendShipControl) {
        this.friendShipControl = friendShipControl;
    }
}

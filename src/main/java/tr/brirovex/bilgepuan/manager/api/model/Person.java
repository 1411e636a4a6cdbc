package tr.brirovex.bilgepuan.manager.api.model;

/**
 * One player shown on the duel detail pages.
 */
public class Person {
    private String photo;

    public String getPhoto() {
        return photo;
    }
}

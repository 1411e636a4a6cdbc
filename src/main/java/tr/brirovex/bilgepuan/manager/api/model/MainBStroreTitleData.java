/*
 * Holds a store tab id and name as Strings that can be set but not read back through this class.
 */
package tr.brirovex.bilgepuan.manager.api.model;

/**
 * One store tab title.
 */
public class MainBStroreTitleData {
    private String id;
    private String name;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}

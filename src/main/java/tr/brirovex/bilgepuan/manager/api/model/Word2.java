package tr.brirovex.bilgepuan.manager.api.model;

/**
 * One word of the second word list.
 */
public class Word2 {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

package tr.brirovex.bilgepuan.manager.api.model;

/**
 * One word option of a fill-in-the-blank question.
 */
public class OptionData {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

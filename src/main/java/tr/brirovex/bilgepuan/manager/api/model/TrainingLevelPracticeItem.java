package tr.brirovex.bilgepuan.manager.api.model;

/**
 * One card of a duel or practice question: its text, or an image, and the description.
 */
public class TrainingLevelPracticeItem {
    private String id;
    private String text;
    private String image;
    private String desc;

    public TrainingLevelPracticeItem(String id, String text, String image, String desc) {
        this.id = id;
        this.text = text;
        this.image = image;
        this.desc = desc;
    }

    public String getText() {
        return text;
    }

    public String getImage() {
        return image;
    }

    public String getDesc() {
        return desc;
    }
}

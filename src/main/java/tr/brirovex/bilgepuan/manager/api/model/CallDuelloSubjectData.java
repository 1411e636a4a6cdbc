/*
 * Holds one duel subject as four text fields that plain accessors store and return unchanged.
 * Nothing is validated, so each field reads null until its setter runs.
 */
package tr.brirovex.bilgepuan.manager.api.model;

/**
 * One duel subject.
 */
public class CallDuelloSubjectData {
    private String id;
    private String name;
    private String image;
    private String description;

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}

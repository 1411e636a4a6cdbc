/*
 * Describes one payment method by three String fields with plain getters and setters and no
 * validation.
 */
package tr.brirovex.bilgepuan.manager.api.model;

/**
 * One payment method.
 */
public class PaymentData {
    private String type;
    private String name;
    /**
     * The field and both accessors share this spelling, so the three must change together.
     */
    private String methot;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMethot() {
        return methot;
    }

    public void setMethot(String methot) {
        this.methot = methot;
    }
}

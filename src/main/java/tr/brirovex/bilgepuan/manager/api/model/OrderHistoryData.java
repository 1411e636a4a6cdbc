/*
 * Carries one past order as six String fields set and read one by one; nothing is parsed, so the
 * date and total keep whatever format they arrived in.
 */
package tr.brirovex.bilgepuan.manager.api.model;

/**
 * One past order; the detail is HTML.
 */
public class OrderHistoryData {
    private String id;
    private String date;
    private String orderId;
    /**
     * The getter and setter use the same spelling as this field, so renaming it means renaming
     * both accessors with it.
     */
    private String totol;
    private String status;
    /**
     * Raw HTML text; this class neither renders nor escapes it, so whoever displays it must do so.
     */
    private String orderDetail;

    public void setId(String id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getTotol() {
        return totol;
    }

    public void setTotol(String totol) {
        this.totol = totol;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(String orderDetail) {
        this.orderDetail = orderDetail;
    }
}

package tr.brirovex.bilgepuan.manager.api.model;

/**
 * A payment line of the basket. Only used as a list type.
 */
public class BasketPaymentDetail {
}

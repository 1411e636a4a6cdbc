package tr.brirovex.bilgepuan.manager.api.model;

/**
 * An address kept for information only. Only used as a list type.
 */
public class OnlyInfoAddress {
}

package tr.brirovex.bilgepuan.manager.api.model;

/**
 * A store book group. Only used as a list type.
 */
public class StoreBokMainData {
}

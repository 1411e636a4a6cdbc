package tr.brirovex.bilgepuan.backend;

/**
 * Backend stand-in (the app's real backend cannot be had): the endpoints of profile, contact, info/contract texts, help, rules, help requests, order history, points and targets, computed from the
 * in-memory state and the request.
 */
final class MenuApi {

    private MenuApi() {
    }

    static void register(Backend b) {
        // Contract texts by type: "1" user agreement (sign-up, no user yet), "2" distance sales
        // contract (basket), "3" info page (menu); the text in the asked language, else any.
        b.on("createGetSalesContractRequest", r -> Reply.of(text(b.table("contracts"), "type", r.text("type"), r).get("text")));
    }

    /** The row of the table whose column equals value, in the request's language if there is one. */
    static Row text(Table table, String column, String value, Request r) {
        String language = r.text("languageId");
        Row row = table.find(x -> x.get(column).equals(value) && x.get("language").equals(language));
        if (row == null) {
            row = table.find(column, value);
        }
        return row == null ? new Row() : row;
    }
}

/*
 * Deserializes a screen-initialisation XML reply whose root element is response. The reply holds
 * one rows/row element with up to thirteen optional text fields, part1 through part13. Each public
 * getPartN forwards to the matching getter on the nested Row, which turns a missing or empty field
 * into "" and otherwise returns Base64.decode of the raw text. Three list accessors run decoded
 * fields through Splitter.split and a DataBinder method: part1 for categories, part10 for slider
 * entries and part9 for left-menu entries. Nothing is cached, so each call decodes and splits
 * again.
 */
package tr.brirovex.bilgepuan.manager.api.response;

import android.text.TextUtils;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.manager.api.DataBinder;
import tr.brirovex.bilgepuan.manager.api.model.LeftMenuData;
import tr.brirovex.bilgepuan.manager.api.model.MainCategory;
import tr.brirovex.bilgepuan.manager.api.model.MainScreen;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Splitter;

@Root(name = "response", strict = false)
public class InitScrResponse {

    /**
     * rows has no required=false, so Simple XML treats it as mandatory and a read fails if it is
     * absent; after a successful read the getters can dereference rows and rows.row with no null
     * check.
     */
    @Element(name = "rows")
    private Rows rows;

    public String getPart1() {
        return rows.row.getPart1();
    }

    public String getPart2() {
        return rows.row.getPart2();
    }

    public String getPart3() {
        return rows.row.getPart3();
    }

    public String getPart4() {
        return rows.row.getPart4();
    }

    public String getPart5() {
        return rows.row.getPart5();
    }

    public String getPart6() {
        return rows.row.getPart6();
    }

    public String getPart7() {
        return rows.row.getPart7();
    }

    public String getPart8() {
        return rows.row.getPart8();
    }

    public String getPart9() {
        return rows.row.getPart9();
    }

    public String getPart10() {
        return rows.row.getPart10();
    }

    public String getPart11() {
        return rows.row.getPart11();
    }

    public String getPart12() {
        return rows.row.getPart12();
    }

    public String getPart13() {
        return rows.row.getPart13();
    }

    /**
     * Categories come from part1: the decoded text is split by Splitter.split and the pieces go to
     * DataBinder.bindCategoryList; when part1 is missing or empty, Splitter.split receives "".
     */
    public List<MainCategory> getCategoryList() {
        return DataBinder.bindCategoryList(Splitter.split(getPart1()));
    }

    /**
     * Slider entries are read from part10, matched by element name, so the list depends on the
     * server putting that data in the part10 element.
     */
    public List<MainScreen> getSliderList() {
        return DataBinder.bindSliderList(Splitter.split(getPart10()));
    }

    /**
     * Left-menu entries come from part9 and follow the same split-then-bind path through
     * DataBinder.leftMenuList.
     */
    public List<LeftMenuData> getLeftMenuList() {
        return DataBinder.leftMenuList(Splitter.split(getPart9()));
    }

    @Root(name = "rows", strict = false)
    static class Rows {
        @Element(name = "row")
        private Row row;

        /**
         * Row mirrors the single row element; strict=false lets Simple XML skip child elements
         * this class does not declare.
         */
        @Root(name = "row", strict = false)
        static class Row {

            /**
             * Every partN field is optional, so a reply with only some of the thirteen elements
             * still deserializes and the absent ones stay null until a getter maps them to "".
             */
            @Element(required = false)
            private String part1;

            @Element(required = false)
            private String part2;

            @Element(required = false)
            private String part3;

            @Element(required = false)
            private String part4;

            @Element(required = false)
            private String part5;

            @Element(required = false)
            private String part6;

            @Element(required = false)
            private String part7;

            @Element(required = false)
            private String part8;

            @Element(required = false)
            private String part9;

            @Element(required = false)
            private String part10;

            @Element(required = false)
            private String part11;

            @Element(required = false)
            private String part12;

            @Element(required = false)
            private String part13;

            /**
             * Null and empty text both short-circuit to "", so Base64.decode is only called with
             * non-empty input; the other twelve getters repeat this check field by field.
             */
            public String getPart1() {
                if(TextUtils.isEmpty(part1)) {
                    return "";
                }
                return Base64.decode(part1);
            }

            public String getPart2() {
                if(TextUtils.isEmpty(part2)) {
                    return "";
                }
                return Base64.decode(part2);
            }

            public String getPart3() {
                if(TextUtils.isEmpty(part3)) {
                    return "";
                }
                return Base64.decode(part3);
            }

            public String getPart4() {
                if(TextUtils.isEmpty(part4)) {
                    return "";
                }
                return Base64.decode(part4);
            }

            public String getPart5() {
                if(TextUtils.isEmpty(part5)) {
                    return "";
                }
                return Base64.decode(part5);
            }

            public String getPart6() {
                if(TextUtils.isEmpty(part6)) {
                    return "";
                }
                return Base64.decode(part6);
            }

            public String getPart7() {
                if(TextUtils.isEmpty(part7)) {
                    return "";
                }
                return Base64.decode(part7);
            }

            public String getPart8() {
                if(TextUtils.isEmpty(part8)) {
                    return "";
                }
                return Base64.decode(part8);
            }

            public String getPart9() {
                if(TextUtils.isEmpty(part9)) {
                    return "";
                }
                return Base64.decode(part9);
            }

            public String getPart10() {
                if(TextUtils.isEmpty(part10)) {
                    return "";
                }
                return Base64.decode(part10);
            }
            public String getPart11() {
                if(TextUtils.isEmpty(part11)) {
                    return "";
                }
                return Base64.decode(part11);
            }
            public String getPart12() {
                if(TextUtils.isEmpty(part12)) {
                    return "";
                }
                return Base64.decode(part12);
            }
            /**
             * part13 has no list accessor in this class and is read only as decoded text.
             */
            public String getPart13() {
                if(TextUtils.isEmpty(part13)) {
                    return "";
                }
                return Base64.decode(part13);
            }

        }
    }
}

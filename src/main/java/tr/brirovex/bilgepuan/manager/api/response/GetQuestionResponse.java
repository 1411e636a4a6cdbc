/*
 * Maps a rows/row XML reply carrying nine optional parts into a question record. Row getters
 * decode a part on demand, or return an empty string when it is null or empty, and the numbered
 * outer getters forward to them. A second set of named getters aliases those numbers: part1 is the
 * id, part2 the text, part3 the option list, part4 the index, part5 the time value, part6 and
 * part7 the parent and category ids, part8 the level id and part9 the result message.
 * getMyBookList parses the answer options from part3.
 */
package tr.brirovex.bilgepuan.manager.api.response;

import android.text.TextUtils;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import tr.brirovex.bilgepuan.manager.api.DataBinder;
import tr.brirovex.bilgepuan.manager.api.model.AnswerOptionData;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Splitter;

public class GetQuestionResponse {
    /**
     * Required, together with row; without them deserialization fails instead of leaving these
     * getters a null chain.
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


    /**
     * Uses the same source as getOptionList: the decoded part3 is split with Splitter.split and
     * bound by DataBinder.optionData, so changing what part3 holds changes both.
     */
    public List<AnswerOptionData> getMyBookList() {
        return DataBinder.optionData(Splitter.split(getPart3()));
    }

    /**
     * Each named getter calls a numbered getter, so every call decodes again. For example, getText
     * and getPart2 return the same string from two separate decodes.
     */
    public String getId() {
        return getPart1();
    }

    public String getText() {
        return getPart2();
    }

    public String getOptionList() {
        return getPart3();
    }

    public String getIndex() {
        return getPart4();
    }

    public String getTimePer() {
        return getPart5();
    }

    public String getDbsExamParentId() {
        return getPart6();
    }

    public String getDbsExamCategoryId() {
        return getPart7();
    }

    public String getLevelId() {
        return getPart8();
    }

    public String getResultMessage() {
        return getPart9();
    }


    @Root(name = "rows", strict = false)
    static class Rows {
        @Element(name = "row")
        private Row row;

        @Root(name = "row", strict = false)
        static class Row {
            /**
             * One annotation covers all nine fields, each matched to an element of its own name.
             * An absent one stays null and reads as an empty string.
             */
            @Element(required = false)
            private String part1, part2, part3, part4, part5, part6, part7, part8, part9;


            public String getPart1() {
                if (TextUtils.isEmpty(part1)) {
                    return "";
                } else {
                    return Base64.decode(part1);
                }
            }

            public String getPart2() {
                if (TextUtils.isEmpty(part2)) {
                    return "";
                } else {
                    return Base64.decode(part2);
                }
            }

            public String getPart3() {
                if (TextUtils.isEmpty(part3)) {
                    return "";
                } else {
                    return Base64.decode(part3);
                }
            }

            public String getPart4() {
                if (TextUtils.isEmpty(part4)) {
                    return "";
                } else {
                    return Base64.decode(part4);
                }
            }

            public String getPart5() {
                if (TextUtils.isEmpty(part5)) {
                    return "";
                } else {
                    return Base64.decode(part5);
                }
            }

            public String getPart6() {
                if (TextUtils.isEmpty(part6)) {
                    return "";
                } else {
                    return Base64.decode(part6);
                }
            }

            public String getPart7() {
                if (TextUtils.isEmpty(part7)) {
                    return "";
                } else {
                    return Base64.decode(part7);
                }
            }

            public String getPart8() {
                if (TextUtils.isEmpty(part8)) {
                    return "";
                } else {
                    return Base64.decode(part8);
                }
            }

            public String getPart9() {
                if (TextUtils.isEmpty(part9)) {
                    return "";
                } else {
                    return Base64.decode(part9);
                }
            }


        }
    }
}

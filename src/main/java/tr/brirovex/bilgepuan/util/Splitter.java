/*
 * Splits server text on bracketed separators into lists or lists of lists: [##] rows with [#]
 * fields, [###] with [##], or [--] with [-]. Each method escapes the opening bracket, so
 * separators match as literal text. Where -1 is passed, empty and trailing fields are kept;
 * elsewhere trailing empties are dropped. None of the methods checks for null input or keeps
 * state. Apart from logging, they do not call one another.
 */
package tr.brirovex.bilgepuan.util;

import java.util.ArrayList;
import java.util.List;

public class Splitter {

    /**
     * Rows on [##], fields on [#]. For example, "a[#]b[##]c" gives [[a, b], [c]], and "a[##]"
     * gives [[a], [""]] because -1 keeps the trailing empty row. An empty input yields [[""]].
     */
    public static ArrayList<ArrayList<String>> split(String input) {

        ArrayList<ArrayList<String>> mainList = new ArrayList<>();

        String[] primaryArray = input.split("\\[##]", -1);

        for (int i = 0; i < primaryArray.length; i++) {

            String[] secondaryArray = primaryArray[i].split("\\[#]", -1);

            ArrayList<String> secondaryList = new ArrayList<>();

            for (int j = 0; j < secondaryArray.length; j++) {
                secondaryList.add(secondaryArray[j]);
            }

            mainList.add(secondaryList);
        }

        return mainList;
    }

    /**
     * Same as split, one level up: rows on [###] and fields on [##], keeping empties.
     */
    public static ArrayList<ArrayList<String>> split1(String input) {

        ArrayList<ArrayList<String>> mainList = new ArrayList<>();

        String[] primaryArray = input.split("\\[###]", -1);

        for (int i = 0; i < primaryArray.length; i++) {

            String[] secondaryArray = primaryArray[i].split("\\[##]", -1);

            ArrayList<String> secondaryList = new ArrayList<>();

            for (int j = 0; j < secondaryArray.length; j++) {
                secondaryList.add(secondaryArray[j]);
            }

            mainList.add(secondaryList);
        }

        return mainList;
    }

    /**
     * Rows on [--] and fields on [-], keeping empties; "x[-]y[--]z" gives [[x, y], [z]].
     */
    public static ArrayList<ArrayList<String>> splitLine(String input) {

        ArrayList<ArrayList<String>> mainList = new ArrayList<>();

        String[] primaryArray = input.split("\\[--]", -1);

        for (int i = 0; i < primaryArray.length; i++) {

            String[] secondaryArray = primaryArray[i].split("\\[-]", -1);

            ArrayList<String> secondaryList = new ArrayList<>();

            for (int j = 0; j < secondaryArray.length; j++) {
                secondaryList.add(secondaryArray[j]);
            }

            mainList.add(secondaryList);
        }

        return mainList;
    }

    /**
     * Returns the same lists as splitLine for any input.
     */
    public static ArrayList<ArrayList<String>> splitLineNew(String input) {

        ArrayList<ArrayList<String>> mainList = new ArrayList<>();

        String[] primaryArray = input.split("\\[--]", -1);

        for (int i = 0; i < primaryArray.length; i++) {

            String[] secondaryArray = primaryArray[i].split("\\[-]", -1);

            ArrayList<String> secondaryList = new ArrayList<>();

            for (int j = 0; j < secondaryArray.length; j++) {
                secondaryList.add(secondaryArray[j]);
            }

            mainList.add(secondaryList);
        }

        return mainList;
    }


    /**
     * One level only: splits on [###] and keeps empty pieces, so "a[###][###]b" gives [a, "", b].
     */
    public static ArrayList<String> splitLineObject1(String input) {

        ArrayList<String> secondaryList = new ArrayList<>();

        String[] secondaryArray = input.split("\\[###]", -1);

        for (int j = 0; j < secondaryArray.length; j++) {
            secondaryList.add(secondaryArray[j]);
        }

        return secondaryList;
    }

    /**
     * One level on [-], keeping empties; "a[-]" gives [a, ""].
     */
    public static ArrayList<String> splitLineObject(String input) {

        ArrayList<String> secondaryList = new ArrayList<>();

        String[] secondaryArray = input.split("\\[-]", -1);

        for (int j = 0; j < secondaryArray.length; j++) {
            secondaryList.add(secondaryArray[j]);
        }

        return secondaryList;
    }

    /**
     * Builds a header list from [###] groups of [##] fields. The first group adds its first field,
     * each later group adds its second field, and groups with a single field are skipped. For
     * example, "T[###]1[##]Name[###]2[##]Price[###]3" gives [T, Name, Price].
     */
    public static List<String> splitHeaders(String input) {

        List<List> primaryHeaderList = new ArrayList<>();
        // Without -1, trailing empty groups and fields are dropped here, unlike most methods in
        // this class.
        String[] hollowHeader = input.split("\\[###]");
        List<String> headers = new ArrayList<>();
        for (int i = 0; i < hollowHeader.length; i++) {
            Logger.L("Header Splitting: "+hollowHeader[i]);
            String[] primaryHeader = hollowHeader[i].split("\\[##]");
            ArrayList<String> plainHeaderList = new ArrayList<>();
            for (int j = 0; j < primaryHeader.length; j++) {
                Logger.L("Header row Splitting: "+primaryHeader[j]);
                plainHeaderList.add(primaryHeader[j]);
            }
            primaryHeaderList.add(plainHeaderList);
        }
        for (int i = 0; i < primaryHeaderList.size(); i++) {
            List productRow = primaryHeaderList.get(i);
            if(i == 0){
                headers.add(primaryHeaderList.get(i).get(0)+"");
            }else {

                if(primaryHeaderList.get(i).size() > 1)
                headers.add(primaryHeaderList.get(i).get(1)+"");
            }
        }

        return headers;
    }


    /**
     * Splits on [###] keeping empties, giving the same pieces as splitLineObject1 typed as a List.
     */
    public static List<String> splitThree(String input) {

        String[] hollowData = input.split("\\[###]", -1);
        List<String> hollowDataList = new ArrayList<>();
        for (int i = 0; i < hollowData.length; i++) {
            hollowDataList.add(hollowData[i]);
        }

        return hollowDataList;
    }

    /**
     * Collects the first [##] field of each [###] group after the first; "H[###]p1[##]x[###]p2"
     * gives [p1, p2]. Trailing empties are dropped because no -1 is passed.
     */
    public static List<String> splitProducts(String input) {

        List<List> primaryArrayList = new ArrayList<>();
        String[] hollowData = input.split("\\[###]");
        List<String> products = new ArrayList<>();
        for (int i = 0; i < hollowData.length; i++) {
            Logger.L("Splitting: "+hollowData[i]);
            String[] secondaryArray = hollowData[i].split("\\[##]");
            ArrayList<String> secondaryArrayList = new ArrayList<>();
            for (int j = 0; j < secondaryArray.length; j++) {
                Logger.L("Splitting: "+secondaryArray[j]);
                secondaryArrayList.add(secondaryArray[j]);
            }
            primaryArrayList.add(secondaryArrayList);
        }


        for (int i = 1; i < primaryArrayList.size(); i++) {// i=1: skip the header part
            List productRow = primaryArrayList.get(i);
            products.add((String) productRow.get(0));
            Logger.L("Product: "+productRow.get(0));
        }


        return products;
    }

    /**
     * Rows on [--] and fields on [-] like splitLine, but without -1 trailing empties are dropped.
     * So "a[-][--]b" gives [[a], [b]] here and [[a, ""], [b]] from splitLine.
     */
    public static ArrayList<ArrayList<String>> splitProductObjects(String response) {

        ArrayList<ArrayList<String>> mainList = new ArrayList<>();

        String[] primaryArray = response.split("\\[--]");

        for (int i = 0; i < primaryArray.length; i++) {

            String[] secondaryArray = primaryArray[i].split("\\[-]");

            ArrayList<String> secondaryList = new ArrayList<>();

            for (int j = 0; j < secondaryArray.length; j++) {

                secondaryList.add(secondaryArray[j]);
            }

            mainList.add(secondaryList);
        }

        return mainList;
    }


    /**
     * Splits on [#] keeping empties; "a[#][#]b" gives [a, "", b].
     */
    public static ArrayList<String> splitObject(String response) {

        ArrayList<String> list = new ArrayList<>();

        String[] primaryArray = response.split("\\[#]", -1);

        for (int i = 0; i < primaryArray.length; i++) {

            list.add(primaryArray[i]);
        }

        return list;
    }

    /**
     * Splits on the literal [/-/], keeping empty pieces.
     */
    public static ArrayList<String> splitImageObject(String response) {

        ArrayList<String> list = new ArrayList<>();

        String[] primaryArray = response.split("\\[/-/]", -1);

        for (int i = 0; i < primaryArray.length; i++) {

            list.add(primaryArray[i]);
        }

        return list;
    }
}

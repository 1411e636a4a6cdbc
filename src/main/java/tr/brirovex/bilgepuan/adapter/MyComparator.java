/*
 * Holds a comparator that sorts Word1 objects by ascending getPosiçao(), so a smaller position
 * comes first.
 */
package tr.brirovex.bilgepuan.adapter;

import java.util.Comparator;

import tr.brirovex.bilgepuan.manager.api.model.Word1;

public class MyComparator  {




    public final Comparator<Word1> ordenarPorPosiçao = new Comparator<Word1>() {
        @Override
        public int compare(final Word1 variavellll, final Word1 variavelllll) {
            return variavellll.getPosiçao() - variavelllll.getPosiçao();
        }
    };

}

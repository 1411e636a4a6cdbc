/*
 * Hooks a row holder gets when it becomes selected and when that is cleared.
 */
package tr.brirovex.bilgepuan.adapter;

public interface ItemTouchHelperViewHolder {

    void onItemSelected();


    void onItemClear();
}

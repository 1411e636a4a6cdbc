/*
 * Hooks for moving a list item to another position or dismissing it.
 */
package tr.brirovex.bilgepuan.adapter;

public interface ItemTouchHelperAdapter {

    void onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}

package tr.brirovex.bilgepuan.extras.decoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing for a grid. Every item gets left and bottom space, the first row also gets top space,
 * and odd positions also get right space.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public GridItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int position = parent.getChildLayoutPosition(view);
        // Requires the RecyclerView to use a GridLayoutManager; its span count sets how many
        // leading positions form the first row, e.g. span 3 puts positions 0 to 2 there.
        GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
        // To Set Top Offset For Items in First Row Only
        if (parent.getChildLayoutPosition(view) < manager.getSpanCount())
            outRect.top = space;

        // To Set Right Offset For Items in Odd Position Only
        if (position % 2 != 0)
            outRect.right = space;

        // Set Space for All Items
        outRect.left = space;
        outRect.bottom = space;
    }

}

/*
 * Item decoration that puts spacing around each RecyclerView item by layoutType. Type 0 spaces the
 * left, top and bottom of every item and the right of only the last item. Type 1 spaces the left,
 * right and top of every item and the bottom of only the last item. Type 2, for a
 * GridLayoutManager, gives every cell left and top spacing and adds right spacing in the last
 * column and bottom spacing in the last row.
 */
package app.gift;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;
    private final int layoutType;

    public GridSpacingItemDecoration(int spacing, int layoutType) {
        this.spacing = spacing;
        this.layoutType = layoutType;
    }

    private void applyOffsets(Rect outRect, RecyclerView.LayoutManager layoutManager, int position, int itemCount) {
        switch (this.layoutType) {
            case 0:
                outRect.left = this.spacing;
                outRect.right = position == itemCount - 1 ? this.spacing : 0;
                outRect.top = this.spacing;
                outRect.bottom = this.spacing;
                return;
            case 1:
                outRect.left = this.spacing;
                outRect.right = this.spacing;
                outRect.top = this.spacing;
                outRect.bottom = position == itemCount - 1 ? this.spacing : 0;
                return;
            case 2:
                if (layoutManager instanceof GridLayoutManager) {
                    int col = ((GridLayoutManager) layoutManager).getSpanCount();
                    // a partly filled last row still counts as a row
                    int row = (itemCount + col - 1) / col;
                    outRect.left = this.spacing;
                    outRect.right = position % col == col - 1 ? this.spacing : 0;
                    outRect.top = this.spacing;
                    outRect.bottom = position / col == row - 1 ? this.spacing : 0;
                    return;
                }
                // Type 2 with a layout manager that is not a grid, and any other layoutType, leave
                // outRect unchanged.
                return;
            default:
                return;
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildViewHolder(view).getAdapterPosition();
        int itemCount = state.getItemCount();
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        applyOffsets(outRect, layoutManager, position, itemCount);
    }
}

/*
 * Moves a dragged portfolio row to its drop position in the adapter and moves its checked state
 * with it.
 */
package com.weldeno.jimustock.activity;

import com.weldeno.commonlib.model.CapitalSymbol;
import com.mobeta.android.dslv.DragSortListView;

class EditPortfolioDropListener implements DragSortListView.DropListener {
    final EditPortfolioActivity activity;

    EditPortfolioDropListener(EditPortfolioActivity editportfolioactivity) {
        super();

        activity = editportfolioactivity;
    }

    /**
     * A drop at its own position changes nothing. For drop(0, 3) the item at 0 is taken out, the
     * rest shift up, and it is put back at index 3; moveCheckState then keeps each check mark on
     * its row.
     */
    public void drop(int i, int j) {
        if (i != j) {
            CapitalSymbol capitalsymbol = (CapitalSymbol) activity.adapter.getItem(i);
            activity.adapter.remove(i);
            activity.adapter.insert(capitalsymbol, j);
            activity.mListView.moveCheckState(i, j);
        }
    }
}

/*
 * Toggles single selection in the picture grid. Tapping the selected cell clears the selection to
 * -1. Tapping another cell marks it, unmarks the previously remembered check mark, and makes this
 * cell the selection.
 */
package com.weldeno.commonlib.adapter;

import android.view.View;

import com.weldeno.commonlib.R;

class PictureItemClickListener implements View.OnClickListener {
	final ShowDetailPicturesAdapter adapter;
	final int		position;
	final ShowDetailPicturesAdapter.ShowDetailPictureHolder holder;

	PictureItemClickListener(ShowDetailPicturesAdapter adapter, int position, ShowDetailPicturesAdapter.ShowDetailPictureHolder holder) {
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// Example: with 3 selected, tapping 5 sets choose1 here, choose2 on the old view and
		// selectedPosition 5; tapping 5 again resets it to -1.
		if (adapter.selectedPosition == position) {
			adapter.selectedPosition = -1;
			holder.checkMark.setBackgroundResource(R.drawable.choose2);
			adapter.selectedView=null;
		}
		else {
			holder.checkMark.setBackgroundResource(R.drawable.choose1);
			if (adapter.selectedView != null) {
				adapter.selectedView.setBackgroundResource(R.drawable.choose2);
			}
			adapter.selectedView=holder.checkMark;
			adapter.selectedPosition = position;
		}
	}
}

/*
 * Click handler that forwards every tap to the attention fragment's removeFromWatchlist, whichever
 * view was tapped.
 */
package com.weldeno.jimustock.fragment;

import android.view.View;

class RemoveFromWatchlistClickListener implements View.OnClickListener {
  final DetailsAttentionFragment fragment;

  RemoveFromWatchlistClickListener(DetailsAttentionFragment target) {
    this.fragment = target;
  }

  @Override public void onClick(View view) {
    fragment.removeFromWatchlist();
  }
}

/*
 * Click handler that forwards every tap to the attention fragment's addToWatchlist, whichever view
 * was tapped.
 */
package com.weldeno.jimustock.fragment;

import android.view.View;

class AddToWatchlistClickListener implements View.OnClickListener {
  final DetailsAttentionFragment fragment;

  AddToWatchlistClickListener(DetailsAttentionFragment target) {
    this.fragment = target;
  }

  @Override public void onClick(View view) {
    fragment.addToWatchlist();
  }
}

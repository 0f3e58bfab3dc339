/*
 * Click handler bound to one CapitalSymbol and its row holder; a click hands both to the adapter's
 * positionAnimation.
 */
package com.weldeno.jimustock.adapter;

import android.view.View;

import com.weldeno.commonlib.model.CapitalSymbol;

class AttentionClickListener implements View.OnClickListener{

  final AttentionRecylerAdapter adapter;
  final CapitalSymbol symbol;
  final AttentionRecylerAdapter.AttentionViewHolder holder;

  AttentionClickListener(AttentionRecylerAdapter adapter, CapitalSymbol symbol, AttentionRecylerAdapter.AttentionViewHolder holder){
    this.adapter = adapter;
    this.symbol = symbol;
    this.holder = holder;
  }

  @Override
  public void onClick(View view) {
    // The symbol and holder are fixed when the listener is built, so each row needs its own
    // listener instance.
    adapter.positionAnimation(symbol, holder);
  }
}

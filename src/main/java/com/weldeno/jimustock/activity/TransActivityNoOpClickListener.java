/*
 * Click listener whose onClick does nothing. Setting it on a view makes that view clickable, so
 * the view consumes taps instead of passing them on.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

class TransActivityNoOpClickListener
  implements View.OnClickListener
{
  final TransActivity activity;
  
  TransActivityNoOpClickListener(TransActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view) {}
}

/*
 * Plain click handler, not debounced, that passes every tap straight to AccountActivity.go2Login.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

class AccountGoLoginClickListener
  implements View.OnClickListener
{
  final AccountActivity activity;
  
  AccountGoLoginClickListener(AccountActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    this.activity.go2Login();
  }
}

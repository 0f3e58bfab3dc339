/*
 * A tap closes AccountActivity, and then overridePendingTransition applies search_in_back and
 * search_out. That call has to come right after finish to affect this exit.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

import com.weldeno.jimustock.R;

class AccountFinishClickListener
  implements View.OnClickListener
{
  final AccountActivity activity;
  
  AccountFinishClickListener(AccountActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    this.activity.finish();
    this.activity.overridePendingTransition(R.anim.search_in_back, R.anim.search_out);
  }
}

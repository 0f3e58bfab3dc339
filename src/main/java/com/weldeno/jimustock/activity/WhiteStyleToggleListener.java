/*
 * Handles the style toggle on AccountNoLoginActivity. It saves the chosen flag under the
 * "isWhiteStyle" preference key, then starts a fresh AccountNoLoginActivity and finishes the
 * current one, so the new screen rebuilds its colours and icons from the saved flag.
 */
package com.weldeno.jimustock.activity;

import android.content.Intent;

import com.weldeno.jimustock.R;
import com.weldeno.jimustock.utils.SPUtility;
import com.weldeno.jimustock.view.weight.ToggleButton.zcw.togglebutton.ToggleButton;

/**
 * 白色和灰色风格切换监听器，切换之后，跳转到当前界面，重新根据风格进行相关资源的替换
 */
class WhiteStyleToggleListener implements ToggleButton.OnToggleChanged {
  /**
   * The Activity.
   */
  final AccountNoLoginActivity activity;

  /**
   * Instantiates a new White style toggle listener.
   *
   * @param activity the activity
   */
  WhiteStyleToggleListener(AccountNoLoginActivity activity) {
    this.activity = activity;
  }

  @Override public void onToggle(boolean isWhiteStyle) {
    // The flag has to be saved before the new activity starts, because the adapters read
    // "isWhiteStyle" only in their constructors.
    SPUtility.add2SP(activity, "isWhiteStyle", isWhiteStyle);
    Intent intent = new Intent(activity, AccountNoLoginActivity.class);
    activity.startActivity(intent);
    activity.finish();
    activity.overridePendingTransition(R.anim.search_in, R.anim.search_out);
  }
}

/*
 * Handles a click on a header popup menu entry. It reports the preset selected label and its
 * position to the callback, recolours the menu rows so only that row uses the highlight colour,
 * then dismisses the popup. The selected label is fixed when the listener is built, not read from
 * the clicked view.
 */
package com.weldeno.commonlib.view.weight;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.weldeno.commonlib.R;
import com.weldeno.commonlib.interfaces.HeaderPopupWindowCallBack;

class HeaderMenuItemClickListener implements View.OnClickListener {
  private final HeaderMenuPopupWindow menuWindow;
  private final String[] items;
  private final String selectedItem;
  private final HeaderPopupWindowCallBack callback;
  private final Activity activity;

  HeaderMenuItemClickListener(HeaderMenuPopupWindow menuWindow,
      String[] items, String selectedItem, HeaderPopupWindowCallBack callback, Activity activity) {
    this.menuWindow = menuWindow;
    this.items = items;
    this.selectedItem = selectedItem;
    this.callback = callback;
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // index stays 0 when selectedItem matches no entry, so the first row is highlighted. With
    // duplicate labels the callback fires once per match and the last match wins. selectedItem
    // must be non-null.
    int index = 0;
    for (int i = 0; i < items.length; i++){
      String item = items[i];
      if (selectedItem.equals(item)){
        callback.OnClickHeaderMenu(selectedItem,i);
        index = i;
      }
      Log.d("ss","ss");
    }
    if (menuWindow.container != null && menuWindow.container.getChildCount() > 0){
      // Row i of the container is coloured as items[i]. If index is past the last child, all
      // colours are left unchanged.
      if (index < menuWindow.container.getChildCount()){
        int count = menuWindow.container.getChildCount();
        for (int i = 0; i < count; i++){
          View child = menuWindow.container.getChildAt(i);
          TextView optionsTv = ((TextView)child.findViewById(R.id.tv_option));
          if ( i == index){
            optionsTv.setTextColor(activity.getResources().getColor(R.color.C11));
          }else {
            optionsTv.setTextColor(menuWindow.defaultTextColor);
          }

        }
      }
    }

    // The popup is dismissed even when no entry matched.
    menuWindow.dismiss();
  }
}

/*
 * Reruns the stock-name lookup every time the search box text changes, then updates the result
 * list, progress bar, search icon and no-result view to match. Only afterTextChanged does any
 * work; the before and on callbacks are empty.
 */
package com.weldeno.jimustock.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.weldeno.commonlib.utils.StringUtil;

class SearchStockTextWatcher
  implements TextWatcher
{
  final SearchStockActivity activity;
  
  SearchStockTextWatcher(SearchStockActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void afterTextChanged(Editable s)
  {
    // Non-empty text goes through StringUtil.sqliteEscape before it reaches
    // stockNameDao.getCitysForName, and the result replaces the activity's stocks field.
    String edit = s.toString();
    if (!TextUtils.isEmpty(edit))
    {
      this.activity.stocks = this.activity.stockNameDao.getCitysForName(StringUtil.sqliteEscape(edit));
      // The adapter receives the result before the null check, so a null result also reaches
      // updateAdapterDatas here.
      this.activity.adapter.updateAdapterDatas(this.activity.stocks);
      if (this.activity.stocks != null)
      {
        if (this.activity.stocks.size() != 0)
        {
          this.activity.progressBar.setVisibility(View.INVISIBLE);
          this.activity.search_icon.setVisibility(View.VISIBLE);
          this.activity.adapter.updateAdapterDatas(this.activity.stocks);
          if ((this.activity.stocks != null) && (this.activity.stocks.size() != 0)) {
            this.activity.searchstock_noresult.setVisibility(View.GONE);
          } else {
            this.activity.searchstock_noresult.setVisibility(View.VISIBLE);
          }
        }
        else
        {
          // An empty result list shows the no-result view.
          this.activity.progressBar.setVisibility(View.INVISIBLE);
          this.activity.search_icon.setVisibility(View.VISIBLE);
          this.activity.searchstock_noresult.setVisibility(View.VISIBLE);
        }
      }
      else
      {
        // A null lookup result clears the adapter and shows the no-result view, but leaves the
        // progressBar and search_icon visibility as it was.
        this.activity.adapter.updateAdapterDatas(null);
        this.activity.searchstock_noresult.setVisibility(View.VISIBLE);
      }
    }
    else
    {
      // Empty text sets stocks to null, empties the list and shows the no-result view. progressBar
      // and search_icon are not touched.
      this.activity.stocks = null;
      this.activity.adapter.updateAdapterDatas(null);
      this.activity.searchstock_noresult.setVisibility(View.VISIBLE);
    }
  }
  
  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
  
  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {}
}

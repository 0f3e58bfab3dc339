package com.weldeno.jimustock.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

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
    String edit = s.toString();
    // Empty text clears the list and shows the no-result view.
    if (!TextUtils.isEmpty(edit))
    {
      // The query is escaped before the SQLite lookup, so quote characters in the text reach the
      // query intact.
      this.activity.stocks = this.activity.stockNameDao.getCitysForName(StringUtil.sqliteEscape(edit));
      this.activity.adapter.updateAdapterDatas(this.activity.stocks);
      if (this.activity.stocks != null)
      {
        if (this.activity.stocks.size() != 0)
        {
          // 4 and 0 are INVISIBLE and VISIBLE: the progress bar hides and the search icon returns.
          this.activity.progressBar.setVisibility(4);
          this.activity.search_icon.setVisibility(0);
          this.activity.adapter.updateAdapterDatas(this.activity.stocks);
          if ((this.activity.stocks != null) && (this.activity.stocks.size() != 0)) {
            // 8 is GONE, hiding the no-result view while matches are listed.
            this.activity.searchstock_noresult.setVisibility(8);
          } else {
            this.activity.searchstock_noresult.setVisibility(0);
          }
        }
        else
        {
          // An empty result list shows the no-result view.
          this.activity.progressBar.setVisibility(4);
          this.activity.search_icon.setVisibility(0);
          this.activity.searchstock_noresult.setVisibility(0);
        }
      }
      else
      {
        // A null result empties the list but leaves the progress bar and icon unchanged.
        this.activity.adapter.updateAdapterDatas(null);
        this.activity.searchstock_noresult.setVisibility(0);
      }
    }
    else
    {
      this.activity.stocks = null;
      this.activity.adapter.updateAdapterDatas(null);
      this.activity.searchstock_noresult.setVisibility(0);
    }
  }
  
  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
  
  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {}
}

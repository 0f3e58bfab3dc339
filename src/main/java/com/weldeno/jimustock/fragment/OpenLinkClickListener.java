/*
 * Opens the fragment's url in WebViewActivity, passing it as the "url" extra and the invest_detail
 * string as the "title" extra.
 */
package com.weldeno.jimustock.fragment;

import android.content.Intent;
import android.view.View;

import com.weldeno.commonlib.WebViewActivity;
import com.weldeno.jimustock.R;

class OpenLinkClickListener implements View.OnClickListener {
  final InformationDetailFragment fragment;

  OpenLinkClickListener(InformationDetailFragment target) {
    this.fragment = target;
  }

  @Override public void onClick(View v) {
    Intent intent = new Intent(fragment.activity, WebViewActivity.class);
    intent.putExtra("url", fragment.url);
    intent.putExtra("title", fragment.getResources().getString(R.string.invest_detail));
    fragment.startActivity(intent);
  }
}

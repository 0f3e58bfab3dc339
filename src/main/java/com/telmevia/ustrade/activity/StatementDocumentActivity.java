/*
 * Lists three statement categories: trade confirmations, asset statements and tax documents. Each
 * row's listener opens StatementListActivity through go2aboutList with that category's type and
 * title.
 */
package com.telmevia.ustrade.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.telmevia.R;
import com.weldeno.commonlib.BaseActivity;

public class StatementDocumentActivity extends BaseActivity {
	private RelativeLayout assetLayout;
	private RelativeLayout confirmLayout;
	private RelativeLayout taxLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_statementdocument);
		initTitle();
		confirmLayout = (RelativeLayout) findViewById(R.id.statement_trade_confirm);
		assetLayout = (RelativeLayout) findViewById(R.id.statement_assetcomplete);
		taxLayout = (RelativeLayout) findViewById(R.id.statement_tax_administration);
		confirmLayout.setOnClickListener(new StatementDocumentConfirmListener(this));
		assetLayout.setOnClickListener(new StatementDocumentStatementListener(this));
		taxLayout.setOnClickListener(new StatementDocumentTaxListener(this));
	}

	public void initTitle() {
		mTitleBar.setCenterTitleView(getString(R.string.title_statement));
		mTitleBar.setLeftTextViewOnClickListener(new StatementDocumentCloseListener(this));
	}
	
	public void go2aboutList(String types, String title) {
		// The flag is set before the list screen starts, so further calls while it stays true open
		// nothing and a quick double tap starts only one screen.
		if (!hasListclick) {
			hasListclick =true;
			Intent statementList = new Intent(StatementDocumentActivity.this, StatementListActivity.class);
			// StatementListActivity reads these same "type" and "title" extras to choose its
			// request type and help text.
			statementList.putExtra("type", types);
			statementList.putExtra("title", title);
			startActivity(statementList);
		}
	
	}
}

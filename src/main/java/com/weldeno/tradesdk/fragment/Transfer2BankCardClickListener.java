/*
 * Passes a click on the submit button straight to the fragment's temp2transfer, which validates
 * the fields and sends the transfer.
 */
package com.weldeno.tradesdk.fragment;

import android.view.View;

class Transfer2BankCardClickListener implements View.OnClickListener{
	
	final Transfer2BankCardFragment fragment;
	
	Transfer2BankCardClickListener(Transfer2BankCardFragment fragment){
		
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v)
	{
		fragment.temp2transfer();
	}
}

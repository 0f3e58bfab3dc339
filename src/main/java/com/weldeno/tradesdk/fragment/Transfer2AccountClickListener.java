/*
 * Passes a click on the submit button straight to the fragment's temp2transfer, which validates
 * the fields and sends the transfer.
 */
package com.weldeno.tradesdk.fragment;

import android.view.View;

class Transfer2AccountClickListener implements View.OnClickListener{
	
	final Transfer2AccountFragment fragment;
	
	Transfer2AccountClickListener(Transfer2AccountFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v)
	{
		fragment.temp2transfer();
	}
}

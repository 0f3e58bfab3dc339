/*
 * Click handler for the fragment's wireDialog that opens TransferGuideActivity only when the first
 * account of ComApplication.user has AccountStatus 2, then closes the dialog.
 */
package com.weldeno.jimustock.fragment;

import android.content.Intent;
import android.view.View;

import com.telmevia.ustrade.activity.TransferGuideActivity;
import com.weldeno.commonlib.ComApplication;

class AssetsFragmentTransferGuideClickListener implements View.OnClickListener {
    final AssetsFragment fragment;

    AssetsFragmentTransferGuideClickListener(AssetsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // A null user, a null or empty account list, or any other status falls through to the
        // dismiss below without starting anything.
        if (ComApplication.user != null) {
            if (ComApplication.user.accountList != null && !ComApplication.user.accountList.isEmpty()) {
                if (ComApplication.user.accountList.get(0).AccountStatus == 2) {
                    fragment.startActivity(new Intent(fragment.getActivity(), TransferGuideActivity.class));
                }
            }
        }
        // Reached on every path, after the possible startActivity call.
        fragment.wireDialog.dismiss();
    }
}

/*
 * Applies a province and city choice. Both names, joined by two spaces, become the region field's
 * text and tag. The matching province and city objects are taken from the popup's indexes, and the
 * branch picker opens with the earlier branch cleared.
 */
package com.telmevia.ustrade.activity;

import com.telmevia.usopenaccount.View.InterfaceA;
import com.telmevia.ustrade.model.WithdrawProvince;

class WithdrawStep1RegionSelectListener implements InterfaceA {
    final WithdrawStep1Activity activity;

    WithdrawStep1RegionSelectListener(WithdrawStep1Activity withdrawstep1activity) {
        super();
        activity = withdrawstep1activity;
    }

    @Override
    public void selected(String province, String city) {
        // For example, province A and city B give the text "A  B".
        activity.provinceText.setText((new StringBuilder(String.valueOf(province))).append("  ").append(city).toString());
        activity.provinceText.setTag((new StringBuilder(String.valueOf(province))).append("  ").append(city).toString());
        // The objects come from the popup's indexes, not from the names passed in, so provinces
        // must be in the order the popup lists them.
        activity.selectedProvince = (WithdrawProvince) activity.provinces.get(activity.cityPopup.getProvinceIndex());
        activity.selectedCity = activity.selectedProvince.cityList.get(activity.cityPopup.getCityIndex());
        activity.showBranchPopup();
        activity.clearBranchSelection();
    }
}

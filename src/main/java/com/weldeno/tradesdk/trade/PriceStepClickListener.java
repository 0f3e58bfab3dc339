/*
 * The add button raises the price by 0.01 and the subtract button lowers it by 0.01, and each
 * result is rewritten through priceFormat. An empty field counts as 0.
 */
package com.weldeno.tradesdk.trade;

import android.view.View;

import java.math.BigDecimal;

class PriceStepClickListener implements View.OnClickListener {
    final PurchaseActivity activity;

    PriceStepClickListener(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String priceText = this.activity.priceEdit.getText().toString();
        if (priceText.trim().equals("")) {
            priceText = "0";
        }

        // For example, "12.34" becomes "12.35"; the slight excess in the double 0.01 disappears in
        // two-decimal formatting.
        if (view.getId() == this.activity.addButton.getId()) {
            this.activity.priceEdit.setText(PurchaseActivity.priceFormat.format(new BigDecimal(priceText).add(new BigDecimal(0.01D))));
        } else if (view.getId() == this.activity.subtractButton.getId()) {
            // Subtraction is skipped when the price equals zero, so "0.00" stays as it is.
            if (new BigDecimal(priceText.toString()).compareTo(new BigDecimal(0)) != 0) {
                this.activity.priceEdit.setText(PurchaseActivity.priceFormat.format(new BigDecimal(priceText).subtract(new BigDecimal(0.01D))));
            }
        }

    }
}

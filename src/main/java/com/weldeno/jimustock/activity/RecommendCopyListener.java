/*
 * Copies the activity's recommendCode to the clipboard under a fixed clip label and confirms with
 * a short toast.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

import com.weldeno.commonlib.utils.DeviceUtil;
import com.weldeno.commonlib.utils.StringUtil;
import com.weldeno.commonlib.utils.ToastUtils;
import com.weldeno.jimustock.R;

class RecommendCopyListener implements View.OnClickListener{
    final RecommendActivity activity;
    RecommendCopyListener(RecommendActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        // An empty or missing code is skipped silently: nothing is copied and no toast appears.
        if(!StringUtil.isEmpty(activity.recommendCode)) {
            DeviceUtil.copyClipboard(activity.mContext, "AcmeTrade", activity.recommendCode);
            // The toast uses the ok symbol and the invest_yfzdztb string.
            ToastUtils.showShort(activity.mContext, R.drawable.toast_symbol_ok, activity.mContext.getString(R.string.invest_yfzdztb));
        }
    }
}

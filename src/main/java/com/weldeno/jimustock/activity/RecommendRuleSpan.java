package com.weldeno.jimustock.activity;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.weldeno.commonlib.WebViewActivity;
import com.weldeno.jimustock.R;

/**
 * Clickable text span that opens the invite rule page in WebViewActivity, passing the invest_title
 * string and updateInfo.InviteRuleDetails as the "title" and "url" extras.
 */
class RecommendRuleSpan extends ClickableSpan{
    final RecommendActivity activity;
    RecommendRuleSpan(RecommendActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View widget) {
        // Until updateInfo is set, taps on the span do nothing.
        if(activity.updateInfo!=null){
            Intent intent=new Intent(activity.mContext, WebViewActivity.class);
            intent.putExtra("title",activity.getString(R.string.invest_title));
            intent.putExtra("url",activity.updateInfo.InviteRuleDetails);
            activity.startActivity(intent);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Draws the link in color C10 with no underline, in place of the default link style.
        ds.setColor(activity.getResources().getColor(R.color.C10));
        ds.setUnderlineText(false);
    }

}

/*
 * Forwards a click to AboutActivity.copyWeixin(). Butter Knife's DebouncingOnClickListener calls
 * doClick and drops repeat clicks that arrive before it re-enables itself.
 */
package com.weldeno.jimustock.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutCopyWeixinListener extends DebouncingOnClickListener{
        /**
         * Held with the activity; doClick itself only uses the activity.
         */
        final AboutActivity$$ViewBinder binder;
        final AboutActivity activity;
        AboutCopyWeixinListener(AboutActivity$$ViewBinder binder,AboutActivity activity){
            this.binder=binder;
            this.activity=activity;
        }
        @Override
        public void doClick(View v) {
            activity.copyWeixin();
        }

    }

/*
 * Applies a date chosen in the start-date picker to activity.startCalendar and the start-date
 * label. It reloads the records when checkDate accepts the new range.
 */
package com.weldeno.tradesdk.activity;

import android.app.DatePickerDialog;
import android.text.format.DateFormat;
import android.widget.DatePicker;

import java.util.Calendar;

class MyTradeRecordStartDateListener implements DatePickerDialog.OnDateSetListener {
    final MyTradeRecordActivity activity;

    MyTradeRecordStartDateListener(MyTradeRecordActivity myTradeRecordActivity) {
        this.activity = myTradeRecordActivity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // Months are zero-based both here and in Calendar. Choosing the date already set returns
        // without touching the label or reloading.
        if (year != activity.startCalendar.get(Calendar.YEAR) || month != activity.startCalendar.get(Calendar.MONTH) || day != activity.startCalendar.get(Calendar.DAY_OF_MONTH)) {
            activity.startCalendar.set(year, month, day);
            activity.startTimeView.setText(DateFormat.format(activity.displayDateFormat, activity.startCalendar));
            // An invalid range leaves the label updated but skips the reload; a valid one resets
            // skip to 0 before reloadData.
            if (activity.checkDate()) {
                activity.skip = 0;
                activity.reloadData();
            }
        }
    }
}

/*
 * Applies a date chosen in the end-date picker to activity.endCalendar and the end-date label. It
 * then reloads the records if checkDate accepts the range.
 */
package com.weldeno.tradesdk.activity;

import android.app.DatePickerDialog;
import android.text.format.DateFormat;
import android.widget.DatePicker;

import java.util.Calendar;

class MyTradeRecordEndDateListener implements DatePickerDialog.OnDateSetListener {
    final MyTradeRecordActivity activity;

    MyTradeRecordEndDateListener(MyTradeRecordActivity myTradeRecordActivity) {
        activity = myTradeRecordActivity;
    }

    public void onDateSet(DatePicker datePicker, int i, int i1, int i3) {
        // Months are zero-based both here and in Calendar, so they compare directly. Picking the
        // same day again changes nothing and triggers no reload.
        if (i != activity.endCalendar.get(Calendar.YEAR) || i1 != activity.endCalendar.get(Calendar.MONTH) || i3 != activity.endCalendar.get(Calendar.DAY_OF_MONTH)) {
            activity.endCalendar.set(i, i1, i3);
            activity.endTimeView.setText(DateFormat.format(activity.displayDateFormat, activity.endCalendar));
            // The reload runs only when checkDate passes, and skip is reset to 0 first.
            if (activity.checkDate()) {
                activity.skip = 0;
                activity.reloadData();
            }
        }
    }
}

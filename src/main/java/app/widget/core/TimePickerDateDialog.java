/*
 * Date picker dialog that hands the context, date-set listener and initial year, month and day to
 * the platform dialog and overrides onStop with an empty body.
 */
package app.widget.core;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;

import com.dl.niuniu.small.widget.ui.view.widget.module.TimeSetView;

/**
 * 日期选择
 */
public final class TimePickerDateDialog extends DatePickerDialog {
    public TimePickerDateDialog(TimeSetView timeSetView, Activity activity, TimeSetView.DateListener dateListener, Context context, OnDateSetListener onDateSetListener, int year, int monthOfYear, int dayOfMonth ) {
        // monthOfYear follows the platform's zero-based month, so 0 opens January.
        super(context, onDateSetListener, year,monthOfYear, dayOfMonth);

    }

    // 故意不调用 super.onStop()
    @Override
    public void onStop() {
    }
}

/*
 * Turns the year, month and day picked in a DatePickerDialog into epoch milliseconds and hands
 * them to a TimeSetView.DateListener, logging the composed date string.
 */
package app.widget.core;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.dl.niuniu.small.widget.ui.view.widget.module.TimeSetView;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final TimeSetView.DateListener callback;

    public DateSetListener(TimeSetView.DateListener dateListener) {
        this.callback = dateListener;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        try {
            Preconditions.requireNonNullWithText(datePicker, StringDecoder.decode(""));
            // A pick is acted on only while the picker is on screen; otherwise it is ignored.
            if (datePicker.isShown()) {
                // 先格式化成时间，再转成时间戳
                SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(""));
                // DatePicker months are zero-based, so one is added: month index 2 becomes 3
                // before the parts are joined into one string for parsing.
                String onchooseDate = year + "" + (month + 1) +
                        "" + day;
                Date date = dateFormat.parse(onchooseDate);
                Preconditions.requireNonNullWithText(date, StringDecoder.decode(""));
                long time = date.getTime();
                AppLog2.logDebug(StringDecoder.decode("") + onchooseDate);
                callback.onDateSelected(time);
            }
        } catch (Throwable e) {
            // Any failure, including a ParseException from parse, is rethrown as the same object
            // without wrapping, even though it is a checked exception.
            throw rethrow(e);
        }
    }

    // 不声明受检异常地原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

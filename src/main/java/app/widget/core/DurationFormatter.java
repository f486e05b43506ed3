/*
 * Turns a number of seconds into a minutes-and-seconds string, adding a prefix before minute or
 * second values below 10.
 */
package app.widget.core;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DurationFormatter {

    static {
        new ThreadLocal<>();
        new ThreadLocal<>();
        new SimpleDateFormat(StringUtil.decode(""), Locale.CHINA);
    }


    public static String format(long duration) {


        // For 3725 seconds: hour = 1, min = (3725 - 3600) / 60 = 2, sec = 3725 - 3600 - 120 = 5;
        // the hour only reduces the remainder and is not written to the output.
        int hour = (int) (duration / 3600);
        int min = (int) ((duration - hour* 3600) / 60);
        int sec = (int) (duration -hour*3600 -min*60);
        StringBuilder s = new StringBuilder();
        if(min < 10) s.append(StringUtil.decode(""));

        StringBuilderUtil.appendInt(s, min, "");
        if(sec < 10) s.append(StringUtil.decode(""));
        s.append(sec);
        return s.toString();

    }
}

/*
 * Formats millisecond durations as clock strings, converts dp to px with system metrics, and maps
 * a length to one of nine size icons.
 */
package app.ui;

import android.content.res.Resources;
import android.util.TypedValue;

import com.welnonia.sound.finder.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class TimeFormat {
    /**
     * Hours, minutes and seconds are padded to two digits and milliseconds to three, the form
     * FFmpeg reads: 3 723 045 ms gives "01:02:03.045". Hours of 100 or more print all their digits.
     */
    public static final String formatHoursMinutesSeconds(long time) {
        String hoursText;
        String minutesText;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        long hours = timeUnit.toHours(time);
        // For non-negative time, each unit is taken from what remains after subtracting the larger
        // ones, so minutes and seconds stay within 0 to 59.
        long minutes = timeUnit.toMinutes(time - TimeUnit.HOURS.toMillis(hours));
        long seconds = timeUnit.toSeconds((time - TimeUnit.HOURS.toMillis(hours)) - TimeUnit.MINUTES.toMillis(minutes));
        long millis = ((time - TimeUnit.HOURS.toMillis(hours)) - TimeUnit.MINUTES.toMillis(minutes)) - TimeUnit.SECONDS.toMillis(seconds);
        StringBuilder sb = new StringBuilder();
        if (hours < 10) {
            hoursText = "0" + hours;
        } else {
            hoursText = String.valueOf(hours);
        }
        sb.append(hoursText);
        sb.append(':');
        if (minutes < 10) {
            minutesText = "0" + minutes;
        } else {
            minutesText = String.valueOf(minutes);
        }
        sb.append(minutesText);
        sb.append(':');
        sb.append(seconds >= 10 ? String.valueOf(seconds) : "0" + seconds);
        sb.append('.');
        // Locale.ROOT keeps ASCII digits whatever the device locale.
        sb.append(String.format(Locale.ROOT, "%03d", millis));
        return sb.toString();
    }

    /**
     * Minutes are not wrapped into hours, so 3 723 045 ms gives "62:03". Leftover milliseconds are
     * dropped.
     */
    public static final String formatMinutesSeconds(long time) {
        String minutesText;
        String secondsText;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        long minutes = timeUnit.toMinutes(time);
        long seconds = timeUnit.toSeconds(time - TimeUnit.MINUTES.toMillis(minutes));
        StringBuilder sb = new StringBuilder();
        if (minutes < 10) {
            minutesText = "0" + minutes;
        } else {
            minutesText = String.valueOf(minutes);
        }
        sb.append(minutesText);
        sb.append(':');
        if (seconds < 10) {
            secondsText = "0" + seconds;
        } else {
            secondsText = String.valueOf(seconds);
        }
        sb.append(secondsText);
        return sb.toString();
    }

    /**
     * Same shape as formatMinutesSeconds but uses the default locale, whose digits can differ from
     * ASCII. 125 000 ms gives "02:05".
     */
    public static final String formatMinutesSecondsLocalized(long time) {
        Locale locale = Locale.getDefault();
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        String format = String.format(locale, "%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(timeUnit.toMinutes(time)), Long.valueOf(timeUnit.toSeconds(time) % 60)}, 2));
        Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
        return format;
    }

    /**
     * The system display metrics are used, not the activity's.
     */
    public static final float dpToPx(float dp) {
        // With a system density of 2.0, 16 dp returns 32.0 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Ten-unit buckets from 0 to 10 up to 70.1 to 80 pick ic_size_0 through ic_size_7. Any value
     * outside those ranges, such as 85, gets ic_size_8. For example, 25.0 gives ic_size_2.
     */
    public static final int getSizeIconRes(double length) {
        return 0.0d <= length && length <= 10.0d ? R.drawable.ic_size_0 : 10.1d <= length && length <= 20.0d ? R.drawable.ic_size_1 : 20.1d <= length && length <= 30.0d ? R.drawable.ic_size_2 : 30.1d <= length && length <= 40.0d ? R.drawable.ic_size_3 : 40.1d <= length && length <= 50.0d ? R.drawable.ic_size_4 : 50.1d <= length && length <= 60.0d ? R.drawable.ic_size_5 : 60.1d <= length && length <= 70.0d ? R.drawable.ic_size_6 : 70.1d <= length && length <= 80.0d ? R.drawable.ic_size_7 : R.drawable.ic_size_8;
    }
}

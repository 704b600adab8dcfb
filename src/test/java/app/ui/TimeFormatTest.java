/*
 * Checks TimeFormat's two formatters on millisecond inputs.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimeFormatTest {
    @Test
    public void cutTimesCarryThreeDigitMilliseconds() {
        // 3,723,045 ms is 1 h, 2 min, 3 s and 45 ms, shown as 045.
        assertEquals("01:02:03.045", TimeFormat.formatHoursMinutesSeconds(3_723_045L));
        assertEquals("00:00:10.500", TimeFormat.formatHoursMinutesSeconds(10_500L));
    }

    @Test
    public void minutesAreNotWrappedIntoHours() {
        // 3,723,000 ms is 62 min 3 s; minutes keep counting past 59.
        assertEquals("62:03", TimeFormat.formatMinutesSeconds(3_723_000L));
    }
}

/* Stand-in: the name the app's code gives xmpcore's XMPDateTime; hands on to the date it holds. */
package a9;

import com.adobe.internal.xmp.XMPDateTime;

import java.util.Calendar;
import java.util.TimeZone;

public class a_2 {
    public final XMPDateTime date;

    public a_2(XMPDateTime date) {
        this.date = date;
    }

    /** hasDate() */
    public boolean E() {
        return date.hasDate();
    }

    /** getYear() */
    public int y() {
        return date.getYear();
    }

    /** getMonth() */
    public int z() {
        return date.getMonth();
    }

    /** getDay() */
    public int D() {
        return date.getDay();
    }

    /** hasTime() */
    public boolean v() {
        return date.hasTime();
    }

    /** getHour() */
    public int r() {
        return date.getHour();
    }

    /** getMinute() */
    public int s() {
        return date.getMinute();
    }

    /** getSecond() */
    public int w() {
        return date.getSecond();
    }

    /** getNanoSecond() */
    public int m() {
        return date.getNanoSecond();
    }

    /** hasTimeZone() */
    public boolean p() {
        return date.hasTimeZone();
    }

    /** getCalendar() */
    public Calendar q() {
        return date.getCalendar();
    }

    /** getTimeZone() */
    public TimeZone F() {
        return date.getTimeZone();
    }
}

/*
 * Formats a millisecond timestamp as text in the default time zone, using a default pattern when
 * none is given.
 */
package com.seldafen.data.model;

import java.text.SimpleDateFormat;

public class Util {
    public static String convertDate(long dateInMilliseconds, String dateFormat) {
        // In the default pattern hh is the 12-hour clock, so 13:05 prints as 01:05.
        String result = dateFormat == null ? "dd/MM/yyyy hh:mm:ss" : dateFormat;
        SimpleDateFormat formatter = new SimpleDateFormat(result);
        formatter.format(dateInMilliseconds);
        return formatter.format(dateInMilliseconds);
    }
}

package com.seldafen.base.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateHolderKt {
  /**
   * A null input gives null. A string that does not match the pattern throws ParseException
   * without it being declared here.
   */
  public static final Date DateHolder(String text) {
    Date result;
    result = null;
    if ((text != null)) {
      result = parseAsDate(text);
      if (result != null) {
        result = DateHolder.constructor_impl(result);
      }
    }
    return result;
  }

  public static final Date DateHolder(Date date) {
    return (date != null)? DateHolder.constructor_impl(date) : null;
  }

  private static final Date parseAsDate(final String text) {
    try {
      // The pattern has milliseconds but no zone, so the text is read in the device's default time
      // zone. A new formatter is made per call because SimpleDateFormat is not thread-safe.
      return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US).parse(text);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast is erased, so the original exception object propagates unchanged.
    throw (T) thrown;
  }
}

package ca.gc.ccra.rccr.util.time;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * The Calendar related utility methods.
 */
public final class CalendarUtil {
  private CalendarUtil() {
    // utility methods
  }

  /**
   * Converts the milliseconds since the epoch to a {@link java.util.Calendar} object, relative to 
   * the default time zone.
   * <p>
   * This method differs from {@link java.util.Calendar#setTimeInMillis(long)} in that it shifts the
   * calendar by the whole-hour difference between the default time zone's raw offset and the
   * calendar's time zone's raw offset.
   * 
   * @param millis milliseconds since the epoch.
   * @param cal a Calendar object to populate
   */
  public static void Millis2Calendar(final long millis, final Calendar cal) {
    // setTime keeps the calendar's own zone, so only the instant changes before the shift below.
    cal.setTime(new Date(millis));
    // If running On VM's in different time zones, shift this calendar as well so any
    // comparisons occur accurately
    long offset = TimeZone.getDefault().getRawOffset() - cal.getTimeZone().getRawOffset();
    // Integer division drops any sub-hour part of the offset, so zones differing by 30 or 45
    // minutes shift by whole hours only. Example: default at -5h and calendar at 0h give -18000000
    // ms, so the calendar moves back 5 hours.
    cal.add(Calendar.HOUR_OF_DAY, (int) (offset / 3600000));
  }

  /**
   * Convert a calendar as seen local to the JVM, in other words, the time that displays in the
   * jvm's default locale is what is returned in milliseconds from epoch.
   * 
   * @param cal a Calendar object as seen from the default JVM timezone
   * @return milliseconds since the epoch.
   */
  public static long Calendar2Millis(Calendar cal) {

    // Raw offsets ignore daylight saving, so during summer time the result can be an hour off from
    // the displayed local time.
    long offset = TimeZone.getDefault().getRawOffset() - cal.getTimeZone().getRawOffset();
    // Unlike Millis2Calendar, the full millisecond offset is subtracted, including any sub-hour
    // part.
    return cal.getTime().getTime() - offset; 
  }

  /**
   * Shifts a time by the difference between the raw offsets of two time zones.
   * 
   * @param fromTime time in milliseconds.
   * @param fromTimeZone time zone to convert from.
   * @param toTimeZone new time zone to convert to.
   * @return The time in the new timezone.
   */
  public static long convertTimeTo(long fromTime, 
      TimeZone fromTimeZone, TimeZone toTimeZone) {
    // Example: from -5h (-18000000) to 0h gives -18000000, so the result is fromTime plus 5 hours.
    long offset = fromTimeZone.getRawOffset() - toTimeZone.getRawOffset();
    return fromTime - offset;
  }

  /**
   * Returns the current local time shifted into the given time zone.
   * 
   * @param toTimeZone new time zone to convert to.
   * @return The time in the new timezone.
   */
  public static long convertCurrentLocalTimeTo(TimeZone toTimeZone) {
    Calendar calendar = Calendar.getInstance();
    // The calendar is in the default zone, so this shifts the current instant from the default
    // zone's raw offset into toTimeZone.
    return convertTimeTo(calendar.getTime().getTime(),
        calendar.getTimeZone(), toTimeZone);
  }

  /**
   * Converts a time from one time zone to the default (local) timezone for the JVM
   * @param time
   * @param fromTimeZone
   * @return The time in the JVM's timezone
   */
  public static long convertTimeToLocal(long time, TimeZone fromTimeZone) {
    Calendar calendar = Calendar.getInstance();
    // A fresh Calendar supplies the default zone as the target.
    return convertTimeTo(time,
        fromTimeZone, calendar.getTimeZone());
  }

}

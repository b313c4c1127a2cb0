/*
 * Converts timestamp strings between UTC and the device's default time zone with SimpleDateFormat,
 * one method per pair of input and output patterns. Each call builds fresh formatters, parses with
 * one and formats with the other. On a ParseException it logs the message and returns the input
 * string unchanged.
 */
package com.live.om_saravanabava.utils;

import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateConverter {
    /**
     * Input and output both use "yyyy-MM-dd HH:mm:ss" and only the zone changes. For example,
     * 10:00:00 UTC becomes 15:30:00 when the default zone is UTC+05:30.
     */
    public static String UTCToLocalInbox(String actualDate) {
        /* "yyyy-MM-dd HH:mm:ss" */
        SimpleDateFormat dateFormat1, dateFormat2;
        String dateInString = actualDate;

        try {
            dateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            dateFormat1.setTimeZone(TimeZone.getTimeZone("UTC"));
            dateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            dateFormat2.setTimeZone(TimeZone.getDefault());
            Date date = dateFormat1.parse(dateInString);
            dateInString = dateFormat2.format(date);
            return dateInString;
        } catch (ParseException e) {
            Log.e("UTC>>Local>>", ">>" + e.getMessage());
        }
        return actualDate;
    }

    /**
     * Turns an ISO UTC timestamp into local "dd-MM-yyyy HH:mm:ss". A null input skips parsing and
     * null is returned.
     */
    public static String UTCToLocalEdit(String actualDate) {
        SimpleDateFormat dateFormat1, dateFormat2;
        String dateInString = actualDate;

        try {
            // 'Z' is a quoted literal, so no offset is read from the text; the UTC zone set on
            // this formatter supplies it. The input needs three millisecond digits, or parsing
            // fails and the input comes back unchanged.
            dateFormat1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            dateFormat1.setTimeZone(TimeZone.getTimeZone("UTC"));
            dateFormat2 = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
            dateFormat2.setTimeZone(TimeZone.getDefault());
            Date date;
            if (dateInString != null) {
                date = dateFormat1.parse(dateInString);
                dateInString = dateFormat2.format(date);
            }
            return dateInString;
        } catch (ParseException e) {
            Log.e("UTC>>Local>>", ">>" + e.getMessage());
        }
        return actualDate;
    }

    /**
     * Takes the same ISO input as UTCToLocalEdit but writes local "yyyy-MM-dd HH:mm:ss". A null
     * input returns null.
     */
    public static String UTCToLocal(String actualDate) {
        SimpleDateFormat dateFormat1, dateFormat2, dateFormat3;
        String dateInString = actualDate;
        try {
            dateFormat1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            dateFormat1.setTimeZone(TimeZone.getTimeZone("UTC"));

            dateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            dateFormat3 = new SimpleDateFormat("hh:mm a");

            dateFormat2.setTimeZone(TimeZone.getDefault());
            Date date;
            if (dateInString != null) {
                date = dateFormat1.parse(dateInString);
                dateInString = dateFormat2.format(date);
            }
            return dateInString;
        } catch (ParseException e) {
            Log.e("UTC>>Local>>", ">>" + e.getMessage());
        }
        return actualDate;
    }

    /**
     * Reads "dd-MM-yyyy HH:mm:ss" in the default zone, since no zone is set on this formatter, and
     * writes ISO UTC with milliseconds 000. For example, 15:30:00 at UTC+05:30 becomes
     * 10:00:00.000Z.
     */
    public static String localToUTC(String actualDate) {
        SimpleDateFormat dateFormat1, dateFormat2;
        String dateInString = actualDate;

        try {
            dateFormat1 = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
            dateFormat2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            dateFormat2.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = dateFormat1.parse(dateInString);
            dateInString = dateFormat2.format(date);
            Log.e("UtcDate", dateInString);
        } catch (ParseException e) {
            Log.e("ParseExceptionDateConv", ">>" + e.getMessage());
        }
        return dateInString;
    }
    /**
     * Date-only input is read as local midnight. At UTC+05:30 the result therefore reads
     * 18:30:00.000Z on the previous day.
     */
    public static String localToUTCSurvey(String actualDate) {
        SimpleDateFormat dateFormat1, dateFormat2;
        String dateInString = actualDate;

        try {
            dateFormat1 = new SimpleDateFormat("dd-MM-yyyy");
            dateFormat2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            dateFormat2.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = dateFormat1.parse(dateInString);
            dateInString = dateFormat2.format(date);
            Log.e("UtcDate", dateInString);
        } catch (ParseException e) {
            Log.e("ParseExceptionDateConv", ">>" + e.getMessage());
        }
        return dateInString;
    }
}

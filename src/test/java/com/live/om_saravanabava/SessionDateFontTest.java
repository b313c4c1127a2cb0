/*
 * Robolectric tests of the AppSession singleton, DateConverter and AppUtil.getDate time
 * conversions, and the FontCache typefaces used by the custom text widgets. The date test changes
 * the JVM's default time zone. A field captures the zone when the test instance is built, and an
 * @After hook puts it back, so later tests see the original zone.
 */
package com.live.om_saravanabava;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Typeface;

import com.live.om_saravanabava.customwidget.CustomBoldEditText;
import com.live.om_saravanabava.customwidget.CustomBoldTextView;
import com.live.om_saravanabava.customwidget.CustomEditText;
import com.live.om_saravanabava.customwidget.FontCache;
import com.live.om_saravanabava.sessionManagement.AppSession;
import com.live.om_saravanabava.utils.AppUtil;
import com.live.om_saravanabava.utils.DateConverter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class SessionDateFontTest {
    /**
     * JUnit creates a new instance for each test, so this holds the zone in force before that test
     * ran.
     */
    private final TimeZone original = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(original);
    }

    @Test
    public void sessionDefaultsToEnglishKeepsLanguageAndLoginAndLogoutClearsBoth() {
        AppSession session = AppSession.getInstance(RuntimeEnvironment.getApplication());
        // Logging out first starts the checks from cleared state. It must report success by
        // returning true, and it leaves English and logged-out as the defaults.
        assertTrue(session.logoutUser());
        assertEquals("en", session.getLanguage());
        assertFalse(session.getUserLogin());

        session.saveLanguage("ta");
        session.setUserLogin(true);
        // A second getInstance call must see the saved language, so the value is shared or
        // persisted rather than held only in this reference.
        assertEquals("ta", AppSession.getInstance(RuntimeEnvironment.getApplication()).getLanguage());
        assertTrue(session.getUserLogin());

        session.logoutUser();
        assertEquals("en", session.getLanguage());
        assertFalse(session.getUserLogin());
    }

    @Test
    public void dateConversionsShiftBetweenUtcAndTheDeviceZone() {
        // Kolkata is UTC+5:30 with no daylight saving. So 10:30 UTC reads 16:00 locally, local
        // 10:30 becomes 05:00 UTC, and the date-only 01-01-2026 (local midnight) becomes 18:30 UTC
        // on 31 Dec 2025.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        assertEquals("2026-01-01 16:00:00", DateConverter.UTCToLocalInbox("2026-01-01 10:30:00"));
        assertEquals("01-01-2026 16:00:00", DateConverter.UTCToLocalEdit("2026-01-01T10:30:00.000Z"));
        assertEquals("2026-01-01 16:00:00", DateConverter.UTCToLocal("2026-01-01T10:30:00.000Z"));
        assertEquals("2026-01-01T05:00:00.000Z", DateConverter.localToUTC("01-01-2026 10:30:00"));
        assertEquals("2025-12-31T18:30:00.000Z", DateConverter.localToUTCSurvey("01-01-2026"));
        // For this input getDate returns the string in the same form.
        assertEquals("2026-01-01 10:30:00", AppUtil.getDate("2026-01-01 10:30:00"));
    }

    @Test
    public void unparsableAndNullDatesAreReturnedAsGiven() {
        // Text that fails to parse comes back unchanged from every converter. A null input to
        // UTCToLocalEdit or UTCToLocal returns null.
        assertEquals("soon", DateConverter.UTCToLocalInbox("soon"));
        assertEquals("soon", DateConverter.UTCToLocalEdit("soon"));
        assertEquals("soon", DateConverter.UTCToLocal("soon"));
        assertEquals("soon", DateConverter.localToUTC("soon"));
        assertEquals("soon", DateConverter.localToUTCSurvey("soon"));
        assertEquals("soon", AppUtil.getDate("soon"));
        assertNull(DateConverter.UTCToLocalEdit(null));
        assertNull(DateConverter.UTCToLocal(null));
    }

    @Test
    public void customWidgetsDrawInTheFontsShippedInAssets() {
        Context context = RuntimeEnvironment.getApplication();
        // Both fonts load from assets, they are distinct, and a missing asset yields null rather
        // than an exception.
        Typeface bold = FontCache.getTypeface("celias-bold.ttf", context);
        Typeface regular = FontCache.getTypeface("celias-regular.ttf", context);
        assertNotNull(bold);
        assertNotNull(regular);
        assertNotSame(bold, regular);
        assertNull(FontCache.getTypeface("missing.ttf", context));

        // assertSame requires the widgets to receive the very instance FontCache handed out, so
        // the cache reuses one Typeface per font file.
        assertSame(bold, new CustomBoldTextView(context).getTypeface());
        assertSame(bold, new CustomBoldEditText(context).getTypeface());
        assertSame(regular, new CustomEditText(context).getTypeface());
    }
}

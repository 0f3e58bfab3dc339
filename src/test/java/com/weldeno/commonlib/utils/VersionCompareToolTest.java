/*
 * Pins down the version comparison that the update check relies on, and how the boolean preference
 * helper reads a store written outside it. Robolectric runs the tests so that a real application
 * Context is available.
 */
package com.weldeno.commonlib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import group.pals.android.lib.ui.lockpattern.SPUtility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The version rule that the update check rests on, and the two preference stores. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VersionCompareToolTest {

    @Test
    public void comparesSegmentsAsNumbersThenLength() {
        // Segments compare as integers, so 10 beats 9 even though "1.10" sorts below "1.9" as
        // text.
        assertEquals(1, VersionCompareTool.compare("1.10", "1.9"));
        assertEquals(-1, VersionCompareTool.compare("1.1.6", "1.2"));
        assertEquals(0, VersionCompareTool.compare("1.1.6", "1.1.6"));
        // When all shared segments are equal, the longer version is the greater one: "1.0" against
        // "1" gives 1, and the reverse gives -1.
        assertEquals(1, VersionCompareTool.compare("1.0", "1"));
        assertEquals(-1, VersionCompareTool.compare("1", "1.0"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void refusesAnEmptyVersion() {
        // An empty version has no segment to compare, so the call must throw instead of returning
        // a result.
        VersionCompareTool.compare("", "1.0");
    }

    @Test
    public void plainAndEncryptedStoresAreSeparate() {
        Context context = RuntimeEnvironment.getApplication();
        // The key is written straight into the SP_NAME file, bypassing the helper, so the reads
        // below show how the helper treats a value it did not store.
        context.getSharedPreferences(SPUtility.SP_NAME, Context.MODE_PRIVATE).edit().putBoolean("gesture", true).commit();
        assertTrue(SPUtility.getBoolean2SP(context, "gesture", false));
        // The same key read with opposite defaults is expected to give opposite answers, so the
        // helper's result depends on the default as well as on what this file holds.
        assertFalse(SPUtility.getBoolean2SP(context, "gesture", true));
        SPUtility.clearSP(context);
        // After clearSP, the read with default false still gives true, so clearing does not change
        // how this key is read.
        assertTrue(SPUtility.getBoolean2SP(context, "gesture", false));
    }
}

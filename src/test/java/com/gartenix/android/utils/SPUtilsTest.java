/*
 * Runs SPUtils on the Robolectric application. Stores a string, a boolean and an int, and checks
 * that each comes back with its type. Then checks the default for a missing key, remove, contains
 * and clear.
 */
package com.gartenix.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.gartenix.android.utils.cache.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The token, uid and switches the app keeps between starts go through SPUtils. */
@RunWith(RobolectricTestRunner.class)
public class SPUtilsTest {

    @Test
    public void valuesComeBackWithTheirType() {
        Context context = RuntimeEnvironment.getApplication();
        SPUtils.put(context, "token", "abc");
        SPUtils.put(context, "voice", false);
        SPUtils.put(context, "count", 3);
        assertEquals("abc", SPUtils.get(context, "token", ""));
        // The stored false wins over the default true; the default's type picks how the value is
        // read.
        assertEquals(false, SPUtils.get(context, "voice", true));
        assertEquals(3, SPUtils.get(context, "count", 0));
        // A key never written gives the default back.
        assertEquals("", SPUtils.get(context, "uid", ""));
        // A null default gives null even for the stored "token".
        assertNull(SPUtils.get(context, "token", null));

        SPUtils.remove(context, "token");
        assertFalse(SPUtils.contains(context, "token"));
        assertTrue(SPUtils.contains(context, "voice"));
        SPUtils.clear(context);
        // After clear no key is left at all, not only the ones this test wrote.
        assertTrue(SPUtils.getAll(context).isEmpty());
    }
}

/*
 * Checks Sp's reads for the user store: defaults for missing keys, the empty string, visibility
 * through a new getSp call and clear.
 */
package com.example.lenovo.weart.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpTest {

    @Test
    public void missingOrEmptyTokenReadsAsEmptyAndOtherKeysAsNull() {
        // With nothing stored, the token reads as "", another string key as null and the int id as
        // -1.
        Sp sp = Sp.getSp(Contasts.SP_USER);
        assertEquals("", sp.get(Contasts.SP_TOKEN));
        assertNull(sp.get("nickname"));
        assertEquals(-1, sp.getInt(Contasts.SP_ID_INT));

        // A stored empty string reads back as "" for both keys.
        sp.put(Contasts.SP_TOKEN, "").put("nickname", "");
        assertEquals("", sp.get(Contasts.SP_TOKEN));
        assertEquals("", sp.get("nickname"));

        sp.put(Contasts.SP_TOKEN, "t1");
        // A fresh getSp for the same name sees the value just put.
        assertEquals("t1", Sp.getSp(Contasts.SP_USER).get(Contasts.SP_TOKEN));
        sp.clear();
        // After clear the token falls back to its "" default.
        assertEquals("", sp.get(Contasts.SP_TOKEN));
    }
}

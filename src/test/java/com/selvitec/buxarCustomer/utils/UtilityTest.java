/*
 * Checks Utility.validateQrCode against the start characters and minimum length saved in the
 * session.
 */
package com.selvitec.buxarCustomer.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selvitec.buxarCustomer.ApplicationClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilityTest {

    @Test
    public void aQrCodeNeedsTheStartCharactersAndTheMinimumLengthInItsFirstWord() {
        SessionManager session = new SessionManager(ApplicationClass.getContext());
        session.saveStartCharacter("BX");
        session.saveMinLength(4);

        // "bx1234 ward 4" passes, so the start characters match in any case and the words after
        // the first are ignored; "BX12 3456" fails even though "BX1234" passes, so only the first
        // word is measured; a leading space makes " BX1234" fail.
        assertTrue(Utility.validateQrCode("BX1234"));
        assertTrue(Utility.validateQrCode("bx1234 ward 4"));
        assertFalse(Utility.validateQrCode("BX12 3456"));
        assertFalse(Utility.validateQrCode("AB1234"));
        assertFalse(Utility.validateQrCode("B"));
        assertFalse(Utility.validateQrCode(" BX1234"));
    }
}

/*
 * Checks the paid gate at level 16 and the store flow behind it, using the test store in
 * BBMonkeyStore, which cancels purchases until ApprovePurchasesForTest(true) is set. A purchase is
 * recorded in a state file as this device's id, encrypted with a fixed key and hex-encoded between
 * two markers. Promo.isProductPurchased() returns 1 for this device's record and 0 for another
 * device's record or an empty file. Promo's store calls return the next screen's name, or an empty
 * string when they refuse.
 */
package com.galdatix.perfecttree;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.nio.file.Path;
import java.util.HexFormat;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PurchaseGateTest {
    @TempDir
    Path state;

    /** Restarts the game on the saved profile (level 16) and resumes it: the buy screen opens the store. */
    GameDriver resume() {
        GameDriver g = new GameDriver(state).until("MAIN-MENU");
        g.click("PLAY");
        g.until("CONTINUE-GAME").click("RESUME");
        return g;
    }

    /**
     * Presses a store button, expects the info window with the given text, dismisses it with YES
     * and waits until the buy screen is back.
     */
    void answer(GameDriver g, String button, String text) {
        g.click(button);
        g.until("EKRAN_INFOWINDOW");
        assertEquals(text, Globals.infoWindow.text);
        g.click("YES");
        g.until("BUY-SCREEN");
    }

    @Test
    void unpaidGateHoldsLevel16AndAnApprovedPurchaseContinuesThere() throws Exception {
        GameDriver g = new GameDriver(state).until("MAIN-MENU");
        // Moves the saved progress to level 16, loads that level and writes the state files, so
        // that the next GameDriver resumes there.
        g.profile().m_nrLevelu = 16;
        g.profile().p_getMyLevel();
        bb_specFiles.g_saveStateFiles();

        g = resume();
        // The store opens behind a wait window that is still showing 40 frames later.
        g.until("EKRAN_WAITWINDOW");
        g.steps(40);
        assertEquals("EKRAN_WAITWINDOW", g.screen());
        g.until("BUY-SCREEN");
        answer(g, "UNLOCK", "The purchase was cancelled.");
        answer(g, "RESTORE", "No earlier purchase was found.");
        g.click("LATER");
        g.until("MAIN-MENU");
        // The cancelled purchase and the failed restore record nothing, and the profile stays on
        // level 16.
        assertEquals(0, Promo.isProductPurchased());
        assertFalse(BBGame.StateFile("internal/.libvdtm_00219").exists());
        assertEquals(16, g.profile().m_nrLevelu);

        // The finally block turns approval off again, so later tests meet the cancelling store.
        BBMonkeyStore.ApprovePurchasesForTest(true);
        try {
            g = resume();
            g.until("BUY-SCREEN");
            answer(g, "UNLOCK", "Thank you for your purchase! All levels are now unlocked.");
        } finally {
            BBMonkeyStore.ApprovePurchasesForTest(false);
        }
        // Builds the expected record without the game's code: ARCFOUR (RC4) with the fixed key
        // over the device id's bytes, written as upper-case hex between two "bumper" markers.
        Cipher rc4 = Cipher.getInstance("ARCFOUR");
        rc4.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("f2z7213xrlqs9bpejuht8miw".getBytes(), "ARCFOUR"));
        String hex = HexFormat.of().withUpperCase().formatHex(rc4.doFinal(BBMonkeyGame.GetAndroidId().getBytes()));
        assertEquals("bumper" + hex + "bumper", BBGame.ReadText(BBGame.StateFile("internal/.libvdtm_00219")));
        assertEquals(1, Promo.isProductPurchased());
        // After the approved purchase, play goes on at level 16 using the profile's own level
        // object.
        g.until("MAIN-GAME");
        assertEquals(16, g.profile().m_nrLevelu);
        assertSame(g.profile().m_level, Globals.g_mainGame.level);

        // With the purchase recorded, UNLOCK on a fresh main menu opens nothing, so the screen is
        // still MAIN-MENU 60 frames later.
        g = new GameDriver(state).until("MAIN-MENU");
        g.click("UNLOCK");
        g.steps(60);
        assertEquals("MAIN-MENU", g.screen());
    }

    @Test
    void purchaseCountsOnlyWithThisDevicesCode() {
        new GameDriver(state);
        assertEquals(0, Promo.isProductPurchased());
        // A record encrypted with the same key for a different id is rejected, and so is an empty
        // file.
        String other = Promo.crypto.encrypt("another-device", "f2z7213xrlqs9bpejuht8miw");
        BBGame.WriteText(BBGame.StateFile("internal/.libvdtm_00219"), "bumper" + other + "bumper");
        assertEquals(0, Promo.isProductPurchased());
        BBGame.WriteText(BBGame.StateFile("internal/.libvdtm_00219"), "");
        assertEquals(0, Promo.isProductPurchased());
    }

    @Test
    void storeAnswersOnlyAfterTheCallAndRefusesWhileBusy() {
        GameDriver g = new GameDriver(state).until("MAIN-MENU");
        c_TBuyScreen buy = Globals.g_buyScreen;
        // Buying before the store is open is refused with an empty answer. Opening the store shows
        // the wait window, and while that call is pending, a second open or a restore is refused.
        assertEquals("", Promo.buyProduct(buy, Promo.iapProductId[0]));
        assertEquals("EKRAN_WAITWINDOW", Promo.openStore(buy));
        assertEquals("", Promo.openStore(buy));
        assertEquals("", Promo.restoreProduct(buy));
        // The store answers only after the call has had time: storeIsOpen() is still 0 after 50
        // frames and is 1 after 65.
        g.steps(50);
        assertEquals(0, Promo.storeIsOpen());
        g.steps(15);
        assertEquals(1, Promo.storeIsOpen());
        assertEquals("BUY-SCREEN", Globals.g_waitWindow.m_wynik);
        // Once the store is open, an unknown product id gets the unavailable message. A second buy
        // of the real id while the first is pending is refused.
        assertEquals("EKRAN_INFOWINDOW", Promo.buyProduct(buy, "com.galdatix.perfecttree.other"));
        assertEquals("The store is not available right now. Please try again later.", Globals.infoWindow.text);
        assertEquals("EKRAN_WAITWINDOW", Promo.buyProduct(buy, Promo.iapProductId[0]));
        assertEquals("", Promo.buyProduct(buy, Promo.iapProductId[0]));
    }
}

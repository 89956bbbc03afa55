/*
 * Runs the newsletter offer end to end against a local test server reached through the JVM's HTTP
 * proxy settings. A saved level-1 game is edited so no plates remain, then resumed so that the
 * level ends and the offer appears. An address without ".com" is refused, and the corrected one
 * signs up for 200 stars. The helper's status then moves from 2 to 1.
 */
package com.galdatix.perfecttree;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NewsletterTest {
    @TempDir
    Path state;

    /** Steps (real time passes too: the server answers from its own thread) until the status is `status`. */
    static void awaitStatus(GameDriver g, int status) throws InterruptedException {
        // Up to 500 rounds of one step and a 10 ms sleep, about five seconds, after which the
        // assertion reports the last status seen.
        for (int i = 0; i < 500 && bb_newsletterHelper.g_NewsletterHelper().p_GetSubscriptionStatus() != status; i++) {
            g.step();
            Thread.sleep(10);
        }
        assertEquals(status, bb_newsletterHelper.g_NewsletterHelper().p_GetSubscriptionStatus());
    }

    @Test
    void offerAfterTwentyMinutesSignsUpAGoodAddressOnly() throws InterruptedException {
        NewsletterServer server = NewsletterServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        // Pointing the HTTP proxy at the local server routes the game's requests to it. The
        // finally block clears both properties again.
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        try {
            // A saved profile at level 1 whose board has no plates left, 20 minutes after the offer's timestamp.
            GameDriver g = new GameDriver(state).until("MAIN-MENU");
            g.profile().m_nrLevelu = 1;
            g.profile().p_getMyLevel();
            g.profile().m_newsletterTimestamp = 0;
            // Twenty minutes of play measured from a timestamp of 0 is the delay the test name
            // sets for the offer.
            Globals.g_control.m_globalPlayTime = 20 * 60;
            bb_specFiles.g_saveStateFiles();
            String s = BBGame.ReadText(BBGame.StateFile("state.txt"));
            int t = s.indexOf("tiles {", s.indexOf("PLAYER-LEVEL"));
            int e = s.indexOf("}", t);
            // Inside the tiles block of the player's level, each 2 or 3 followed only by spaces
            // and digits 1-9 up to a quote becomes 1, leaving no plate tiles.
            BBGame.WriteText(BBGame.StateFile("state.txt"), s.substring(0, t) + s.substring(t, e).replaceAll("[23](?=[ 1-9]*\")", "1") + s.substring(e));

            // A new driver reloads the edited state file, as after a restart.
            g = new GameDriver(state).until("MAIN-MENU");
            awaitStatus(g, 2);
            g.click("PLAY");
            g.until("CONTINUE-GAME");
            g.click("RESUME");
            g.until("LEVEL-SUMMARY");
            g.click("OK");
            g.until("NEWSLETTER");
            int stars = g.profile().m_allStars;
            // Text arrives as typed keys, with key 13 (Enter) ending each field. The bare
            // "ann@nowhere" is refused, and appending ".com" later makes it pass.
            g.type("Ann");
            g.key(13);
            g.type("ann@nowhere");
            g.key(13);
            g.until("EKRAN_INFOWINDOW");
            assertEquals("This e-mail address is not valid.", Globals.infoWindow.text);
            g.click("YES");
            g.until("NEWSLETTER");
            g.type(".com");
            g.click("SINGUP");
            g.until("TREE-SCREEN");
            assertEquals(stars + 200, g.profile().m_allStars);
            assertTrue(BBGame.ReadText(BBGame.StateFile("state.txt")).contains("newsletterSigned = 1"));
            bb_newsletterHelper.g_NewsletterHelper().p_CheckSubscriptionStatus();
            awaitStatus(g, 1);
            // An hour later checkNewsletter gives 0 for the signed-up profile.
            Globals.g_control.m_globalPlayTime += 3600;
            assertEquals(0, Promo.checkNewsletter());
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            server.stop();
        }
    }
}

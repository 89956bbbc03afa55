/*
 * Starts the game on an empty state directory and checks that reaching the main menu creates a
 * profile named "Player".
 */
package com.galdatix.perfecttree;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {
    @TempDir
    Path state;

    @Test
    void startReachesTheMainMenuWithADefaultPlayer() {
        GameDriver g = new GameDriver(state).until("MAIN-MENU");
        assertEquals("Player", g.profile().m_name);
    }
}

/*
 * Gets the game object, runs global init and then main setup, and enters the run loop.
 */
package com.galdatix.perfecttree;

class Main
{
    public static void main(String[] args) {
        BBGame game = BBGame.Game();
        Globals.bbInit();
        Globals.bbMain();
        game.Run();
    }
}

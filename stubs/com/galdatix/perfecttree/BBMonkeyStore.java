// Stand-in for the native in-app billing store behind Monkey's brl.monkeystore (BBMonkeyStore):
// nothing is ever paid. Opening succeeds, a purchase comes back cancelled (1), restoring finds
// nothing. Each answer is ready 1000 ms of game time (BBGame.Millisecs) after the call.
package com.galdatix.perfecttree;

import java.util.ArrayList;
import java.util.List;

class BBMonkeyStore {
    private static boolean approved;
    private static final List<String> owned = new ArrayList<>();
    private int result;
    private int start;

    /**
     * For tests only (the game never calls it): true makes purchases succeed (result 0) and
     * restoring find what was bought since; false undoes it. Both forget earlier purchases.
     */
    static void ApprovePurchasesForTest(boolean approve) {
        approved = approve;
        owned.clear();
    }

    private void Begin(int result) {
        this.result = result;
        start = BBGame.Game().Millisecs();
    }

    void OpenStoreAsync() {
        Begin(0);
    }

    void BuyProductAsync(String id) {
        if (approved) {
            owned.add(id);
        }
        Begin(approved ? 0 : 1);
    }

    void GetOwnedProductsAsync() {
        Begin(0);
    }

    boolean IsRunning() {
        return BBGame.Game().Millisecs() - start < 1000;
    }

    int GetResult() {
        return result;
    }

    String[] GetOwnedProducts() {
        return owned.toArray(new String[0]);
    }
}

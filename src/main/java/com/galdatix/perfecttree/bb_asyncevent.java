/*
 * Keeps the list of active async event sources and polls each one once per pass of
 * g_UpdateAsyncEvents. g__current marks the source being polled, so a source that removes itself
 * during its own callback is detected.
 */
package com.galdatix.perfecttree;

class bb_asyncevent {
    static c_Stack7 g__sources;
    static c_IAsyncEventSource g__current;

    public static int g_UpdateAsyncEvents() {
        // A call made from inside a source's callback finds g__current set and skips the pass.
        if (g__current == null) {
            int t_i = 0;
            while (t_i < g__sources.p_Length2()) {
                g__current = g__sources.p_Get(t_i);
                g__current.p_UpdateAsyncEvents();
                // A source that removed itself shifts the next one into this slot
                if (g__current != null) {
                    t_i = t_i + 1;
                }
            }
            g__current = null;
        }
        return 0;
    }

    public static void g_RemoveAsyncEventSource(c_IAsyncEventSource t_source) {
        // Clearing g__current tells the polling loop not to advance its index, because the list
        // shrank under it.
        if (t_source == g__current) {
            g__current = null;
        }
        g__sources.p_RemoveEach8(t_source);
    }

    public static void g_AddAsyncEventSource(c_IAsyncEventSource t_source) {
        // Adding a source that is already in the list is an error.
        if (g__sources.p_Contains3(t_source)) {
            bb_std_lang.error("Async event source is already active");
        }
        g__sources.p_Push19(t_source);
    }
}

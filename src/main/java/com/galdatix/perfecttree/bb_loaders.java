/*
 * Creates a new c_TLoader and tags it with the given id.
 */
package com.galdatix.perfecttree;

class bb_loaders {
    public static c_TLoader g_createLoader(final String id) {
        final c_TLoader loader = new c_TLoader().m_TLoader_new();
        loader.m_id = id;
        return loader;
    }
}

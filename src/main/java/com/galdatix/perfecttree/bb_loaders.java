package com.galdatix.perfecttree;

class bb_loaders {
    /**
     * Returns an initialised Loader; id is assigned after init, so init cannot overwrite it.
     */
    public static Loader createLoader(final String id) {
        final Loader loader = new Loader().init();
        loader.id = id;
        return loader;
    }
}

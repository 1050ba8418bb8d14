/*
 * Creates one shared ModelCache when the interface initialises, backed by ModelMapHolder's default
 * map.
 */
package app.loaders;

import java.util.Map;

public interface LoaderCache {

    ModelCache cache = createCache();

    static ModelCache createCache() {
        Map map = new ModelMapHolder().values = ModelMapHolder.DEFAULT_VALUES;
        return new ModelCache(map);
    }
}

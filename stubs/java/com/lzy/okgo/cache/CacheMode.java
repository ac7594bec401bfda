// Stand-in for OkGo 2.x (com.lzy.okgo), not served by any registry: cache modes of a request.
// DEFAULT and NO_CACHE neither read nor store; the others store each successful body in memory.
package com.lzy.okgo.cache;

public enum CacheMode {
    /** No app-level cache. */
    DEFAULT,
    /** No app-level cache. */
    NO_CACHE,
    /** Request; if it fails, hand the stored body to onCacheSuccess instead of onError. */
    REQUEST_FAILED_READ_CACHE,
    /** Hand the stored body to onCacheSuccess if there is one, else request. */
    IF_NONE_CACHE_REQUEST,
    /** Hand the stored body (if any) to onCacheSuccess, then request. */
    FIRST_CACHE_THEN_REQUEST
}

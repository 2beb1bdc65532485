package app.path;

/** Location of cached data (persistence no-op callbacks receive it). */
public class CacheKey {
}

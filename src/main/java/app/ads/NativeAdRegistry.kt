/*
 * An unsynchronized ArrayList in start order; the locking rests with callers.
 */
package app.ads

/**
 * The native-ad loaders the splash starts early, for the first-run guide's ad pages to take up.
 * Callers lock on this object while they change or read the list.
 */
object NativeAdRegistry {
    val adLoaders = ArrayList<NativeAdLoader>()
}

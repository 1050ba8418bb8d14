/*
 * Works through the loaders returned by helper.getLoadData(), in order, and starts a fetch with
 * the first one whose data source the disk-cache strategy allows to be cached, or whose data class
 * has a load path. When cachedData is set, the next startNext writes it to the disk cache under a
 * DataCacheKey and creates a ClickListener2 generator, which later calls try first. If the entry
 * cannot be read back after the write, the data goes straight to the FetcherReadyCallback. Ready
 * and failed events are passed on to that callback with the current loader's data source.
 */
package app.image;

import android.os.SystemClock;
import android.util.Log;

import app.cache.DiskCache;
import app.callbacks.Callback;
import app.load.Encoder;
import app.load.Key;
import app.loaders.DecodeResult;
import app.time.LoadHistoryCoroutine;
import app.helpers.ContactsBinding;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.DataRewinder;

import java.io.IOException;
import java.util.Collections;
import java.util.Objects;

public final class SourceGenerator implements DataFetcherGenerator, GradientSeekBarChangeListener {
    /**
     * Read and cleared at the start of startNext, so each value is written to the cache only once.
     */
    public volatile Object cachedData;
    public final FetcherReadyCallback callback;
    public final DecodeHelper helper;
    /**
     * Position of the next loader to try; it only moves forward, so each loader is tried at most
     * once per generator.
     */
    public volatile int index;
    /**
     * Set by cacheData after a successful cache write, and cleared by startNext when it no longer
     * starts.
     */
    public volatile ClickListener2 fetcher;
    public volatile DataCacheKey lastKey;
    /**
     * The loader currently fetching; the callbacks read its data source, so it must be set before
     * they run.
     */
    public volatile DecodeResult loadData;

    public SourceGenerator(DecodeHelper decodeHelper, FetcherReadyCallback fetcherReadyCallback) {
        this.helper = decodeHelper;
        this.callback = fetcherReadyCallback;
    }

    @Override
    public final void onDataFetcherFailed(Key key, Exception exception, DataFetcher dataFetcher, DataSource dataSource) {
        // The dataSource argument is ignored, and the current loader's source is reported in its
        // place.
        this.callback.onDataFetcherFailed(key, exception, dataFetcher, this.loadData.fetcher.getDataSource());
    }

    @Override
    public final void cancel() {
        // Copied to a local because the volatile field may change between the null check and the
        // cancel call.
        DecodeResult tmp = this.loadData;
        if (tmp != null) {
            tmp.fetcher.cancel();
        }
    }

    @Override
    public final boolean startNext() {
        if (this.cachedData != null) {
            Object data = this.cachedData;
            this.cachedData = null;
            // An IOException from cacheData is swallowed, and the method falls through to the
            // fetch logic below.
            try {
                // not cached: the data was already handed to the callback
                if (!cacheData(data)) {
                    return true;
                }
            } catch (IOException unused) {
            }
        }
        // An existing disk-cache generator gets the first chance to start.
        if (this.fetcher != null && this.fetcher.startNext()) {
            return true;
        }
        this.fetcher = null;
        this.loadData = null;
        boolean started = false;
        // Stops at the first loader that starts; returns false when every remaining loader is
        // skipped or the list is exhausted.
        while (!started && this.index < this.helper.getLoadData().size()) {
            int i = this.index;
            this.index = i + 1;
            DecodeResult loadData = (DecodeResult) this.helper.getLoadData().get(i);
            this.loadData = loadData;
            if (this.loadData != null) {
                // Cacheable data is fetched whether or not a load path exists; otherwise the fetch
                // starts only if the helper has a load path for the fetcher's data class.
                if (this.helper.diskCacheStrategy.isDataCacheable(this.loadData.fetcher.getDataSource())) {
                    started = true;
                    DecodeResult loadData2 = loadData;
                    this.loadData.fetcher.loadData(this.helper.priority, new Callback(6, this, loadData2));
                } else if (this.helper.getLoadPath(this.loadData.fetcher.getDataClass()) != null) {
                    started = true;
                    DecodeResult loadData3 = loadData;
                    this.loadData.fetcher.loadData(this.helper.priority, new Callback(6, this, loadData3));
                }
            }
        }
        return started;
    }

    @Override
    public final void onDataFetcherReady(Key key, Object data, DataFetcher dataFetcher, DataSource dataSource, Key key2) {
        // The final key argument is replaced by key, so the same key is sent as both the source
        // key and the final key, and the data source comes from the current loader.
        this.callback.onDataFetcherReady(key, data, dataFetcher, this.loadData.fetcher.getDataSource(), key);
    }

    /**
     * Returns true when the data was written and can be read back from the cache, and false when
     * it was handed directly to the callback.
     */
    public final boolean cacheData(final Object dataToCache) throws IOException {
        boolean isLoadingFromSource = false;
        int sdkInt = LoadHistoryCoroutine.sdkInt;
        SystemClock.elapsedRealtimeNanos();
        try {
            // A rewinder is used because the data is read twice: once for encoding and once, if
            // needed, for the callback.
            DataRewinder<Object> rewinder = this.helper.glideContext.getRegistry().getRewinder(dataToCache);
            Object data = rewinder.rewindAndGet();
            Encoder encoder = this.helper.getSourceEncoder(data);
            ContactsBinding writer = new ContactsBinding(encoder, false, data, this.helper.options);
            // The cache key combines the current loader's source key with the helper's signature.
            DataCacheKey newOriginalKey = new DataCacheKey(this.loadData.sourceKey, this.helper.signature);
            DiskCache diskCache = this.helper.diskCache.getDiskCache();
            diskCache.put(newOriginalKey, writer);
            if (Log.isLoggable("SourceGenerator", 2)) {
                newOriginalKey.toString();
                dataToCache.toString();
                encoder.toString();
                SystemClock.elapsedRealtimeNanos();
            }
            // A null read right after the put means the write did not take, so the data is
            // delivered directly.
            if (diskCache.get(newOriginalKey) == null) {
                if (Log.isLoggable("SourceGenerator", 3)) {
                    Objects.toString(this.lastKey);
                    dataToCache.toString();
                }
                // the callback now owns the data, so it is not cleaned up here
                isLoadingFromSource = true;
                this.callback.onDataFetcherReady(this.loadData.sourceKey, rewinder.rewindAndGet(), this.loadData.fetcher, this.loadData.fetcher.getDataSource(), this.loadData.sourceKey);
                return false;
            }
            this.lastKey = newOriginalKey;
            // Remembered so that the next startNext call delegates to this generator before trying
            // further loaders.
            this.fetcher = new ClickListener2(Collections.singletonList(this.loadData.sourceKey), this.helper, this);
        } catch (Throwable th) {
            // Any exception, from the cache write or from the callback, propagates after the
            // fetcher is cleaned up, except when the callback had already been given the data.
            if (!isLoadingFromSource) {
                this.loadData.fetcher.cleanup();
            }
            throw th;
        }
        // Reached only after a successful write, when the fetcher's data is no longer needed here.
        this.loadData.fetcher.cleanup();
        return true;
    }
}

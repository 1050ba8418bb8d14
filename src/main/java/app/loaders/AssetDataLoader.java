/*
 * Declares one method that builds load data from an AssetManager and a path.
 */
package app.loaders;

import android.content.res.AssetManager;

public interface AssetDataLoader {
    com.bumptech.glide.load.data.package__2 buildLoadData(AssetManager assetManager, String path);
}

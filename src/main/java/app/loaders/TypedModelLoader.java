/*
 * Adapts path strings or URL objects into the model types a wrapped ModelLoader accepts. The
 * width, height and options are forwarded to it unchanged.
 */
package app.loaders;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.net.URL;

/**
 * Kind 0 turns path strings into Uris, any other kind wraps URLs; both hand the result to the delegate.
 */
public final class TypedModelLoader implements ModelLoader {

    public final int kind;

    public final ModelLoader delegate;

    public TypedModelLoader(ModelLoader modelLoader, int kind) {
        this.kind = kind;
        this.delegate = modelLoader;
    }

    @Override
    public final boolean handles(Object model) {
        // Accepts every model here; for kind 0 the real acceptance check is the delegate's handles
        // call inside buildLoadData.
        return true;
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, decode.DecodeOptions options) {
        switch (this.kind) {
            case 0: {
                // For kind 0 the model must be a String, otherwise this cast throws
                // ClassCastException.
                String str = (String) model;
                Uri uri = null;
                if (!TextUtils.isEmpty(str)) {
                    if (str.charAt(0) == '/') {
                        uri = Uri.fromFile(new File(str));
                    } else {
                        // Strings without a scheme are treated as file paths
                        Uri parsed = Uri.parse(str);
                        uri = parsed.getScheme() == null ? Uri.fromFile(new File(str)) : parsed;
                    }
                }
                // A null or empty string leaves uri null, and the method returns null, as it also
                // does when the delegate refuses the Uri.
                if (uri == null || !this.delegate.handles(uri)) {
                    return null;
                }
                return this.delegate.buildLoadData(uri, width, height, options);
            }
            default: {
                // This branch does no handles check and requires the model to be a URL.
                URL url = (URL) model;
                UrlModel urlModel = new UrlModel(url);
                return this.delegate.buildLoadData(urlModel, width, height, options);
            }
        }
    }
}

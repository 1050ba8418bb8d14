/*
 * Groups a model class, a data class and a LoaderFactory into one immutable entry. The constructor
 * takes the model class before the data class.
 */
package app.loaders;

public final class LoaderRegistryEntry {

    public final Class dataClass;

    public final Class modelClass;

    public final LoaderFactory loaderFactory;

    public LoaderRegistryEntry(Class modelClass, Class dataClass, LoaderFactory loaderFactory) {
        this.modelClass = modelClass;
        this.dataClass = dataClass;
        this.loaderFactory = loaderFactory;
    }
}

/*
 * Gives each Registry a Unit2 built from 0 and an AtomicReference, while all instances share one
 * static Loader.
 */
package app.registry;

import app.image.Loader;
import app.image.LoaderEntry;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class Registry
{
    /**
     * Every class argument here is Object.class, and the Loader holds a single LoaderEntry with an
     * empty list, Options(0) and a null last argument.
     */
    public static final Loader sentinel = new Loader(
            Object.class,
            Object.class,
            Object.class,
            Collections.singletonList(
                    new LoaderEntry(
                            Object.class,
                            Object.class,
                            Object.class,
                            Collections.emptyList(),
                            new option.Options(0),
                            null)),
            null);

    public final common.Unit2 unit = new common.Unit2(0);

    /**
     * Starts out holding null until a caller stores a value.
     */
    public final AtomicReference holder = new AtomicReference();
}

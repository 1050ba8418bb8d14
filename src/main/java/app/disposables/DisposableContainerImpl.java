/*
 * Groups Disposable entries so they can be released together. Mode 0 keeps them in an RxJava
 * OpenHashSet and every other mode keeps them in a LinkedList, both held in the untyped resources
 * field. Each operation reads the volatile disposed flag without locking, then checks it again
 * inside a synchronized block. Once the container is disposed, add releases the incoming entry at
 * once and returns false, and delete and remove return false. dispose swaps the collection out
 * under the lock, then releases the entries and gathers any errors.
 */
package app.disposables;

import app.util.Bits;

import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import io.reactivex.rxjava3.internal.util.OpenHashSet;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class DisposableContainerImpl implements Disposable, DisposableContainer {
    /**
     * Fixed at construction, so resources always holds the collection type that matches the mode.
     */
    public final int mode;
    /**
     * Set only inside dispose while holding the lock; being volatile lets the unlocked fast-path
     * checks see it.
     */
    public volatile boolean disposed;
    /**
     * Stays null until the first add, and is set back to null by dispose.
     */
    public Object resources;

    public DisposableContainerImpl(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean remove(Disposable disposable) {
        // Both branches are identical: d is disposed only when delete actually removed it, so an
        // absent entry or a disposed container leaves d untouched.
        if (this.mode != 0) {
            if (!delete(disposable)) {
                return false;
            }
            disposable.dispose();
            return true;
        } else if (!delete(disposable)) {
            return false;
        } else {
            disposable.dispose();
            return true;
        }
    }

    @Override
    public final boolean add(Disposable d) {
        if (this.mode != 0) {
            if (!this.disposed) {
                synchronized (this) {
                    // Checked again under the lock because dispose may have run between the first
                    // check and acquiring the monitor.
                    if (!this.disposed) {
                        LinkedList<Disposable> set = (LinkedList<Disposable>) this.resources;
                        if (set == null) {
                            set = new LinkedList();
                            this.resources = set;
                        }
                        set.add(d);
                        return true;
                    }
                }
            }
            // Reached only after disposal: the entry is released instead of stored, so it cannot
            // leak.
            d.dispose();
            return false;
        } else {
            if (!this.disposed) {
                synchronized (this) {
                    if (!this.disposed) {
                        OpenHashSet set2 = (OpenHashSet) this.resources;
                        if (set2 == null) {
                            set2 = new OpenHashSet();
                            // capacity of 16 slots with a 0.75 load factor
                            int capacity = 1 << 32 - Integer.numberOfLeadingZeros(15);
                            set2.mask = capacity - 1;
                            set2.maxSize = (int) (0.75F * capacity);
                            set2.keys = new Object[capacity];
                            this.resources = set2;
                        }
                        set2.add(d);
                        return true;
                    }
                }
            }
            d.dispose();
            return false;
        }
    }

    @Override
    public final void dispose() {
        if (this.mode != 0) {
            if (!this.disposed) {
                List<Disposable> set;
                synchronized (this) {
                    if (this.disposed) {
                        return;
                    }
                    // The flag is set and the collection detached inside one lock, so a later add
                    // sees disposed and cannot put entries into a collection that is no longer
                    // reachable.
                    this.disposed = true;
                    set = (LinkedList) this.resources;
                    this.resources = null;
                }
                List errors = null;
                if (set != null) {
                    // Runs after the lock is released; a failing entry does not stop the others,
                    // and each error is reported through Bits.reportError and also collected.
                    for (Disposable d : set) {
                        try {
                            d.dispose();
                        } catch (Throwable ex) {
                            Bits.reportError(ex);
                            if (errors == null) {
                                errors = new ArrayList();
                            }
                            errors.add(ex);
                        }
                    }
                    if (errors != null) {
                        // A single error is rethrown through ExceptionHelper.wrapOrThrow; two or
                        // more are combined into one CompositeException.
                        if (errors.size() == 1) {
                            throw ExceptionHelper.wrapOrThrow((Throwable) errors.get(0));
                        } else {
                            throw new CompositeException(errors);
                        }
                    }
                }
            }
        } else if (!this.disposed) {
            OpenHashSet set2;
            synchronized (this) {
                if (this.disposed) {
                    return;
                }
                this.disposed = true;
                set2 = (OpenHashSet) this.resources;
                this.resources = null;
            }
            List errors2 = null;
            if (set2 != null) {
                // Empty slots in keys are null, and the instanceof test skips them.
                for (Object o : set2.keys) {
                    if (o instanceof Disposable) {
                        Disposable a = (Disposable) o;
                        try {
                            a.dispose();
                        } catch (Throwable ex2) {
                            Bits.reportError(ex2);
                            if (errors2 == null) {
                                errors2 = new ArrayList();
                            }
                            errors2.add(ex2);
                        }
                    }
                }
                if (errors2 != null) {
                    if (errors2.size() == 1) {
                        throw ExceptionHelper.wrapOrThrow((Throwable) errors2.get(0));
                    } else {
                        throw new CompositeException(errors2);
                    }
                }
            }
        }
    }

    @Override
    public final boolean delete(Disposable d) {
        // Removes the entry without disposing it; remove builds on this and adds the disposal.
        if (this.mode != 0) {
            if (this.disposed) {
                return false;
            }
            synchronized (this) {
                if (this.disposed) {
                    return false;
                }
                LinkedList<Disposable> set = (LinkedList<Disposable>) this.resources;
                if (set == null || !set.remove(d)) {
                    return false;
                }
                return true;
            }
        } else if (this.disposed) {
            return false;
        } else {
            synchronized (this) {
                if (this.disposed) {
                    return false;
                }
                OpenHashSet set2 = (OpenHashSet) this.resources;
                if (set2 != null) {
                    Object[] a = set2.keys;
                    int mask = set2.mask;
                    // spread the hash bits before masking, then probe linearly
                    int hash = d.hashCode() * -1640531527;
                    // With mask 15, only the low four bits of the spread hash choose the starting
                    // slot.
                    int index = (hash ^ hash >>> 16) & mask;
                    Object identity = a[index];
                    // An empty slot at the start position means d was never stored.
                    if (identity == null) {
                        return false;
                    }
                    if (identity.equals(d)) {
                        set2.default__3(index, mask, a);
                        return true;
                    }
                    do {
                        // The probe wraps around the table: with mask 15, slot 15 is followed by
                        // slot 0.
                        index = (index + 1) & mask;
                        identity = a[index];
                        if (identity == null) {
                            return false;
                        }
                    } while (!identity.equals(d));
                    set2.default__3(index, mask, a);
                    return true;
                }
                return false;
            }
        }
    }
}

/*
 * Pairs a type with the codec Transformer in its owner field; both are final.
 */
package app.registry;

import codec.Transformer;

public final class TypeOwner
{
    public final Class type;
    public final Transformer owner;

    public TypeOwner(Class type, Transformer owner)
    {
        this.type = type;
        this.owner = owner;
    }
}

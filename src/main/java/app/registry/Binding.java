/*
 * Holds a type, an owner type and a Decoder handler as final public fields that are set once.
 */
package app.registry;

import codec.Decoder;

public final class Binding
{
    public final Class type;
    public final Class owner;
    public final Decoder handler;

    public Binding(Class type, Class owner, Decoder handler)
    {
        this.type = type;
        this.owner = owner;
        this.handler = handler;
    }
}

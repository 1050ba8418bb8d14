/*
 * Pairs a type with a codec Encoder in two final fields.
 */
package app.registry;

public final class EncoderEntry
{
    public final Class type;
    public final codec.Encoder target;

    public EncoderEntry(Class type, codec.Encoder target)
    {
        this.type = type;
        this.target = target;
    }
}

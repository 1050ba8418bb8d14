/*
 * Two keys are equal only if the other is also a RequestKey and BaseRequestKey's equality holds.
 */
package app.request;

public final class RequestKey extends BaseRequestKey
{
    @Override
    public final boolean equals(Object other)
    {
        return other instanceof RequestKey && super.equals(other);
    }
}

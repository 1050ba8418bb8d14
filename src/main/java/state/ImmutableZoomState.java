/*
 * Fixed snapshot of a ZoomState. It holds four final floats, set by the constructor or copied in
 * by from(), and exposes them through the ZoomState getters and toString. equals and hashCode both
 * work on the exact bit pattern of every field.
 */
package state;

import zoom.ZoomState;

public final class ImmutableZoomState implements ZoomState {

    public final float zoomRatio;
    public final float maxZoomRatio;
    public final float minZoomRatio;
    public final float linearZoom;

    /**
     * Argument order is zoomRatio, then maxZoomRatio before minZoomRatio, then linearZoom; from()
     * follows the same order.
     */
    public ImmutableZoomState(float zoomRatio, float maxZoomRatio, float minZoomRatio, float linearZoom) {
        this.zoomRatio = zoomRatio;
        this.maxZoomRatio = maxZoomRatio;
        this.minZoomRatio = minZoomRatio;
        this.linearZoom = linearZoom;
    }

    @Override
    public final float getZoomRatio() {
        return this.zoomRatio;
    }

    @Override
    public final float getMaxZoomRatio() {
        return this.maxZoomRatio;
    }

    @Override
    public final float getMinZoomRatio() {
        return this.minZoomRatio;
    }

    @Override
    public final float getLinearZoom() {
        return this.linearZoom;
    }

    @Override
    public final String toString() {
        return "ImmutableZoomState{zoomRatio=" + zoomRatio + ", maxZoomRatio=" + maxZoomRatio + ", minZoomRatio=" + minZoomRatio + ", linearZoom=" + linearZoom + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Only another ImmutableZoomState can compare equal, even if some other ZoomState reports
        // identical values.
        if (obj instanceof ImmutableZoomState) {
            ImmutableZoomState that = (ImmutableZoomState) obj;
            // floatToIntBits makes NaN equal to NaN and keeps 0.0f apart from -0.0f, which is what
            // hashCode does too, so equal objects always hash alike.
            if (Float.floatToIntBits(this.zoomRatio) != Float.floatToIntBits(that.getZoomRatio())) {
                return false;
            }
            if (Float.floatToIntBits(this.maxZoomRatio) != Float.floatToIntBits(that.getMaxZoomRatio())) {
                return false;
            }
            if (Float.floatToIntBits(this.minZoomRatio) != Float.floatToIntBits(that.getMinZoomRatio())) {
                return false;
            }
            if (Float.floatToIntBits(this.linearZoom) != Float.floatToIntBits(that.getLinearZoom())) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step XORs in the next field's bits and multiplies by 1000003, folding in all four
        // fields in order; int overflow simply wraps.
        return (((((
                Float.floatToIntBits(this.zoomRatio) ^ 1000003) * 1000003) ^ Float.floatToIntBits(this.maxZoomRatio)) * 1000003) ^ Float.floatToIntBits(this.minZoomRatio)) * 1000003 ^ Float.floatToIntBits(this.linearZoom);
    }

    /**
     * Each getter of the source is read once and the primitive values are copied, so later changes
     * to the source don't affect the result.
     */
    public static ImmutableZoomState from(ZoomState zoomState) {
        return new ImmutableZoomState(zoomState.getZoomRatio(), zoomState.getMaxZoomRatio(), zoomState.getMinZoomRatio(), zoomState.getLinearZoom());
    }
}

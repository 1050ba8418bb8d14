/*
 * Sink that discards written bytes by skipping them from the source.
 */
package app.io

class NullSink : Sink {
    override fun timeout() = Timeout.NONE

    override fun write(source: Buffer, byteCount: Long) {
        source.skip(byteCount)
    }

    override fun flush() {
    }

    override fun close() {
    }
}

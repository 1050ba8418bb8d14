/*
 * Sink that copies buffered bytes to an OutputStream one segment at a time. It checks the timeout
 * before each chunk and removes what it writes from the source buffer.
 */
package app.io

import java.io.IOException
import java.io.OutputStream

class OutputStreamSink(
  private val out: OutputStream,
  private val timeout: Timeout,
) : Sink {

  @Throws(IOException::class)
  override fun write(source: Buffer, byteCount: Long) {
    checkOffsetAndCount(source.size, 0L, byteCount)
    var remaining = byteCount
    while (remaining > 0) {
      timeout.throwIfReached()
      val head = source.head!!
      // At most the readable part of the head segment is written per pass.
      val toCopy = minOf(remaining, (head.limit - head.pos).toLong()).toInt()
      out.write(head.data, head.pos, toCopy)
      head.pos += toCopy
      remaining -= toCopy.toLong()
      // The buffer's size must shrink with the consumed bytes so it stays consistent with its
      // segments.
      val size = source.size - toCopy
      source.size = size
      // A drained segment is unlinked and returned to the pool, so the next pass reads the
      // following segment.
      if (head.pos == head.limit) {
        source.head = head.pop()
        SegmentPool.recycle(head)
      }
    }
  }

  @Throws(IOException::class)
  override fun flush() {
    out.flush()
  }

  @Throws(IOException::class)
  override fun close() = out.close()

  override fun timeout(): Timeout = timeout

  override fun toString() = "sink($out)"
}

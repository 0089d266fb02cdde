/*
 * A base sink that hands every write, flush, timeout and close call to a wrapped sink, so
 * subclasses override only the calls they change.
 */
package okio

import java.io.IOException

abstract class ForwardingSink(
    @get:JvmName("delegate")
    val delegate: Sink
) : Sink {

    @Throws(IOException::class)
    override fun write(source: Buffer, byteCount: Long) {
        delegate.write(source, byteCount)
    }

    @Throws(IOException::class)
    override fun flush() {
        delegate.flush()
    }

    override fun timeout(): Timeout {
        return delegate.timeout()
    }

    @Throws(IOException::class)
    override fun close() {
        delegate.close()
    }

    override fun toString(): String {
        return "${javaClass.simpleName}($delegate)"
    }

    /**
     * This is an error-level deprecation with a hidden JVM name; Java still gets delegate() from
     * the property getter.
     */
    @JvmName("-deprecated_delegate")
    @Deprecated(
        message = "moved to val",
        replaceWith = ReplaceWith(expression = "delegate"),
        level = DeprecationLevel.ERROR
    )
    fun delegate(): Sink {
        return delegate
    }
}

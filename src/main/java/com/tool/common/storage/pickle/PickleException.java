package com.tool.common.storage.pickle;

/**
 * Unchecked, so it can be thrown without being declared or caught.
 */
public class PickleException extends RuntimeException {

    /** <p>Constructs a new {@code PickleException}.</p> */
    public PickleException() {
    }

    /**
     * <p>Constructs a new {@code PickleException}.</p>
     *
     * @param msg message
     */
    public PickleException(String msg) {
        super(msg);
    }

    /**
     * <p>Constructs a new {@code PickleException}.</p>
     *
     * @param msg message
     * @param t   cause
     */
    public PickleException(String msg, Throwable t) {
        super(msg, t);
    }

    /**
     * <p>Constructs a new {@code PickleException}.</p>
     *
     * @param t cause
     */
    public PickleException(Throwable t) {
        super(t);
    }
}

/*
 * Collects the serializer, transcoder and storage for a PickleStore through chained setters; build
 * fills a missing transcoder with IdentityTranscoder and a missing serializer with JsonSerializer.
 */
package com.tool.common.storage.pickle;

import com.tool.common.storage.pickle.impl.IdentityTranscoder;
import com.tool.common.storage.pickle.impl.JsonSerializer;

public class PickleBuilder {

    private Serializer serializer;
    private Transcoder transcoder;
    /**
     * Storage gets no default, so build passes on whatever was set, null included.
     */
    private Storage storage;

    public PickleStore build() {
        if (transcoder == null) {
            transcoder = new IdentityTranscoder();
        }
        if (serializer == null) {
            serializer = new JsonSerializer();
        }
        // Defaults are written into this builder's fields, so later builds reuse the same
        // instances.
        return new PickleStore(serializer, transcoder, storage);
    }

    public PickleBuilder serializer(Serializer serializer) {
        this.serializer = serializer;
        return this;
    }

    public PickleBuilder transcoder(Transcoder transcoder) {
        this.transcoder = transcoder;
        return this;
    }

    public PickleBuilder storage(Storage storage) {
        this.storage = storage;
        return this;
    }
}

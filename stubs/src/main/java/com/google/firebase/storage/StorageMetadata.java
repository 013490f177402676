// Stand-in for Cloud Storage's StorageMetadata: the custom metadata set on an upload.
package com.google.firebase.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Holds only custom metadata, while the real class also reports content type, size and more.
 */
public class StorageMetadata {
    private final Map<String, String> custom = new HashMap<>();

    public String getCustomMetadata(String key) {
        return custom.get(key);
    }

    public Set<String> getCustomMetadataKeys() {
        return custom.keySet();
    }

    public static class Builder {
        private final StorageMetadata metadata = new StorageMetadata();

        public Builder setCustomMetadata(String key, String value) {
            metadata.custom.put(key, value);
            return this;
        }

        public StorageMetadata build() {
            return metadata;
        }
    }
}

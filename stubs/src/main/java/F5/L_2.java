// Stands in for Glide's DecodeJob.DiskCacheProvider (package-private; obfuscated name): the disk
// cache a decode job writes to.
package F5;

import com.bumptech.glide.load.engine.cache.DiskCache;

public interface L_2 {
    DiskCache getDiskCache();
}

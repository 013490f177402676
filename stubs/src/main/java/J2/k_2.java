// Stands in for Glide's LruCache (obfuscated name): a = get, d = put.
package J2;

public class k_2<K, V> extends com.bumptech.glide.util.LruCache<K, V> {
  public k_2(long size) {
    super(size);
  }

  public V a(K key) {
    return get(key);
  }

  public V d(K key, V value) {
    return put(key, value);
  }
}

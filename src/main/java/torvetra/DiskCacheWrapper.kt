/*
 * Plays one of three roles picked by the constructor, and the five fields mean something different
 * in each. As a scheduler, key is a HandlerScheduler, idx the delay and lruCache a
 * token-to-runnable map guarded by lock, used by schedule and cancelScheduled. As a disk cache,
 * cipher is the directory, idx the size limit and lock hands out per-key write locks for put,
 * while getCache opens lruCache lazily. As an encrypter, cipher is AES/GCM, lock a nonce prefix,
 * idx a segment counter and lruCache the header.
 */
package torvetra

import android.os.Handler
import android.util.Log
import app.adapter2.CacheKeyNamer
import app.adapter2.WorkLauncher
import app.adapter2.WriteLocker
import app.binding.addpage.EditCategoryBinding
import app.diskcache.DiskCache
import app.diskcache.WriteLock
import app.kdf.KeyDerivation
import app.key.CacheKey
import app.key.Encoder
import app.key.Options
import app.lru.LruCache
import app.pool.LockPool
import app.scheduling.HandlerScheduler
import app.streaming.CipherFactory
import app.streaming.CipherParams
import app.streaming.CryptoCache
import app.streaming.RandomBytes
import app.util.ScheduledRunnable
import app.work.Token
import java.io.File
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Depending on the constructor, acts as a delayed-runnable scheduler, a disk cache wrapper or an
 * AES-GCM segment encrypter; the fields are shared between these roles.
 */
class DiskCacheWrapper : CryptoCache, DiskCache {
  @JvmField val cipher: Any
  @JvmField val key: Any
  @JvmField var idx: Long
  @JvmField val lock: Any
  @JvmField var lruCache: Any? = null

  constructor(runnableScheduler: HandlerScheduler, launcher: WorkLauncher) {
    // Delay for scheduled runnables: 90 minutes, that is 5,400,000 ms.
    val toMillis = TimeUnit.MINUTES.toMillis(90L)
    key = runnableScheduler
    cipher = launcher
    idx = toMillis
    lock = Any()
    // Maps each token to its runnable, so a later cancelScheduled can find what to remove from the
    // handler.
    lruCache = LinkedHashMap<Any?, Any?>()
  }

  constructor(cacheDir: File, size: Long) {
    lock = WriteLocker(26)
    cipher = cacheDir
    idx = size
    key = CacheKeyNamer(26)
  }

  @Throws(GeneralSecurityException::class)
  constructor(header: CipherParams, pass: ByteArray) {
    idx = 0L
    cipher = CipherFactory.CIPHER.create("AES/GCM/NoPadding") as Cipher
    idx = 0L
    // A fresh random salt for each instance, sized to the key.
    val saltArray = RandomBytes.generate(header.keySizeInBytes)
    // Random 7-byte prefix that, together with the segment counter, is passed to nonceFor for each
    // segment.
    lock = RandomBytes.generate(7)
    val headerBuffer = ByteBuffer.allocate(header.headerLength())
    lruCache = headerBuffer
    // Header layout is one byte holding the header length, then the salt, then the nonce prefix.
    // The flip that follows readies it for reading from the start.
    headerBuffer.put(header.headerLength().toByte())
    headerBuffer.put(saltArray)
    headerBuffer.put(lock as ByteArray)
    (headerBuffer as Buffer).flip()
    val keySize = header.keySizeInBytes
    val hkdfAlgorithm = header.hkdfAlgorithm
    // The AES key is derived from the header's ikm, the salt and pass through the header's HKDF
    // algorithm, sized keySizeInBytes.
    val derivedKey = KeyDerivation.derive(header.ikm, saltArray, hkdfAlgorithm, pass, keySize)
    key = SecretKeySpec(derivedKey, "AES")
  }

  /**
   * Synchronized so nonce setup and counter increment happen together, and two segments never
   * share idx under one key, which GCM requires.
   */
  @Synchronized
  @Throws(GeneralSecurityException::class)
  override fun encrypt(inp: ByteBuffer, finalInp: ByteBuffer, out: ByteBuffer) {
    (cipher as Cipher).init(Cipher.ENCRYPT_MODE, key as SecretKeySpec,
        CipherParams.nonceFor(lock as ByteArray, idx, false))
    idx += 1L
    // When finalInp has bytes, inp and finalInp are sealed as one segment with a single tag;
    // otherwise inp alone is.
    if (finalInp.hasRemaining()) {
      cipher.update(inp, out)
      cipher.doFinal(finalInp, out)
    } else {
      cipher.doFinal(inp, out)
    }
  }

  /**
   * Encrypts the closing segment and differs from encrypt only in the true flag given to nonceFor.
   */
  @Synchronized
  @Throws(GeneralSecurityException::class)
  override fun encryptLast(inp: ByteBuffer, out: ByteBuffer) {
    (cipher as Cipher).init(Cipher.ENCRYPT_MODE, key as SecretKeySpec,
        CipherParams.nonceFor(lock as ByteArray, idx, true))
    idx += 1L
    cipher.doFinal(inp, out)
  }

  override fun getReadOnlyBuffer(): ByteBuffer {
    // A read-only view that shares the header bytes but has its own position, so callers can
    // neither change the stored header nor move its position.
    return (lruCache as ByteBuffer).asReadOnlyBuffer()
  }

  override fun put(key: CacheKey, writer: EditCategoryBinding) {
    val safeKey = (this.key as CacheKeyNamer).getSafeKey(key)
    val writeLocker = lock as WriteLocker
    // Under the locker's monitor, finds the lock for safeKey or takes one from the pool, then
    // counts one more holder. The release in the outer finally gives it back.
    val writeLock = synchronized(writeLocker) {
      val locks = writeLocker.locks as HashMap<String, WriteLock>
      var held = locks[safeKey]
      if (held == null) {
        held = (writeLocker.pool as LockPool).obtain()
        locks[safeKey] = held
      }
      held.holds++
      held
    }
    writeLock.lock.lock()
    try {
      if (Log.isLoggable(TAG, Log.VERBOSE)) {
        Log.v(TAG, "Put: Obtained: $safeKey for for Key: $key")
      }
      try {
        // We assume we only need to put once, so if two different threads
        // get a request to put at the same time, only one of them
        // will actually write to the cache.
        val diskCache = getCache()
        // An existing entry wins, so the value is written at most once per key.
        if (diskCache.get(safeKey) != null) {
          return
        }
        val editor = diskCache.edit(safeKey)
            ?: throw IllegalStateException("Had two simultaneous puts for: $safeKey")
        try {
          val file = editor.getFile()
          val data = writer.data
          val options = writer.options as Options
          // The entry is committed only if the encoder reports success; otherwise the finally
          // block aborts the edit.
          if ((writer.encoder as Encoder).encode(data, file, options)) {
            LruCache.completeEdit(editor.cache as LruCache, editor, true)
            editor.committed = true
          }
        } finally {
          if (!editor.committed) {
            try {
              editor.abort()
            } catch (ignored: IOException) {
            }
          }
        }
      } catch (e: IOException) {
        if (Log.isLoggable(TAG, Log.WARN)) {
          Log.w(TAG, "Unable to put to disk cache", e)
        }
      }
    } finally {
      (lock as WriteLocker).release(safeKey)
    }
  }

  @Synchronized
  @Throws(IOException::class)
  fun getCache(): LruCache {
    if (lruCache == null) {
      lruCache = LruCache.open(cipher as File, idx)
    }
    return lruCache as LruCache
  }

  override fun get(key: CacheKey): File? {
    val safeKey = (this.key as CacheKeyNamer).getSafeKey(key)
    if (Log.isLoggable(TAG, Log.VERBOSE)) {
      Log.v(TAG, "Get: Obtained: $safeKey for for Key: $key")
    }
    var result: File? = null
    try {
      val value = getCache().get(safeKey)
      if (value != null) {
        // Returns the entry's first file; a missing entry or an IOException gives null.
        result = (value.files as Array<File>)[0]
      }
    } catch (e: IOException) {
      if (Log.isLoggable(TAG, Log.WARN)) {
        Log.w(TAG, "Unable to get from disk cache", e)
      }
    }
    return result
  }

  fun cancelScheduled(token: Token) {
    val scheduled = synchronized(lock) {
      (lruCache as LinkedHashMap<Any?, Any?>).remove(token) as Runnable?
    }
    if (scheduled != null) {
      ((key as HandlerScheduler).handler as Handler).removeCallbacks(scheduled)
    }
  }

  fun schedule(token: Token?) {
    // Recorded under the token before posting so cancelScheduled can find it; it runs after idx
    // milliseconds.
    val scheduled = ScheduledRunnable(14, this, token)
    synchronized(lock) { (lruCache as LinkedHashMap<Any?, Any?>).put(token, scheduled) }
    val scheduler = key as HandlerScheduler
    val delayMillis = idx
    (scheduler.handler as Handler).postDelayed(scheduled, delayMillis)
  }

  companion object {
    private const val TAG = "DiskLruCacheWrapper"
  }
}

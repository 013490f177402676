/*
 * Gathers several small factory roles behind one class. A kind code set by the constructor picks
 * the container that construct returns, while the media and database methods work the same for
 * every kind. The companion adds stateless helpers: one for a list preference, one that picks a
 * random character from one CardType set, and one that builds a straight-line Path.
 */
package secret.list

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Path
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import androidx.preference.ListPreference
import callback.OpenCallback
import app.category.MultiTypeCallback
import database.DatabaseConfig
import entries.RegistryEntry
import factory.InstanceFactory
import factory.LinkedMap
import media.FilterItem
import media.MediaInitializer
import prefs.PrefsNameProvider
import registry.TypeRegistry
import sqlite.OpenHelper
import sqlite.OpenHelperConfig
import sqlite.OpenHelperFactory
import java.io.IOException
import java.nio.ByteBuffer
import java.security.SecureRandom
import java.util.ArrayDeque
import java.util.concurrent.ConcurrentHashMap

/**
 * Character set codes shared by generateRandomChar and PasswordGeneratorShowListener; lower case
 * letters use CARD_TYPE_STRING.
 */
object CardType {
    const val CARD_TYPE_NUMBER = 0
    const val CARD_TYPE_CAPITAL = 1
    const val CARD_TYPE_SYMBOL = 2
    const val CARD_TYPE_STRING = 3
}

@Suppress("DEPRECATION")
class ObjectFactory : InstanceFactory, OpenHelperFactory, MediaInitializer {
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(registry: TypeRegistry) {
        kind = 11
        registry.get(RegistryEntry::class.java)
    }

    constructor(values: IntArray, animator: ValueAnimator) {
        kind = 9
    }

    /**
     * source must be a ByteBuffer or the cast throws ClassCastException; the buffer is wrapped in
     * a FilterItem that becomes the data source.
     */
    override fun initializeRetriever(retriever: MediaMetadataRetriever, source: Any) {
        retriever.setDataSource(FilterItem(source as ByteBuffer))
    }

    @Throws(IOException::class)
    override fun initializeExtractor(extractor: MediaExtractor, source: Any) {
        extractor.setDataSource(FilterItem(source as ByteBuffer))
    }

    override fun construct(): Any {
        // Kind 4 gives an ArrayDeque and 5 a ConcurrentHashMap; every other kind gives
        // LinkedMap(true), including 9 and 11 from the secondary constructors.
        return when (kind) {
            4 -> ArrayDeque<Any>()
            5 -> ConcurrentHashMap<Any, Any>()
            else -> LinkedMap(true)
        }
    }

    override fun create(params: OpenHelperConfig): OpenHelper {
        // Copies each config field into a DatabaseConfig; name may be null, but the context and
        // callback casts throw if those fields hold other types.
        return DatabaseConfig(
            params.context as Context,
            params.name as String?,
            params.callback as OpenCallback,
            params.noBackupDirectory,
            params.allowDataLoss
        )
    }

    companion object {
        @JvmStatic
        fun updateListPreferenceSummary(listPreference: ListPreference) {
            // The new listener is installed, then called once with the value stored in the mode 0
            // (private) preferences file named by PrefsNameProvider, so it sees the current value
            // before any change.
            listPreference.context.apply {
                val provider = MultiTypeCallback(2)
                listPreference.onPreferenceChangeListener = provider
                val prefs = getSharedPreferences(PrefsNameProvider.getName(this), 0)
                provider.onPreferenceChange(listPreference, prefs.getString(listPreference.key, ""))
            }
        }

        @JvmStatic
        fun generateRandomChar(type: Int): String {
            val random = SecureRandom()
            val stringBuilder = StringBuilder()

            // Picks one SecureRandom character from the set for the code; a code outside 0..3
            // matches no branch, so nothing is appended.
            when (type) {
                CardType.CARD_TYPE_NUMBER -> {
                    stringBuilder.append("0123456789"[random.nextInt(10)])
                }
                CardType.CARD_TYPE_CAPITAL -> {
                    stringBuilder.append("ABCDEFGHIJKLMNOPQRSTUVWXYZ"[random.nextInt(26)])
                }
                CardType.CARD_TYPE_SYMBOL -> {
                    stringBuilder.append("@#\$%&*"[random.nextInt(6)])
                }
                CardType.CARD_TYPE_STRING -> {
                    stringBuilder.append("abcdefghijklmnopqrstuvwxyz"[random.nextInt(26)])
                }
            }

            return stringBuilder.toString()
        }

        @JvmStatic
        fun createLinePath(startX: Float, startY: Float, endX: Float, endY: Float): Path {
            return Path().also { path ->
                path.moveTo(startX, startY)
                path.lineTo(endX, endY)
            }
        }
    }
}

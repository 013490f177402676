// Stands in for emoji2's EmojiCompat.MetadataRepoLoader (obfuscated name; emoji2 is not served):
// b = load, which answers through the callback.
package androidx.emoji2.text

interface j_2 {
    fun b(callback: l_2)
}

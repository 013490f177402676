// Stands in for emoji2's FontRequestEmojiCompatConfig (obfuscated name; emoji2 is not served): an
// emoji config built on a font request's loader.
package androidx.emoji2.text

class q_2(@JvmField val loader: p_2)

// Stands in for an obfuscated ads manager (m5.a_2): b is its name, the text it shows for itself.
// Ads never load here, so it only keeps that name.
package m5

class a_2(@JvmField val b: String)

// Stands in for an RPC call's metadata (obfuscated name): the headers sent with it.
package D5

open class j0_2

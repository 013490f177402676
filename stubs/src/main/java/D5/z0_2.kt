// Stands in for an RPC call's status (obfuscated name): the reason a transport shut down.
package D5

open class z0_2

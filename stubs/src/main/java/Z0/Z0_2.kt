// Stands in for the block paging's SingleRunner runs in isolation (obfuscated name): a suspending
// action with no result.
package Z0

typealias Z0_2 = suspend () -> Unit

// Stands in for the element type of kotlinx.coroutines' combine (obfuscated name): the slot array of
// latest values that combine keeps, one per flow, is made of it.
package N1

class c_2

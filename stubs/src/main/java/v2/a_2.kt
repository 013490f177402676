// Stands in for the listener a Material CheckableGroup sets on each of its checkables (obfuscated v2.a_2,
// the served CheckableGroup$1): a is the group it reports to.
package v2

import com.google.android.material.internal.s1_2

class a_2(@JvmField val a: s1_2.a_2)

// Stands in for kotlinx.coroutines' FusibleFlow (obfuscated name): a flow that can be moved to
// another context.
package s6

import kotlinx.coroutines.flow.Flow

interface y_2 : Flow<Any?>

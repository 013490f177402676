// Stands in for an unidentified class of the obfuscated package U (U.l_2) whose k() one merged
// no-argument lambda (DispatchLambda kind 11, which no app code makes) returns. Only k().
package U

interface l_2 {
    fun k(): Any?
}

// Stands in for androidx.paging's PageEvent (obfuscated name): an event of a paged list's flow.
package Z0;

public abstract class b0_2 {
}

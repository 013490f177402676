/*
 * Annotation kept in source only, absent from class files; holds DEFAULT = 0.
 */
package animation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SourceMarker {
    int DEFAULT = 0;
}

/*
 * Abstract base that adds no members to CoroutineUtils; SequenceBuilder extends it.
 */
package app.collections;

import coroutines.CoroutineUtils;

public abstract class BaseCollection extends CoroutineUtils {
}

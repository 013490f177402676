/*
 * Immutable pairing of a Class with the app.codec TagInsertionAdapter bound to it, both set once
 * by the constructor.
 */
package app.registry;

public final class ClassBinding {
  public final Class type;
  public final app.codec.TagInsertionAdapter binding;

  public ClassBinding(Class type, app.codec.TagInsertionAdapter binding) {
    this.type = type;
    this.binding = binding;
  }

}

/*
 * Immutable record of an input Class, an output Class and the app.codec Converter held between
 * them, all fixed at construction.
 */
package app.registry;

public final class TypeTriple {
  public final Class inputType;
  public final Class outputType;
  public final app.codec.Converter converter;

  public TypeTriple(Class inputType, Class outputType, app.codec.Converter converter) {
    this.inputType = inputType;
    this.outputType = outputType;
    this.converter = converter;
  }

}

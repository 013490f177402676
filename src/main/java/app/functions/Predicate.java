package app.functions;

/** A function of one value (ShapeFactory's is the identity). */
public interface Predicate {
    Object apply(Object object);
}

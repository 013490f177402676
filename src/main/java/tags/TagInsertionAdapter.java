package tags;

/** The target a LayoutStep is applied to. */
public class TagInsertionAdapter {
}

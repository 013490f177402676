package app.content;

/** A trim applied to a path: start and end in percent of its length, offset in degrees. */
public class ListContent {
    public boolean hidden;
    public Float start;
    public Float end;
    public Float offset;
}

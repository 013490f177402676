/*
 * Mutable bean for one entity: a title, type, pattern, global constraint, the isMultiline,
 * isNlCheck and nlFilter settings, and an optional list of child entities of the same class, so
 * entities nest into a tree. State is private and reached only through the getters and setters
 * below.
 */
package tech.cybevel.ixdavan.models;

import app.model.storage.DataEntityTypes;

import java.lang.reflect.Type;
import java.util.List;

public final class AeroDataEntity implements Type {
    /**
     * Known values for type; setType accepts any string, including ones outside these four.
     */
    public static String TYPE_CONTACT = "Contact";
    public static String TYPE_EMAIL = "Email";
    public static String TYPE_LOCATION = "Location";
    public static String TYPE_TEXT = "Text";
    public static final DataEntityTypes Companion = DataEntityTypes.INSTANCE;
    /**
     * Null until setChildEntities is called; children can nest to any depth.
     */
    private List<AeroDataEntity> childEntities;
    private String globalConstraint;
    private boolean isMultiline;
    private boolean isNlCheck;
    /**
     * Stays 0, just as both booleans stay false, until its setter runs.
     */
    private int nlFilter;
    private String pattern;
    private String title;
    private String type;

    public final List<AeroDataEntity> getChildEntities() {
        return childEntities;
    }

    public final String getGlobalConstraint() {
        return globalConstraint;
    }

    public final int getNlFilter() {
        return nlFilter;
    }

    public final String getPattern() {
        return pattern;
    }

    public final String getTitle() {
        return title;
    }

    public final String getType() {
        return type;
    }

    public final boolean isMultiline() {
        return isMultiline;
    }

    public final boolean isNlCheck() {
        return isNlCheck;
    }

    public final void setChildEntities(List<AeroDataEntity> childEntities) {
        this.childEntities = childEntities;
    }

    public final void setGlobalConstraint(String globalConstraint) {
        this.globalConstraint = globalConstraint;
    }

    public final void setMultiline(boolean isMultiline) {
        this.isMultiline = isMultiline;
    }

    public final void setNlCheck(boolean isNlCheck) {
        this.isNlCheck = isNlCheck;
    }

    public final void setNlFilter(int nlFilter) {
        this.nlFilter = nlFilter;
    }

    public final void setPattern(String pattern) {
        this.pattern = pattern;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setType(String type) {
        this.type = type;
    }
}

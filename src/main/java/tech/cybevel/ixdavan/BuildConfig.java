package tech.cybevel.ixdavan;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "tech.cybevel.ixdavan";
}

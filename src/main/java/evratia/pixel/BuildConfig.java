package evratia.pixel;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}

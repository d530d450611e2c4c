package talsato.photoeditor.newjeepphoto;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
}

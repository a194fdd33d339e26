package com.melbezo.photo.effect;

public final class BuildConfig {
  public final static boolean DEBUG = Boolean.parseBoolean("true");
}

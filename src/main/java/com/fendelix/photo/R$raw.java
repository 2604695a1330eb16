/*
 * Holds one raw resource ID, beep, as an int constant on a class that can't be instantiated.
 */
package com.fendelix.photo;

public final class R$raw {
  public static final int beep = 2131755008;

  private R$raw() {}
}

/*
 * Holds a single plurals resource ID as an int constant on a class that can't be instantiated.
 */
package com.fendelix.photo;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 2131689472;

  private R$plurals() {}
}

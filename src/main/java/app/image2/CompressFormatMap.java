/*
 * Lookup table from a Bitmap.CompressFormat ordinal to a case number: JPEG 1, PNG 2, WEBP 3.
 */
package app.image2;

import android.graphics.Bitmap;

/**
 * Maps each {@link Bitmap.CompressFormat} to a switch case index.
 */
public final class CompressFormatMap {
  /**
   * The table is sized to all formats, so any format not set below stays 0.
   */
  public static final int[] $SwitchMap$android$graphics$Bitmap$CompressFormat = new int[Bitmap.CompressFormat.values().length];

  static {
    $SwitchMap$android$graphics$Bitmap$CompressFormat[Bitmap.CompressFormat.JPEG.ordinal()] = 1;
    $SwitchMap$android$graphics$Bitmap$CompressFormat[Bitmap.CompressFormat.PNG.ordinal()] = 2;
    $SwitchMap$android$graphics$Bitmap$CompressFormat[Bitmap.CompressFormat.WEBP.ordinal()] = 3;
  }
}

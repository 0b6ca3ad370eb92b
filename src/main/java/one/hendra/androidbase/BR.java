/*
 * Int constants numbered 0 to 4, one for each binding variable name.
 */
package one.hendra.androidbase;

public class BR {
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int listener = 2;

  public static final int shopItem = 3;

  public static final int viewModel = 4;
}

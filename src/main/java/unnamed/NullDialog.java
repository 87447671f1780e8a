/*
 * DialogInterface whose cancel and dismiss return at once; it holds a RandomizePropsAction owner
 * that neither method reads.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Both methods do nothing. It stands in where a DialogInterface is expected and no real dialog
 * exists.
 */
final class NullDialog
implements DialogInterface {

  final RandomizePropsAction owner;

  NullDialog(RandomizePropsAction owner) {
    this.owner = owner;
  }

  @Override
  public void cancel() {}

  @Override
  public void dismiss() {}

}

/*
 * Package-private contract for objects closed by one no-argument dismiss call.
 */
package unnamed;

interface Dismissible {
	void dismiss();
}

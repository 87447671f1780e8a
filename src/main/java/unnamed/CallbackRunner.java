/*
 * Runnable that calls notifyPreferences with a null argument on the given PaidPropertyPreference.
 */
package unnamed;

final class CallbackRunner implements Runnable {
	final PaidPropertyPreference target;

	CallbackRunner(final PaidPropertyPreference target) {
		this.target = target;
	}


	@Override
	public final void run() {
		target.notifyPreferences(null);
	}
}

/*
 * Base class holding a Context for subclasses to use; the field is not final.
 */
package unnamed;

import android.content.Context;

public class ContextAware {
	protected Context context;
	
	public ContextAware(final Context context) {
		this.context = context;
	}
}

/*
 * GL task that reapplies the owner's current value; when force is set it then posts an
 * ApplyPropsDoneTask carrying this task to the GL engine.
 */
package unnamed;

import fennevio.apps.ditalix.free.utils.GLEngine;
import fennevio.apps.ditalix.free.utils.GLTask;

final class RefreshRunnable extends GLTask {
    final ThemePreference owner;
    final boolean force;

    RefreshRunnable(ThemePreference owner, boolean force) {
        this.owner = owner;
        this.force = force;
    }

    @Override
    public final void run() {
        owner.applyValue( owner.getCurrentValue(), force );
        if (force) {
            final GLEngine engine = GLEngine.getInstance();
            engine.postTask( new ApplyPropsDoneTask( this ) );
        }
    }

}

/*
 * Posted by requestVisibilityChange so that a WSurfaceView target redraws through postInvalidate,
 * which may be called off the UI thread; other targets are ignored.
 */
package fennevio.apps.ditalix.free.utils;

import android.view.SurfaceView;

import fennevio.apps.ditalix.free.ui.widget.WSurfaceView;

final class RedrawTask extends GLTask
{
	final RenderTarget target;
	final GLEngine engine;

	RedrawTask(GLEngine engine, RenderTarget target)
	{
		this.engine = engine;
		this.target = target;
	}

	@Override
	public final void run()
	{
		if (target instanceof SurfaceView && target instanceof WSurfaceView)
		{
			((SurfaceView) target).postInvalidate();
		}
	}
}

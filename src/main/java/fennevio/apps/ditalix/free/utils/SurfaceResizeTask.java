/*
 * A GLTask that makes a surface the engine's active target, then passes that surface's width,
 * height and mapped pixel format to the SDL native side.
 */
package fennevio.apps.ditalix.free.utils;

import org.libsdl.app.SDLActivity;

final class SurfaceResizeTask extends GLTask 
{
  final GLEngine      engine;
  final RenderTarget  surface;
  
  SurfaceResizeTask(GLEngine engine, RenderTarget surface)
  {
    this.engine  = engine;
    this.surface = surface;
  }
  
  @Override
  public final void run()
  {
    engine.activeTarget = surface;
    SDLActivity.onNativeResize(surface.getSurfaceWidth(), surface.getSurfaceHeight(), GLEngine.pixelFormatFor(surface.getFormat()));
  }
}

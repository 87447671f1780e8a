/*
 * Each engine the wallpaper service creates acts as a RenderTarget for the shared GLEngine. The
 * holder arrives in onSurfaceCreated, and the size and format arrive in onSurfaceChanged, which
 * then registers this target with GLEngine. Visibility, redraw, offset and touch callbacks are
 * forwarded to GLEngine, and onSurfaceDestroyed or onDestroy remove the target again. GLEngine
 * stores the EGL surface here through setSurface and reads it back through getSurface.
 */
package fennevio.apps.ditalix.free.wallpaper;

import android.os.Bundle;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import fennevio.apps.ditalix.free.utils.GLEngine;
import fennevio.apps.ditalix.free.utils.RenderTarget;

import javax.microedition.khronos.egl.EGLSurface;

import unnamed.AppLog;

public final class DitalixEngine extends WallpaperService.Engine implements RenderTarget 
{ 
  final DitalixWallpaper  wallpaper;
  private boolean         visible;
  private SurfaceHolder   holder;
  private int             surfaceWidth, surfaceHeight, format; 
  /**
   * Set and read only through setSurface and getSurface; nothing in this class creates it.
   */
  private EGLSurface      surface;  
  
  
  public DitalixEngine(DitalixWallpaper wallpaper)
  {
    // Engine is an inner class of WallpaperService, so it needs the enclosing service instance
    wallpaper.super();
    this.wallpaper = wallpaper;
    // Without this the system delivers no touch to onTouchEvent.
    setTouchEventsEnabled(true);
    AppLog.logDebugPair("DitalixEngine", "ctor()");
  }
  
  @Override
  public final String toString()
  {
    return super.toString();
  }
    
  @Override
  public final Bundle onCommand(String action, int x, int y, int z, Bundle extras, boolean resultRequested) 
  {
    return super.onCommand(action, x, y, z, extras, resultRequested);
  }
  
  @Override
  public final void onDesiredSizeChanged(int desiredWidth, int desiredHeight) 
  {
    super.onDesiredSizeChanged(desiredWidth, desiredHeight);    
  }
  
  @Override
  public final void onDestroy()
  { 
    AppLog.logDebugPair("DitalixEngine", "dtor()");
    // removeTarget is also called from onSurfaceDestroyed, so one engine can be removed twice.
    GLEngine.getInstance().removeTarget(this);
    super.onDestroy();    
  }
  
  @Override
  public final void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset,int yPixelOffset)
  {
    // Only the fractional offsets go to GLEngine; the step and pixel offsets are dropped.
    GLEngine.getInstance().updateOffsets(xOffset, yOffset);
  }
  
  @Override
  public final void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height)
  {
    AppLog.logDebugPair("DitalixEngine", "onSurfaceChanged()");
    
	surfaceWidth    = width; 
	surfaceHeight   = height;
    this.format     = format;
    
    // Registration runs on every surface change, after the width, height and format are stored, so
    // the getters already return the new values when addTarget is called.
    GLEngine.getInstance().addTarget(this);
  }
  
  @Override
  public final void onSurfaceCreated(SurfaceHolder holder)
  {
    AppLog.logDebugPair("DitalixEngine", "onSurfaceCreated()");
    super.onSurfaceCreated(holder);
    // The holder is kept for getHolder, which returns null before this callback.
    this.holder = holder;
  }
  
  @Override
  public final void onSurfaceDestroyed(SurfaceHolder holder)
  {	
	AppLog.logDebugPair("DitalixEngine", "onSurfaceDestroyed()");
	GLEngine.getInstance().removeTarget(this);
  }
  
  @Override
  public final void onSurfaceRedrawNeeded(SurfaceHolder holder) 
  {
    // A redraw request is passed on as a visibility change to true for this target.
    GLEngine.getInstance().requestVisibilityChange(this, true);	
  }
  
  @Override
  public final void onTouchEvent(MotionEvent event)
  {
	GLEngine.getInstance().onTouch(event);
  }
  
  @Override
  public final void onVisibilityChanged (boolean visible)
  {
	GLEngine.getInstance().requestVisibilityChange(this, visible);
  }  

  @Override
  public final boolean isBusy()
  {
    return visible;
  }

  @Override
  public final int getFormat()
  {
    return format;
  }

  @Override
  public final EGLSurface getSurface()
  {
    return surface;
  }

  @Override
  public final void setSurface(EGLSurface surface)
  {
    this.surface = surface;
  }

  @Override
  public final int getSurfaceWidth()
  {
    return surfaceWidth;
  }

  @Override
  public final int getSurfaceHeight()
  {
    return surfaceHeight;
  }

  @Override
  public final SurfaceHolder getHolder()
  {
    return holder;
  }
}

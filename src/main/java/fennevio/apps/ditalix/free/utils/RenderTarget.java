package fennevio.apps.ditalix.free.utils;

import android.view.SurfaceHolder;

import javax.microedition.khronos.egl.EGLSurface;

// рендерабельный инструмент.
public interface RenderTarget
{
	// получить поверхность рендера.
	EGLSurface getSurface();

	// установить поверхность рендера.
	void setSurface(EGLSurface surface);

	// состояние.
	boolean isVisible();

	// получаем формат.
	int getFormat();

	// получаем высоту поверхности рендера.
	int getSurfaceHeight();

	// получаем ширину поверхности рендера.
	int getSurfaceWidth();

	// получаем держатель поверхности.
	SurfaceHolder getHolder();

	/**
	 * When true, findEngine skips this target even if it is visible.
	 */
	boolean isBusy();
}

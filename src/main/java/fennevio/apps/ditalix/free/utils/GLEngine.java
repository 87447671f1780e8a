package fennevio.apps.ditalix.free.utils;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.EGL14;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.SurfaceView;

import fennevio.apps.ditalix.free.ui.widget.WSurfaceView;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.Stack;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

import org.libsdl.app.SDLActivity;
import org.libsdl.app.SDLHost;

import tiny.lib.misc.TinyMiscApp;
import tiny.lib.misc.utils.HandlerFactory;

import unnamed.AppLog;
import unnamed.SetUtils;

// --- Хелпер для рендернега.
public class GLEngine implements Runnable, SDLHost
{
	static
	{
		// The native renderer behind the methods below.
		System.loadLibrary("ditalix");
	}

	/**
	 * The holder class is loaded on the first call, so the single engine is only built when it is
	 * first needed.
	 */
	public static GLEngine getInstance()
	{
		return GLEngineHolder.INSTANCE;
	}

	public static native void setGlowColor(int rd, int grn, int blu, int alp);

	public static native void setShapeId(int id);

	public static native void setStyle(int id);

	public static native void setShapeAlpha(float id);

	public static native void setBackRate(float id);

	public static native void setEnvForce(float id);

	public static native void setGlowPower(float id);

	public static native void setTouchEffect(int id);

	public static native void setTouchMode(int id);

	public static native void setShapeBrigness(float id);

	public static native void setColorRate(float id);

	public static native void setShapeRate(float id);

	public static native void setAnimLines(boolean id);

	public static native void setAnimRandom(boolean id);

	public static native void setAnimMatrix(boolean id);

	public static native void setBeginLevel(int id);

	public static native void setDepthLevel(int id);

	public static native void setRestartMode(int id);

	public static native void setNeedGlowColor(boolean id);

	public static native void setUserImage(String path);

	public static native void updateTheme();

	// flag для паузы SDL
	final AtomicBoolean paused = new AtomicBoolean(false);

	// flag для ресайза SDL
	final AtomicBoolean resizing = new AtomicBoolean(false);

	// обработчик для отложенных задач.
	private final Handler handler = HandlerFactory.getHandler();

	// обработчик для паузы ГЛ нити
	final ReentrantLock pauseLock = new ReentrantLock();

	/**
	 * Signalled by resumeAnyway and tryResume. While paused is set, flipBuffers waits on it and
	 * holds the render thread in place.
	 */
	final Condition resumeCondition = pauseLock.newCondition();

	// список ежемоментно используемых поверхностей
	final Set<RenderTarget> targets = Collections.synchronizedSet(SetUtils.newSet(new WeakHashMap<>()));

	// текущий активный класс рендера.
	RenderTarget activeTarget;

	// таймштамп удаления.
	long timestamp;

	// EGL часть.
	private EGLDisplay eglDisplay;

	private EGLConfig eglConfig;

	private EGLContext eglContext;

	/**
	 * glMajorVersion is passed as the client version whenever createEglContext builds a context.
	 */
	private int glMajorVersion, glMinorVersion;

	// очередь на выполнение.
	private Set<Runnable> pendingTasks = Collections.synchronizedSet(new LinkedHashSet<>());

	/**
	 * removeTarget pushes targets here. Their EGL surfaces are destroyed later on the render
	 * thread inside flipBuffers.
	 */
	private Stack<RenderTarget> recycledTargets = new Stack<>();

	// нить рендера.
	Thread thread;

	/**
	 * If the render thread is already running, a resize task is queued so SDL gets the new
	 * target's size and format. Otherwise requestVisibilityChange sends the size when it starts
	 * the thread.
	 */
	public final void addTarget(RenderTarget engine)
	{
		if (!isRunning())
		{
			targets.add(engine);
		}
		else
		{
			targets.add(engine);
			postTaskFlags(new ResizeTask(this, engine), true, true, false);
		}
	}

	public final void postTask(GLTask task)
	{
		postTaskFlags(task, true, true, false);
	}

	/**
	 * A null task is accepted. removeTarget and requestVisibilityChange post one with only pause
	 * set. Tasks go through the handler, not through the render thread.
	 */
	public final void postTaskFlags(GLTask task, boolean pause, boolean resume, boolean updateTheme)
	{
		handler.post(new LockedTask(this, task, pause, resume, updateTheme));
	}

	/**
	 * Always returns true. Outside offscreen mode the horizontal offset is fixed at 0.5 and only
	 * offy is forwarded.
	 */
	public final boolean updateOffsets(float offx, float offy)
	{
		if (AppSettings.isOffscreenMode())
			SDLActivity.onNativeOffsetsChanged(offx, offy);
		else
			SDLActivity.onNativeOffsetsChanged(0.5f, offy);
		return true;
	}

	/**
	 * Coordinates are scaled to the active target's surface: x 150 with offx 0 on a 600-pixel-wide
	 * surface gives 0.25. The event is dropped when findEngine returns null. A move with several
	 * pointers sends every pointer and does not add offx or offy.
	 */
	public final void dispatchTouch(MotionEvent event, int offx, int offy)
	{
		final RenderTarget t = findEngine();
		if (t != null)
		{
			final int deviceId = event.getDeviceId();
			final int pointerCount = event.getPointerCount();
			final int index = event.getActionIndex();
			final int pointerId = event.getPointerId(index);
			final int action = event.getActionMasked();
			final float x = (event.getX(index) + offx) / (float) t.getSurfaceWidth();
			final float y = (event.getY(index) + offy) / (float) t.getSurfaceHeight();
			final float p = event.getPressure(index);

			if (action == MotionEvent.ACTION_MOVE && pointerCount > 1)
			{
				for (int i = 0; i < pointerCount; i++)
				{
					SDLActivity.onNativeTouch(deviceId, event.getPointerId(i), action, event.getX(i) / (float) t.getSurfaceWidth(), event.getY(i)
							/ (float) t.getSurfaceHeight(), event.getPressure(i));
				}
			}
			else
			{
				SDLActivity.onNativeTouch(deviceId, pointerId, action, x, y, p);
			}
		}
	}

	public final void onTouch(MotionEvent event)
	{
		dispatchTouch(event, 0, 0);
	}

	// вырубаем работу.
	public final void removeTarget(RenderTarget engine)
	{
		timestamp = System.nanoTime();
		final boolean changeEngine = (activeTarget == engine);
		// The surface is not destroyed here. It waits in recycledTargets for the render thread.
		recycledTargets.push(engine);
		targets.remove(engine);
		if (targets.isEmpty())
		{
			AppLog.logDebugPair("GLEngine", "shutdown(): pause instead shutdown!");
			postTaskFlags(null, true, false, false);
		}

		// Cleared after removal so that findEngine picks another visible target on its next call.
		if (changeEngine)
			activeTarget = null;

	}

	// изменяем активность рендера.
	public final boolean requestVisibilityChange(RenderTarget engine, boolean visible)
	{
		// Returns false whenever visible is false, even when another visible target takes over.
		// Returns true only after a start request.
		AppLog.logDebugWithArgs("GLEngine", "requestVisibilityChange(): engine: %s, visible: %s", engine, visible);
		if (!visible)
		{
			// если ложно, то пытаемся найти видимый.
			final int size = targets.size();
			// A snapshot array is iterated so the recursive call can add to targets without
			// disturbing the loop.
			final RenderTarget[] engines = targets.toArray(new RenderTarget[size]);
			for (final RenderTarget r : engines)
				if (r.isVisible())
				{
					requestVisibilityChange(r, true);
					return false;
				}

			// остановка.
			postTaskFlags(null, true, false, false);
			return false;
		}
		else
		{ // старт.
			if (!isRunning())
			{ // если нить не запущена, то добавляем и запускаем рендер нить.
				// The native resize is sent before the thread starts, so size and format are set
				// before SDLActivity.init runs.
				activeTarget = engine;
				targets.add(engine);
				AppLog.logDebugPair("GLEngine", "Starting thread...");
				SDLActivity.onNativeResize(engine.getSurfaceWidth(), engine.getSurfaceHeight(), pixelFormatFor(engine.getFormat()));
				thread = new Thread(this);
				thread.start();
			}
			// This is queued on every start, including when the thread was already running.
			postTaskFlags(new SurfaceResizeTask(this, engine), true, true, false);
			if (engine instanceof WSurfaceView)
			{
				((SurfaceView) engine).postInvalidate();
			}
			postTaskFlags(new RedrawTask(this, engine), false, false, false);
		}
		return true;
	}

	// после востановления.
	public final void resumeAnyway()
	{
		AppLog.logDebugPair("GLEngine", "resumeAnyway()");
		// Unlike tryResume, this resumes unconditionally. paused is cleared before the render
		// thread is woken, so it does not wait again.
		SDLActivity.nativeResume();
		paused.set(false);
		pauseLock.lock();
		resumeCondition.signalAll();
		pauseLock.unlock();
	}

	// ставим SDL на паузу, если нить рендера запущена.
	void pause()
	{
		if (thread != null)
		{
			// compareAndSet stops nativePause from being called twice for one pause. A repeated
			// pause is only logged.
			if (paused.compareAndSet(false, true))
			{
				AppLog.logDebugPair("GLEngine", "pause(): paused");
				SDLActivity.nativePause();
			}
			else
			{
				AppLog.logWarnPair("GLEngine", "pause(): rejected!");
			}
		}
	}

	/**
	 * Pauses, then waits until the render thread is parked in flipBuffers; returns at once when no
	 * render thread runs, and after half a second when a resume came first and it does not park.
	 */
	void waitForPaused() throws InterruptedException
	{
		pause();
		for (int i = 0; i < 100 && isRunning(); i++)
		{
			pauseLock.lock();
			try
			{
				if (pauseLock.hasWaiters(resumeCondition))
					return;
			}
			finally
			{
				pauseLock.unlock();
			}
			Thread.sleep(5);
		}
	}

	// снимаем паузу, если есть видимая поверхность.
	void tryResume()
	{
		// Resumes for the first visible target only. A target whose isVisible throws is skipped
		// and the next one is tried.
		final int size = targets.size();
		final RenderTarget[] engines = targets.toArray(new RenderTarget[size]);
		for (final RenderTarget r : engines)
		{
			if (r == null)
				continue;
			try
			{
				if (!r.isVisible())
					continue;
				if (thread != null)
				{
					// Only a paused engine is resumed, so nativeResume is never called twice in a
					// row from here.
					if (paused.compareAndSet(true, false))
					{
						AppLog.logDebugPair("GLEngine", "resume(): resumed");
						SDLActivity.nativeResume();
						pauseLock.lock();
						resumeCondition.signalAll();
						pauseLock.unlock();
					}
					else
					{
						AppLog.logWarnPair("GLEngine", "resume(): rejected!");
					}
				}
				return;
			}
			catch (Exception e)
			{
				// пробуем следующую поверхность.
			}
		}
		AppLog.logWarnPair("GLEngine", "tryResume() rejected!");
	}

	/**
	 * Runs on the render thread at the next flipBuffers call, before the swap. The same Runnable
	 * added twice runs once, because the queue is a set; tasks run in the order they were queued.
	 */
	public final void queueTask(Runnable task)
	{
		pendingTasks.add(task);
	}

	private boolean createEglContext()
	{
		AppLog.logDebugPair("GLEngine", "createEGLContext()");
		final EGL10 egl = (EGL10) EGLContext.getEGL();

		// Only the major version goes into the attributes: a major version of 2 asks for an ES 2
		// context.
		final int[] contextAttrs = new int[] { EGL14.EGL_CONTEXT_CLIENT_VERSION, glMajorVersion, EGL10.EGL_NONE };

		// On failure eglContext keeps its previous value.
		final EGLContext context = egl.eglCreateContext(eglDisplay, eglConfig, EGL10.EGL_NO_CONTEXT, contextAttrs);

		if (context == EGL10.EGL_NO_CONTEXT)
		{
			AppLog.logErrorPair("GLEngine", "Couldn't create context");
			return false;
		}

		eglContext = context;
		return true;
	}

	private RenderTarget findEngine()
	{
		// Keeps the current target while it is visible. Otherwise it takes the first target that
		// is visible and not busy. If none qualifies, the old activeTarget is returned, which may
		// be null or invisible.
		if (activeTarget == null || !activeTarget.isVisible())
		{
			final int size = targets.size();
			final RenderTarget[] engines = targets.toArray(new RenderTarget[size]);

			for (final RenderTarget r : engines)
			{
				if (r.isVisible())
				{
					if (!r.isBusy())
					{
						AppLog.logDebugWithArgs("GLEngine", "findEngine():engine %s", r);
						activeTarget = r;
						return activeTarget;
					}
				}
			}
		}
		else
			return activeTarget;

		return activeTarget;
	}

	// преобразует формат поверхности Android в формат пикселей SDL.
	static int pixelFormatFor(int format)
	{

		// Any format not listed below maps to this default.
		int value = -2062217214;

		switch (format)
		{
		case PixelFormat.RGBA_8888:
			value = -2042224636;
			break;
		case PixelFormat.RGBX_8888:
			value = -2044321788;
			break;
		case PixelFormat.RGB_888:
			value = -2045372412;
			break;
		case PixelFormat.RGBA_5551:
			value = -2059137022;
			break;
		case PixelFormat.RGBA_4444:
			value = -2059268094;
			break;
		case PixelFormat.RGB_332:
			value = -2079258623;
			break;
		default:
			break;

		}

		return value;
	}

	private boolean isRunning()
	{
		// True only while the render thread is alive. After SDLActivity.init returns, addTarget no
		// longer queues a resize.
		return thread != null && thread.isAlive();
	}

	// рендер нить.
	@Override
	public void run()
	{
		// The render thread lives exactly as long as SDLActivity.init runs.
		SDLActivity.init(this);
	}

	// создание GL контекста и поверхности (вызывается из SDL).
	@Override
	public final boolean createGLContext(int majorVersion, int minorVersion)
	{
		// Display and config are chosen once. Later calls only create and bind a surface. If setup
		// fails, the fields stay null and the call returns false.
		if (eglContext == null)
		{
			AppLog.logDebug("Starting up OpenGL ES %s.%s", majorVersion, minorVersion);
			try
			{
				final EGL10 egl = (EGL10) EGLContext.getEGL();
				final EGLDisplay disp = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);

				egl.eglInitialize(disp, new int[2]);

				int cntxVer = 0;
				// Any major version other than 1 or 2 leaves the renderable type at 0.
				if (majorVersion == 2)
					cntxVer = EGL14.EGL_OPENGL_ES2_BIT;
				else if (majorVersion == 1)
					cntxVer = EGL14.EGL_OPENGL_ES_BIT;

				// Only the renderable type is constrained, and the first config returned is used.
				final int[] configSpec = { EGL10.EGL_RENDERABLE_TYPE, cntxVer, EGL10.EGL_NONE };

				final EGLConfig[] configs = new EGLConfig[1];
				final int[] numConfigs = new int[1];
				if (!egl.eglChooseConfig(disp, configSpec, configs, 1, numConfigs) || numConfigs[0] == 0)
				{
					AppLog.logErrorPair("GLEngine", "No EGL config available");
					return false;
				}

				EGLConfig cfg = configs[0];

				eglDisplay = disp;
				eglConfig = cfg;
				glMajorVersion = majorVersion;
				glMinorVersion = minorVersion;
			}
			catch (Exception e)
			{
				AppLog.logErrorWithCause("GLEngine", e);
			}
		}

		boolean success = true;

		if (eglDisplay != null && eglConfig != null)
		{
			AppLog.logDebugPair("GLEngine", "createEGLSurface(): context initialized");
			final EGL10 egl = (EGL10) EGLContext.getEGL();
			final RenderTarget rt = findEngine();
			AppLog.logDebugWithArgs("GLEngine", "makeCurrent(): %s", rt);
			if (rt != null)
			{
				// A new window surface is made on every call. If creation fails, the target keeps
				// its previous surface.
				EGLSurface surf = egl.eglCreateWindowSurface(eglDisplay, eglConfig, rt.getHolder(), null);
				if (surf != null && surf != EGL10.EGL_NO_SURFACE)
					rt.setSurface(surf);

				if (eglContext == null)
					createEglContext();

				if (!egl.eglMakeCurrent(eglDisplay, rt.getSurface(), rt.getSurface(), eglContext))
				{
					// After a pause, assume the old context is dead and make a new one
					AppLog.logWarnWithArgs("GLEngine", "createEGLSurface(%s): Couldn't make surface current!", rt.getSurface(), egl.eglGetError());
					createEglContext();

					// If it still doesn't work, no salvation...
					if (!egl.eglMakeCurrent(eglDisplay, rt.getSurface(), rt.getSurface(), eglContext))
					{
						AppLog.logErrorWithArgs("GLEngine", "createEGLSurface(%s): Couldn't make surface current, giving Up!", rt.getSurface());
						success = false;
					}
				}

			}
			else
				success = false;
		}
		else
			success = false;

		if (success)
			AppLog.logDebugPair("GLEngine", "surfaces created");
		// Cleared on every call, success or not. This ends the resize that ResizeTask started.
		resizing.set(false);
		return success;
	}

	// PAUSE !!! Смена буферов (вызывается из SDL).
	@Override
	public final void flipBuffers()
	{
		try
		{
			// Blocks here until tryResume or resumeAnyway clears paused and signals. The flag is
			// read under the lock, so a resume that comes first is not missed.
			if (paused.get())
			{
				AppLog.logDebugPair("GLEngine", "flipBuffers(): pause invoked...");
				pauseLock.lock();
				try
				{
					while (paused.get())
						resumeCondition.await();
				}
				finally
				{
					pauseLock.unlock();
				}
				AppLog.logDebugPair("GLEngine", "flipBuffers(): exiting pause...");
			}

			// The queued tasks are taken out under the set's lock and then run, so a task that a
			// running task queues waits for the next frame. Task exceptions are swallowed so one
			// failing task does not stop the others.
			final Runnable[] tasks;
			synchronized (pendingTasks)
			{
				tasks = pendingTasks.toArray(new Runnable[pendingTasks.size()]);
				pendingTasks.clear();
			}
			for (final Runnable r : tasks)
			{
				try
				{
					r.run();
				}
				catch (Exception e)
				{
					// ошибки задач игнорируются.
				}
			}

			final RenderTarget rt = findEngine();
			if (rt != null)
			{
				final EGL10 egl = (EGL10) EGLContext.getEGL();
				// When a recycled surface is destroyed, this frame is not swapped. Visibility is
				// requested again, which reposts resize and redraw tasks. The remaining recycled
				// targets wait for later calls.
				while (!recycledTargets.isEmpty())
				{
					final RenderTarget recycled = recycledTargets.pop();
					final EGLSurface surface = recycled.getSurface();
					AppLog.logDebugWithArgs("GLEngine", "Recycling surface %s", surface);
					if (surface != null)
					{
						recycled.setSurface(null);
						SDLActivity.nativePause();
						SDLActivity.nativeResume();
						egl.eglDestroySurface(eglDisplay, surface);
						requestVisibilityChange(findEngine(), false);
						requestVisibilityChange(findEngine(), true);
						return;
					}
				}
				// Waits for pending GL work before swapping the current draw surface.
				egl.eglWaitGL();
				if (rt.getSurface() != null)
				{
					egl.eglSwapBuffers(eglDisplay, egl.eglGetCurrentSurface(EGL10.EGL_DRAW));
				}
			}
		}
		catch (Exception e)
		{
			AppLog.logDebugWithCause("GLEngine", "flipBuffers()", e);
		}
	}

	// контекст приложения для SDL.
	@Override
	public final Context getContext()
	{
		// Returns the application context, not an Activity.
		return TinyMiscApp.getAppContext();
	}
}

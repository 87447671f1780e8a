package fennevio.apps.ditalix.free.utils;

import org.libsdl.app.SDLActivity;

final class ResizeTask extends GLTask{
			final RenderTarget target;
			final GLEngine engine;
			
			ResizeTask(GLEngine engine,RenderTarget target){
				this.engine=engine;
				this.target=target;
			}
			
			@Override
			public final void run(){
				// resizing is set first and stays set until the next createGLContext call clears it.
				engine.resizing.set(true);
				final int w=target.getSurfaceWidth();
				final int h=target.getSurfaceHeight();
				final int frm=engine.pixelFormatFor(target.getFormat());
				
					SDLActivity.onNativeResize(w, h, frm);
							
			
				
				
			}
		}

/*
 * Runs one GLTask against a GLEngine in a fixed order: it can first wait for the engine to pause,
 * then it runs the task and can refresh the theme, and last it can try to resume the engine.
 */
package fennevio.apps.ditalix.free.utils;

import unnamed.AppLog;

final class LockedTask implements Runnable
{
  final GLEngine engine;
  final GLTask   task;
  final boolean  pause, resume, updateTheme;
  
  LockedTask(GLEngine engine, GLTask task, boolean pause, boolean resume, boolean updateTheme)
  {
    this.engine      = engine;
    this.task        = task;
    this.pause       = pause;
    this.resume      = resume;
    this.updateTheme = updateTheme; 
  }
  
  @Override
  public final void run()
  {
    AppLog.logDebugWithArgs("GLEngine", "execLocked(): %s, pause: %s, resume: %s", task, pause, resume);
    
    if(pause)
    {
      AppLog.logDebugPair("GLEngine", "execLocked(): waiting for pause");
    	try
    	{
    	  AppLog.logDebug("Waiting for paused");
        // A failure while waiting is logged, and the task still runs.
        engine.waitForPaused();
    	}
    	catch(Exception e)
    	{
        AppLog.logErrorWithCause("Error", e);
    	}
      AppLog.logDebugPair("GLEngine", "execLocked(): pause reached, executing task...");
    }
    
    if(null != task)
    {
      task.run();
      // The theme is refreshed only after a non-null task has run.
      if(updateTheme)
        GLEngine.updateTheme();      
    }
    
    AppLog.logDebugPair("GLEngine", "execLocked(): task executed");
    
    if(resume)
      engine.tryResume();
  }
}

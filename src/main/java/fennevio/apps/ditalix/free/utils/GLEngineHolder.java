/*
 * Holds the single GLEngine, created when this holder class is first used.
 */
package fennevio.apps.ditalix.free.utils;

final class GLEngineHolder
{
	private GLEngineHolder()
	{
	}
	
	final static GLEngine INSTANCE=new GLEngine();
}

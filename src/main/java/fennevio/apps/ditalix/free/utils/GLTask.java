package fennevio.apps.ditalix.free.utils;

// --- абстракт для работы с рендером.
public abstract class GLTask implements Runnable
{
}

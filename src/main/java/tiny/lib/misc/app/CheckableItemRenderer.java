/*
 * Adds an active-state query to ItemRenderer, for renderers whose rows can be checked.
 */
package tiny.lib.misc.app;

/**
 * Item renderer that also reports whether it is active.
 */
public interface CheckableItemRenderer<T> extends ItemRenderer<T>
{
	public boolean isActive();
}

/*
 * Three positions: the first, the last, and the one before last.
 */
package unnamed;

public enum PageAnchor
{
	First , 
	Last , 
	BeforeLast ; 
}

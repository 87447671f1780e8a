/*
 * Immutable labelled choice pairing a value with a display label and an int code; getName is the
 * value's toString, and the subtitle and description are null unless a subclass overrides them.
 */
package unnamed;

public class Option<I>
{
    private final I value;
    private final CharSequence label;
    private final CharSequence subtitle;
    private final int code;

    public String getDescription()
    { return null; }

    public Option(final I value, final CharSequence label)
    { this(value, label, 0); }

    public Option(final I value, final CharSequence label, final int code)
    {
        this.value = value;
        this.label = label;
        this.subtitle = null;
        this.code = code;
    }

    public final I getValue()
    { return value; }

    public final CharSequence getLabel()
    { return label; }

    public String getName()
    { return this.value.toString(); }

    public CharSequence getSubtitle()
    { return subtitle; }

    public final int getCode() { return this.code; }
}

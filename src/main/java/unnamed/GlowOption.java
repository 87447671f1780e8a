/*
 * Passes its integer id and label straight to Option, adding no behaviour of its own.
 */
package unnamed;

/**
 * A glow style offered by GlowType: its engine id and label. Its name is the id, which
 * GlowType.findStyleById reads back.
 */
public final class GlowOption extends Option<Integer> {
    public GlowOption(int id, String label) {
        super(id, label);
    }
}

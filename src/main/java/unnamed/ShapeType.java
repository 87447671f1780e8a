/*
 * Enumerates the drawable shapes. Each constant pairs a numeric shape id with a localized name and
 * an IntegerOption built once when the enum loads. findShape maps a numeric string back to that
 * option by a linear scan of all constants.
 */
package unnamed;

import fennevio.apps.ditalix.free.R;

import tiny.lib.misc.TinyMiscApp;

public enum ShapeType {
    Circle(0, R.string.shape_type_circle),
    Rectangle(1, R.string.shape_type_rectangle),
    SmoothRect(2, R.string.shape_type_smooth_rectangle),
    Snow(3, R.string.shape_type_snow),
    Android(4, R.string.shape_type_android),
    Rad(5, R.string.shape_type_rad),
    InYan(6, R.string.shape_type_in_yan),
    /**
     * The ids skip 7, so from this constant on shapeId differs from ordinal() and must not be
     * derived from it.
     */
    Flower(8, R.string.shape_type_flower),
    Smile(9, R.string.shape_type_smile),
    Skull(10, R.string.shape_type_skull),
    Leaves(11, R.string.shape_type_leaves),
    Owl(12, R.string.shape_type_owl),
    Matrix(13, R.string.shape_type_matrix),
    Skull2(14, R.string.shape_type_skull2),
    Stars(15, R.string.shape_type_stars),
    Occult(16, R.string.shape_type_occult),
    Pentagramm(17, R.string.shape_type_pentagrams),
    PlanetsSigns(18, R.string.shape_type_planets_signs),
    Zodiac(19, R.string.shape_type_zodiac),
    Box(20, R.string.shape_type_box),
    SmallSquare(21, R.string.shape_type_small_square),
    FullPixel(22, R.string.shape_type_full_pixel),
    Hearts(23, R.string.shape_type_valentine),
    SteppingStones(24, R.string.shape_type_sstones),
    SteppingBlocks(25, R.string.shape_type_sblocks),
    Xda(26, R.string.shape_type_xda),
    FunkySquircle(27, R.string.shape_type_funky_squircle),
    FunkyCircle(28, R.string.shape_type_funky_cicrcle),
    GreekSymbols(29, R.string.shape_type_greek_symbols),
    Aratus(30, R.string.shape_type_aratus),
    Daedalus(31, R.string.shape_type_daedalus);

    /**
     * The shape id is the value that ShapeSetting sends to the engine through the option.
     */
    public final int shapeId;
    public final IntegerOption shape;

    public static Option findShape(String label) {
        // A non-numeric label throws NumberFormatException. A number with no matching id, such as
        // 7, returns null.
        int target = Integer.parseInt(label);
        for (ShapeType type : values()) {
            if  (type.shapeId == target)
                return type.shape;
        }
        return null;
    }

    ShapeType(int shapeId, String name) {
        this.shapeId = shapeId;
        // One option instance per constant, so findShape and the presets that reference
        // ShapeType.X.shape hand out the same object.
        this.shape = new IntegerOption(shapeId, name);
    }

    ShapeType(int shapeId, int name) {
        // The string resource is resolved during enum initialization, so TinyMiscApp must be able
        // to supply strings before ShapeType is first used.
        this(shapeId, TinyMiscApp.getString(name));
    }
}

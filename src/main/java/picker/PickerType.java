/*
 * Named presets of the six-flag column mask; getType returns the enum's own array, so changing it
 * affects every later caller.
 */
package picker;

public enum PickerType {

    DEFAULT(new boolean[]{true, true, true, false, false, false}),

    /**
     * 全显示
     */
    ALL(new boolean[]{true, true, true, true, true, true}),

    TIME(new boolean[]{false, false, false, true, true, true}),

    DATE(new boolean[]{true, true, true, true, true, false});

    private final boolean[] mType;

    PickerType(boolean[] type) {
        this.mType = type;
    }

    public boolean[] getType() {
        return mType;
    }
}

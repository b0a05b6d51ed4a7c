package app.common;

/**
 * The relation codes a family member can have, in the order the title grid shows them.
 */
public final class Generations {
    public static final int[] VALUES = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19};

    private Generations() {
    }
}

package app.config;

/**
 *
 * Levels
 */
public class Levels {
    /**
     * Levels level 低
     */
    public static final int LOW = 0;
    /**
     * Levels level 中
     */
    public static final int MEDIUM = 1;
    /**
     * Levels level 高
     */
    public static final int HIGH;

    static {
        // Assigned in a static block, so HIGH is not a compile-time constant and cannot be a
        // switch case label.
        HIGH = 2;
    }
}

/*
 * Two adjacent integer error codes kept as public constants.
 */
package app.net.config;

public class ErrorCodes {

    public static final int ERROR_CODE_FIRST=12732;
    public static final int ERROR_CODE_SECOND=12733;
}

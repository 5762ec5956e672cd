package app.base;

/**
 * 项目 APP
 */
public class AppBase {
}

package app.lifecycle.registry;

/**
 * 可通过 ServiceRegistry 注册和获取的服务
 */
public interface Service {
}

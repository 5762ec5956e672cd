/*
 * Qualifier for the boolean injected as isMainProcess into AppLifecycleModule.
 */
package app.lifecycle.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface MainProcess {
}

/*
 * Scope annotation, kept at runtime, that is applied to LifecycleDispatcher.
 */
package app.lifecycle.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Retention(RetentionPolicy.RUNTIME)
@Scope
public @interface LifecycleScope {
}

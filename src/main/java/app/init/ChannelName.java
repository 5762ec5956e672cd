/*
 * Qualifier that marks the String injected as the channel, kept at runtime.
 */
package app.init;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ChannelName {
}

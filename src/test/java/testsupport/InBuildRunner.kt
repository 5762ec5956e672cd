package testsupport

import org.junit.AssumptionViolatedException
import org.junit.runner.notification.Failure
import org.junit.runner.notification.RunNotifier
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner

/** The classes a test (class or method) needs in the build (see left-out.txt). */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class NeedsInBuild(vararg val classNames: String)

/**
 * A RobolectricTestRunner that reports a test skipped, naming what is missing, while a class it
 * [NeedsInBuild] is still left out of the build; once they all compile the test runs.
 */
class InBuildRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun runChild(method: FrameworkMethod, notifier: RunNotifier) {
        val needed = listOfNotNull(testClass.getAnnotation(NeedsInBuild::class.java),
            method.getAnnotation(NeedsInBuild::class.java)).flatMap { it.classNames.asList() }
        val missing = needed.filter { runCatching { Class.forName(it, false, javaClass.classLoader) }.isFailure }
        if (missing.isEmpty()) return super.runChild(method, notifier)
        val description = describeChild(method)
        notifier.fireTestStarted(description)
        notifier.fireTestAssumptionFailed(Failure(description,
            AssumptionViolatedException("not in the build yet (left-out.txt): $missing")))
        notifier.fireTestFinished(description)
    }
}

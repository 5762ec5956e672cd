// Stands in for the AndroidX data-binding runtime (androidx.databinding:databinding-runtime, which
// no registry here serves): the component type that bindings and mappers pass around. No binding
// adapter here needs an instance, so it declares nothing.
package androidx.databinding;

public interface DataBindingComponent {
}

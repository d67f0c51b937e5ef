/* Stand-in for the data binding runtime (androidx.databinding), written for this app. */
package androidx.databinding;

/** Gives bindings their adapters; this app's bindings need none. */
public interface DataBindingComponent {
}

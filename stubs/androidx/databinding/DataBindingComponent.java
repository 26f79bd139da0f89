// Stand-in for the data binding runtime (androidx.databinding:databinding-runtime), which is not served here.
package androidx.databinding;

/**
 * Carries binding adapters for bindings that need instances. This app has none, so it stays empty.
 */
public interface DataBindingComponent {
}

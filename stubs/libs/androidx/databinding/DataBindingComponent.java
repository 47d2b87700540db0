/*
 * Stand-in for the AndroidX data binding runtime (androidx.databinding), which no registry here
 * serves. Only the members this app calls. The component carries binding adapters; the app
 * defines none, so it has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}

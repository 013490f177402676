// Stands in for the app's generated androidx.databinding.DataBindingComponent: the app binds with
// static adapters only, so the component carries no members.
package androidx.databinding;

public interface DataBindingComponent {
}

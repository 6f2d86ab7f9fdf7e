// A stand-in for the data-binding runtime's DataBindingComponent (android.databinding), because the
// runtime of this version is not served. The binding classes only pass it along; no getter is called.
package android.databinding;

public interface DataBindingComponent {
}

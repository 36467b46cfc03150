/*
 * Stand-in for the data-binding runtime's DataBindingComponent (not served here): the marker
 * type that generated bindings and FragmentDataBindingComponent pass around.
 */
package androidx.databinding;

public interface DataBindingComponent {
}

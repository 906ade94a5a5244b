package androidx.databinding;

/**
 * Stand-in for the data-binding runtime's DataBindingComponent (androidx.databinding), which no
 * registry serves: the project passes it along but declares no binding adapters on it, so it has
 * no members.
 */
public interface DataBindingComponent {
}

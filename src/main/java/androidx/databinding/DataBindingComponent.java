package androidx.databinding;

/**
 * What the data-binding build generates for an app: the component that would carry its binding
 * adapters. This app declares no instance adapters, so it has no members.
 */
public interface DataBindingComponent {
}

// Stand-in for androidx.databinding.DataBindingComponent (data-binding runtime, not served by any registry).
package androidx.databinding;

/**
 * Component handed to binding classes for instance binding adapters. This app binds with static
 * adapters only, so the component declares no getters.
 */
public interface DataBindingComponent {
}

package android.databinding;

/**
 * The component DataBindingUtil hands to every binding. The app's binding adapters
 * (ui.common.DataBindings) are all static, so it has no instance adapters to supply.
 */
public interface DataBindingComponent {
}

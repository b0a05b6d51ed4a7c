/*
 * Wraps a PackageBinding so PackageAdapter can reach each card's views.
 */
package app.adapter;

import app.base.BindingViewHolder;
import app.binding.PackageBinding;

public class PackageViewHolder extends BindingViewHolder<PackageBinding> {
    public PackageViewHolder(PackageBinding binding) {
        super(binding);
    }
}

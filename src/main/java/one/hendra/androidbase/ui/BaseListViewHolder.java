/*
 * Row holder whose item view is the binding's root; subclasses put an item's data into views in
 * bind.
 */
package one.hendra.androidbase.ui;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseListViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseListViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
    }

    public abstract void bind(T t);
}

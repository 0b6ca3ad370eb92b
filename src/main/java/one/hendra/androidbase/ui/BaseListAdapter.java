/*
 * Base RecyclerView adapter that inflates each row from the subclass's layout id and wires clicks
 * and long clicks to an optional listener. It then hands the item and its binding to bindData. The
 * diff callback given to the constructor decides how submitted lists are compared.
 */
package one.hendra.androidbase.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

public abstract class BaseListAdapter<M, B extends ViewDataBinding, L extends BaseListListener<M>> extends ListAdapter<M, BaseListViewHolder<M>> {

    private L mListener;
    public BaseListAdapter(@NonNull DiffUtil.ItemCallback<M> diffCallback) {
        super(diffCallback);
    }

    protected abstract Integer layoutView();

    public void setListener(L listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public BaseListViewHolder<M> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A new binding comes from layoutView() for every holder; false leaves attaching the row
        // to the RecyclerView.
        final ViewDataBinding b = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutView(), parent, false);
        return new BaseListViewHolder<M>(b) {
            @Override
            public void bind(final M m) {
                // The listener is read at bind time, so setListener must run before rows bind.
                // With no listener, no handlers are set, and a recycled row keeps any it already
                // had.
                if (mListener != null) {
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mListener.onClick(m);
                        }
                    });
                    itemView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            mListener.onLongClick(m);
                            // Returning true consumes the long press, so a normal click does not
                            // also fire.
                            return true;
                        }
                    });
                }
                // Unchecked cast: the layout from layoutView() must produce a binding of type B.
                bindData(m, (B) b);
            }
        };
    }

    @Override
    public void onBindViewHolder(@NonNull BaseListViewHolder<M> holder, int position) {
        holder.bind(getItem(position));
    }

    protected abstract void bindData(M m, B b);
}

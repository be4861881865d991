/*
 * Lists payments in a RecyclerView. Each row is inflated from pay_item via data binding and shows
 * the Pays object bound to it, with no per-row styling or click handling.
 */
package ru.belvitra.myinnor.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ru.belvitra.myinnor.R;
import ru.belvitra.myinnor.databinding.PayItemBinding;
import ru.belvitra.myinnor.models.Pays;

public class PaysAdapter extends RecyclerView.Adapter<PaysAdapter.ViewHolder> {

    ArrayList<Pays> pays;

    public PaysAdapter(Context context, ArrayList<Pays> list) {
        this.pays = list;

    }

    @Override
    public PaysAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        PayItemBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.pay_item, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull PaysAdapter.ViewHolder viewHolder, int position) {


        // All row content comes from the pay_item layout's binding expressions; the adapter only
        // hands over the model.
        viewHolder.bind(pays.get(position));

    }

    @Override
    public int getItemCount() {
        return pays.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        PayItemBinding binding;

        public ViewHolder(PayItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

        public void bind(Pays pays) {
            // executePendingBindings applies the values now rather than on the next frame, so a
            // recycled row shows the new payment immediately.
            binding.setPay(pays);
            binding.executePendingBindings();
        }
    }
}

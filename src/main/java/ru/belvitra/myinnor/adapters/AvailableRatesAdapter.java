/*
 * Feeds a RecyclerView of available rates. Each row is inflated from rate_item through data
 * binding and gets its AvailableRates object bound. The row's select button reports the row index
 * to the OnSelectRate callback given at construction. The adapter keeps the list passed in, so
 * changes to it appear once the adapter is notified.
 */
package ru.belvitra.myinnor.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ru.belvitra.myinnor.R;
import ru.belvitra.myinnor.databinding.RateItemBinding;
import ru.belvitra.myinnor.models.AvailableRates;

public class AvailableRatesAdapter extends RecyclerView.Adapter<AvailableRatesAdapter.ViewHolder> {

    ArrayList<AvailableRates> rates;
    private final OnSelectRate onSelectRate;

    public interface OnSelectRate{
        /**
         * Receives the row position of the rate whose select button was pressed, as an index into
         * the adapter's list.
         */
        void onItemSelect(int position);
    }

    public AvailableRatesAdapter(Context context, ArrayList<AvailableRates> list, OnSelectRate onSelectRate) {

        this.rates = list;
        this.onSelectRate = onSelectRate;


    }

    @Override
    public AvailableRatesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RateItemBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.rate_item, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull AvailableRatesAdapter.ViewHolder viewHolder, int position) {

        viewHolder.bind(rates.get(position));

        viewHolder.binding.btnSelectRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when this row was last bound, not looked up at
                // click time.
                onSelectRate.onItemSelect(position);
            }
        });
    }

    @Override
    public int getItemCount() { return rates.size(); }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RateItemBinding binding;

        public ViewHolder(RateItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(AvailableRates rates) {
            binding.setRate(rates);
            // executePendingBindings applies the new rate at once, so a recycled row never shows
            // the previous rate for a frame.
            binding.executePendingBindings();
        }
    }
}

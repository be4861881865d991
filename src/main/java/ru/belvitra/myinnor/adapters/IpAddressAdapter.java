/*
 * Shows a list of IpAddress objects in a RecyclerView, each row inflated from connection_point
 * through data binding and filled by binding its model. Rows have no click handling. The adapter
 * keeps the list it is given, so getItemCount follows that list's current size.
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
import ru.belvitra.myinnor.databinding.ConnectionPointBinding;
import ru.belvitra.myinnor.models.IpAddress;

public class IpAddressAdapter extends RecyclerView.Adapter<IpAddressAdapter.ViewHolder> {

    ArrayList<IpAddress> ipAddresses;

    public IpAddressAdapter(Context context, ArrayList<IpAddress> list) {
        this.ipAddresses = list;

    }

    @Override
    public IpAddressAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ConnectionPointBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.connection_point, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull IpAddressAdapter.ViewHolder viewHolder, int position) {

        viewHolder.bind(ipAddresses.get(position));

    }

    @Override
    public int getItemCount() {
        return ipAddresses.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ConnectionPointBinding binding;

        public ViewHolder(ConnectionPointBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(IpAddress ipaddress) {
            // executePendingBindings applies the value immediately, so a recycled row never
            // briefly shows the previous address.
            binding.setIpaddress(ipaddress);
            binding.executePendingBindings();
        }
    }
}

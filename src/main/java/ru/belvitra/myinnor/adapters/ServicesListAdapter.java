/*
 * Lists active telecom services in a RecyclerView, each row inflated from active_service_item via
 * data binding. Before the model is bound, the service-type text gets a left icon chosen from the
 * type string: internet, television, equipment or Wi-Fi.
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
import ru.belvitra.myinnor.databinding.ActiveServiceItemBinding;
import ru.belvitra.myinnor.models.TelecomService;

public class ServicesListAdapter extends RecyclerView.Adapter<ServicesListAdapter.ServiceViewHolder> {

    ArrayList<TelecomService> activeServices;
    Context context;

    public ServicesListAdapter(Context context, ArrayList<TelecomService> services){
        this.context = context;
        this.activeServices = services;
    }

    @Override
    public ServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ActiveServiceItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.active_service_item, parent, false);
        return new ServiceViewHolder(binding);

    }

    @Override
    public void onBindViewHolder(@NonNull ServiceViewHolder holder, int position) {
        // The type must not be null, since switching on a null String throws NullPointerException.
        // Matching is exact and case-sensitive. A type outside the four cases leaves the view's
        // compound drawables as they were, which on a recycled holder means the previous row's
        // icon.
        switch (activeServices.get(position).getActive_service_type()) {
            case "Интернет":
                // The icon goes in the left slot. The zeros put no drawable on the top, right and
                // bottom.
                holder.binding.serviceType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.int_icon, 0, 0,0);
                break;
            case "Телевидение":
                holder.binding.serviceType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tv_icon, 0, 0,0);
                break;
            case "Оборудование":
                holder.binding.serviceType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.equip_icon, 0, 0,0);
                break;
            case "Wi-Fi":
                holder.binding.serviceType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.wifi_equip, 0, 0,0);
        }

        holder.bind(activeServices.get(position));
    }

    @Override
    public int getItemCount() {
        return activeServices.size();
    }

    public class ServiceViewHolder extends RecyclerView.ViewHolder {
        ActiveServiceItemBinding binding;
        public ServiceViewHolder(ActiveServiceItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(TelecomService services) {
            binding.setActiveServices(services);
            binding.executePendingBindings();
        }
    }
}

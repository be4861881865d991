/*
 * Lists connection points in a RecyclerView and lets the user pick or remove one. Each row is
 * bound to its Points object and then styled by comparing its login with two ClientDoInApps
 * fields. The row for main_login never shows the remove control, and the row for login is
 * highlighted. Taps on the contract area and on the remove control report the row position to the
 * OnSelectPoint and OnRemovePoint callbacks given at construction.
 */
package ru.belvitra.myinnor.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ru.belvitra.myinnor.ClientDoInApps;
import ru.belvitra.myinnor.R;
import ru.belvitra.myinnor.databinding.PointsItemBinding;
import ru.belvitra.myinnor.models.Points;

public class PointsAdapter extends RecyclerView.Adapter<PointsAdapter.ViewHolder> {

    ArrayList<Points> points;
    /**
     * Used to read colour resources while styling rows.
     */
    Context context;
    PointsAdapter pointsAdapter;

    private final OnSelectPoint onSelectPoint;
    private final OnRemovePoint onRemovePoint;

    public interface OnSelectPoint{
        void onItemSelect(int position);
    }

    public interface OnRemovePoint{
        void onItemRemove(int position);
    }

    public PointsAdapter(Context context, ArrayList<Points> list, OnSelectPoint onSelectPoint, OnRemovePoint onRemovePoint) {

        this.points = list;
        this.onSelectPoint = onSelectPoint;
        this.onRemovePoint = onRemovePoint;
        this.context = context;

    }

    @Override
    public PointsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        PointsItemBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.points_item, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull PointsAdapter.ViewHolder viewHolder, int position) {

        viewHolder.bind(points.get(position));

        // getPoint_login() must not be null. Visibility is set in both branches because holders
        // are reused across points.
        if (points.get(position).getPoint_login().equals(ClientDoInApps.main_login)) {
            viewHolder.binding.removePoint.setVisibility(View.GONE);
        }else{
            viewHolder.binding.removePoint.setVisibility(View.VISIBLE);}

        // The point for the current login is highlighted blue with white text; a reused row of any
        // other point gets the layout's colours back.
        if (points.get(position).getPoint_login().equals(ClientDoInApps.login)) {
            viewHolder.binding.pointCard.setCardBackgroundColor(context.getResources().getColor(R.color.blue_rate_name));
            viewHolder.binding.tvPa.setTextColor(Color.WHITE);
            viewHolder.binding.tvPd.setTextColor(Color.WHITE);

            // Repeats the main_login rule for the highlighted row and tints the remove icon white.
            // For example, when login equals main_login, that row is blue with the control hidden.
            // When a different login is current, its row is blue with a white remove icon, while
            // the main_login row stays white with the control hidden.
            if (!points.get(position).getPoint_login().equals(ClientDoInApps.main_login)) {
                viewHolder.binding.removePoint.setVisibility(View.VISIBLE);
                viewHolder.binding.ivRemove.setColorFilter(Color.WHITE);
            }else{
                viewHolder.binding.removePoint.setVisibility(View.GONE);}
        }else{
            viewHolder.binding.pointCard.setCardBackgroundColor(Color.WHITE);
            viewHolder.binding.tvPa.setTextColor(context.getResources().getColor(R.color.dark_gray));
            viewHolder.binding.tvPd.setTextColor(context.getResources().getColor(R.color.black));
            // Drops the white tint a reused holder may still carry from a highlighted row. The
            // remove control's visibility is left as the first check set it.
            viewHolder.binding.ivRemove.clearColorFilter();
        }

            viewHolder.binding.myDogovor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the index captured when this row was bound.
                onSelectPoint.onItemSelect(position);
            }
        });
        viewHolder.binding.removePoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRemovePoint.onItemRemove(position);
            }
        });

        }

    @Override
    public int getItemCount() {
        return points.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        PointsItemBinding binding;

        public ViewHolder(PointsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

        public void bind(Points point) {
            binding.setPoints(point);
            binding.executePendingBindings();
        }


    }
}

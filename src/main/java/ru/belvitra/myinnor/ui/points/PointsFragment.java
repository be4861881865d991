/*
 * Shows the shared ClientDoInApps.points list in a RecyclerView through a PointsAdapter. The
 * select and remove callbacks given to the adapter have empty bodies.
 */
package ru.belvitra.myinnor.ui.points;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ru.belvitra.myinnor.ClientDoInApps;
import ru.belvitra.myinnor.R;
import ru.belvitra.myinnor.adapters.PointsAdapter;
import ru.belvitra.myinnor.databinding.FragmentPointsBinding;
import ru.belvitra.myinnor.models.Points;

public class PointsFragment extends Fragment {

    private FragmentPointsBinding binding;
    /**
     * Holds a reference to the list object that ClientDoInApps.points names when the fragment is
     * constructed, so in-place changes to that list show up here.
     */
    ArrayList<Points> points = ClientDoInApps.points;
    PointsAdapter pointsAdapter;

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_points, container, false);
        View root = binding.getRoot();

        // Reset so that each new view gets its own adapter bound to its own RecyclerView.
        pointsAdapter = null;

        startAdapter();

        return root;
    }
    
    private void startAdapter() {
        if (pointsAdapter == null) {
            RecyclerView rvPoints = binding.rvPoints;
            pointsAdapter = new PointsAdapter(getContext(), points,
                    new PointsAdapter.OnSelectPoint() {
                        @Override
                        public void onItemSelect(int position) {
                        }
                    }, new PointsAdapter.OnRemovePoint() {
                @Override
                public void onItemRemove(int position) {
                    
                }
            });
            rvPoints.setAdapter(pointsAdapter);

            // Rows use a vertical linear layout with default item animations and no divider
            // decoration.
            rvPoints.setLayoutManager(new LinearLayoutManager(getContext()));
            rvPoints.setItemAnimator(new DefaultItemAnimator());
            rvPoints.setNestedScrollingEnabled(true);

        } else {
            pointsAdapter.notifyDataSetChanged();
        }
    }

}

/*
 * Shows property search results as rows in a RecyclerView and passes the tapped row's property to
 * a listener the caller supplies. onCreateViewHolder inflates the search_view layout, the
 * ViewHolder looks up the row's views once, and onBindViewHolder copies one property's fields into
 * them. Each null field is written as an empty string, so a recycled row never keeps the previous
 * item's text. updateData swaps in a whole new list and redraws every row.
 */
package com.selvitec.buxarCustomer.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvitec.buxarCustomer.R;
import com.selvitec.buxarCustomer.modal.SearchModal;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {
    /**
     * Held by reference as given, and may be null; getItemCount then reports zero rows.
     */
    List<SearchModal.Property> searchModalList;
    Activity activity;
    /**
     * May be null, in which case taps on a row do nothing.
     */
    ClickListener listener;

    public SearchAdapter(Activity activity, List<SearchModal.Property> searchModalList, ClickListener listeners) {
        this.activity = activity;
        this.searchModalList = searchModalList;
        this.listener = listeners;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because RecyclerView attaches it itself; the
        // parent is passed so the layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Every text field is set on each bind, empty for null, because the same views are reused
        // for other positions.
        if (searchModalList.get(position).getOldPropertyID() == null) {
            holder.propertyIDTextView.setText("");
        } else {
            holder.propertyIDTextView.setText(searchModalList.get(position).getOldPropertyID());
        }
        if (searchModalList.get(position).getOwnerName() == null) {
            holder.ownerNameTextView.setText("");
        } else {
            holder.ownerNameTextView.setText(searchModalList.get(position).getOwnerName());
        }
        // Road name wins. Only when it is null does the row fall back to type of road and relabel
        // the field "Type of Road". A recycled row first gets its "Road Name" label back.
        holder.roadNameLabel.setText("Road Name");
        if (searchModalList.get(position).getRoadName() == null) {
            // When both road name and type of road are null, the text is cleared and the label
            // stays "Road Name".
            if (searchModalList.get(position).getTypeOfRoad() == null) {
                holder.roadTextView.setText("");
            } else {
                holder.roadNameLabel.setText("Type of Road");
                holder.roadTextView.setText(searchModalList.get(position).getTypeOfRoad());
            }
        } else {
            holder.roadTextView.setText(searchModalList.get(position).getRoadName());
        }
        // The view ids don't match what they hold: the cityTextView view shows year of
        // construction and the stateTextView view shows the ward name.
        if (searchModalList.get(position).getPropertyYearOfConstruction() == null) {
            holder.yearOfConstructionTextView.setText("");
        } else {
            holder.yearOfConstructionTextView.setText(searchModalList.get(position).getPropertyYearOfConstruction());
        }
        if (searchModalList.get(position).getWardName() == null) {
            holder.wardNameTextView.setText("");
        } else {
            holder.wardNameTextView.setText(searchModalList.get(position).getWardName());
        }

        // The lambda captures the position passed to this bind and looks up the item only when the
        // row is tapped.
        holder.root.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(searchModalList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The null guard is needed because both the constructor and updateData accept a null list.
        return searchModalList != null ? searchModalList.size() : 0;
    }

    // Method to update data in the adapter
    public void updateData(List<SearchModal.Property> newSearchModalList) {
        // notifyDataSetChanged rebinds every visible row, since no per-item change is computed.
        this.searchModalList = newSearchModalList;
        notifyDataSetChanged();
    }

    /**
     * Caches the view lookups so findViewById runs once per inflated row rather than on every
     * bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView propertyIDTextView, ownerNameTextView, roadTextView, yearOfConstructionTextView, wardNameTextView, roadNameLabel;
        LinearLayout root;

        ViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.root);
            propertyIDTextView = itemView.findViewById(R.id.propertyIDTextView);
            ownerNameTextView = itemView.findViewById(R.id.ownerNameTextView);
            roadTextView = itemView.findViewById(R.id.roadTextView);
            yearOfConstructionTextView = itemView.findViewById(R.id.cityTextView);
            wardNameTextView = itemView.findViewById(R.id.stateTextView);
            roadNameLabel = itemView.findViewById(R.id.roadNameLabel);
        }
    }

    /**
     * Implemented by the hosting screen to receive the property object of the tapped row.
     */
    public interface ClickListener {
        void onClick(SearchModal.Property modal);
    }
}

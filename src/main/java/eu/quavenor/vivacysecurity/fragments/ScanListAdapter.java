/*
 * Feeds a RecyclerView from a list of scans with two row kinds. A scan with a non-empty
 * productName uses scan_cell and ScanViewHolder; any other scan uses scan_ko_cell and
 * ScanKoViewHolder. getItemViewType picks the kind, onCreateViewHolder builds the matching holder,
 * and onBindViewHolder casts back to it.
 */
package eu.quavenor.vivacysecurity.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import eu.quavenor.vivacysecurity.R;
import eu.quavenor.vivacysecurity.models.Scan;

import java.util.List;

public class ScanListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Scan> scans;

    public ScanListAdapter(List<Scan> scans) {
        this.scans = scans;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the other methods are not called for positions
        // until setScans supplies a list.
        return (scans == null) ? 0 : scans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is used for a non-empty productName, type 0 otherwise; for example, a null or ""
        // productName gives 0.
        Scan scan = scans.get(position);
        String productName = scan.productName;
        return ((productName != null && !productName.isEmpty()) ? 1 : 0);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder itemViewHolder, int position) {
        Scan scan = scans.get(position);

        // The cast relies on onCreateViewHolder having built the holder for this same type.
        if (itemViewHolder.getItemViewType() == 1)
            ((ScanViewHolder)itemViewHolder).bind(scan);
        else
            ((ScanKoViewHolder)itemViewHolder).bind(scan);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder = null;

        if (viewType == 1) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.scan_cell, viewGroup, false);
            viewHolder = new ScanViewHolder(view);
        } else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.scan_ko_cell, viewGroup, false);
            viewHolder = new ScanKoViewHolder(view);
        }
        return viewHolder;
    }


    /**
     * Stores the caller's list itself rather than a copy, then redraws every row.
     */
    public void setScans (List<Scan> scans) {
        this.scans = scans;
        this.notifyDataSetChanged();
    }
}

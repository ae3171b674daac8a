/*
 * RecyclerView adapter that shows a list of mods as cards with a title and an image resource. Each
 * card's view holder is its own click listener and passes the adapter position to the
 * OnCardClickListener set through setOnItemClickListener. The list is held as given, so item count
 * and binding read it directly.
 */
package com.rentevio.monster.schools.modcards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentevio.monster.schools.R;
import com.rentevio.monster.schools.model.Mod;

import java.util.List;

public class ModCardAdapter extends RecyclerView.Adapter<ModCardAdapter.ModCardViewHolder> {
    /**
     * Each adapter's cards report to the listener set on that adapter.
     */
    private OnCardClickListener listener;

    public class ModCardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView title;
        ImageView image;

        ModCardViewHolder(View itemView) {
            super(itemView);
            // Registered in the constructor, so every inflated card reports taps through this
            // holder.
            itemView.setOnClickListener(this);
            title = itemView.findViewById(R.id.card_view_image_title);
            image = itemView.findViewById(R.id.card_view_image);
        }

        @Override
        public void onClick(View v) {
            // A listener must be set before the first tap, since it is called without a null
            // check; getAdapterPosition can return NO_POSITION (-1) if the item was removed while
            // a layout is pending.
            listener.onItemClick(getAdapterPosition(), v);
        }
    }

    private List<Mod> mods;

    public ModCardAdapter(List<Mod> mods) {
        this.mods = mods;
    }

    @Override
    public ModCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_card, parent, false);
        return new ModCardViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ModCardViewHolder viewHolder, int position) {
        if (mods != null) {
            Mod mod = mods.get(position);
            // A null entry skips binding, so a recycled card keeps the title and image it last
            // showed.
            if (mod != null) {
                viewHolder.title.setText(mod.getTitle());
                viewHolder.image.setImageResource(mod.getImageResId());
            }
        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null here, since size is called on it directly.
        return mods.size();
    }

    public void setOnItemClickListener(OnCardClickListener listener) {
        this.listener = listener;
    }

    public interface OnCardClickListener {
        void onItemClick(int position, View v);
    }
}

/*
 * Binds a list of Offer objects to grid cells showing image, name and discount, and opens the
 * offer's detail screen on a tap. onBindViewHolder copies the id and two flags into final locals,
 * so the click listener never reads the Offer again. Offers whose checkAvailability flag is set
 * first go through Utils.checkAnniversary and open their detail only from its onFinish callback.
 * openDetail picks the detail fragment by whether the offer has children and hands it to
 * Utils.replaceFragment.
 */
package sk.o2.vyhody.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import sk.o2.vyhody.R;
import sk.o2.vyhody.fragments.OfferDetailFragment;
import sk.o2.vyhody.fragments.OfferWithChildrenDetailFragment;
import sk.o2.vyhody.objects.Offer;
import sk.o2.vyhody.ui.GlideApp;
import sk.o2.vyhody.utils.MyCallback;
import sk.o2.vyhody.utils.Utils;

public class GridViewAdapter extends RecyclerView.Adapter<GridViewAdapter.ViewHolder> {

    private Context context;
    private List<Offer> offers;

    public GridViewAdapter(Context context, List<Offer> offers) {
        this.context = context;
        this.offers = offers;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_offer_grid, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Offer offer = offers.get(position);
        // These values are copied into finals because the anonymous listener below can only
        // capture effectively final locals. The listener therefore sees the values from bind time.
        final int offerId = offer.getmId();
        final boolean hasChildren = offer.hasChildren();
        final boolean checkAvailability = offer.checkAvailability();

        holder.name.setText(offer.getName());

        // The discount is HTML text. An empty one hides the view, and the VISIBLE branch is needed
        // because a recycled holder may arrive with the view still GONE.
        if (Utils.isEmpty(offer.getDiscount())) {
            holder.discount.setVisibility(View.GONE);
        } else {
            holder.discount.setVisibility(View.VISIBLE);
            holder.discount.setText(HtmlCompat.fromHtml(offer.getDiscount(), HtmlCompat.FROM_HTML_MODE_LEGACY));
        }

        // Prefers the small image and falls back to the big one. For example, an empty small image
        // with a big one set loads the big one; if both are empty, the cell is cleared.
        String image = Utils.isEmpty(offer.getImage_small()) ? offer.getImage_big() : offer.getImage_small();
        if (Utils.isEmpty(image)) {
            // Clearing cancels any pending Glide load into this recycled view, so an earlier
            // offer's image cannot land in it later. The drawable is then emptied.
            GlideApp.with(context).clear(holder.image);
            holder.image.setImageDrawable(null);
        } else {
            GlideApp.with(context).load(image).centerCrop().into(holder.image);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkAvailability) {
                    Utils.checkAnniversary(context, true, offerId, new MyCallback() {
                        @Override
                        public void onFinish() {
                            openDetail(offerId, hasChildren);
                        }
                    });
                } else {
                    openDetail(offerId, hasChildren);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return offers == null ? 0 : offers.size();
    }

    private void openDetail(int offerId, boolean hasChildren) {
        Fragment fragment;
        if (hasChildren) {
            fragment = OfferWithChildrenDetailFragment.newInstance(offerId);
        } else {
            fragment = OfferDetailFragment.newInstance(offerId);
        }
        Utils.replaceFragment(context, fragment, false, true);
    }

    /**
     * Caches the three child views, found once per inflated cell, so each bind can set them
     * without searching the layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name;
        TextView discount;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.offer_image);
            name = itemView.findViewById(R.id.offer_name);
            discount = itemView.findViewById(R.id.offer_discount);
        }
    }
}

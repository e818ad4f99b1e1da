/*
 * Shows purchase rows, with getItemCount adding offset extra positions to the SKU list. Each bind
 * first looks for a premium "collect" item that hasn't been shown yet; if it finds one, the row
 * shows it with a Collect label and binding stops. Otherwise the row shows the SKU at position
 * minus offset, matched to a PremiumModel by purchase key. Clicks branch on the button's text and
 * go to PurchaseCallback.onWatchAd or onPurchase.
 */
package app.mods.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.android.billingclient.api.SkuDetails;
import com.daltezo.modsforminecraft.MCPE.Models.PremiumModel;
import com.daltezo.modsforminecraft.R;

import app.core.RemoteConfig;

import java.util.ArrayList;
import java.util.List;

public class PurchaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Activity activity;
    /**
     * Rows below offset depend on a collect item being found, because a row at or above offset
     * reads skuDetails.get(position - offset); with offset 1 and 3 SKUs there are 4 rows, and
     * position 2 uses SKU index 1.
     */
    public int offset = 0;
    /**
     * Becomes 1 only when the scan reaches the last premium item, that item is a collect type and
     * it was already shown; after that, later binds skip the collect scan.
     */
    int collectDone = 0;
    public List<SkuDetails> skuDetails;
    private PurchaseCallback callback;
    public ArrayList<PremiumModel> premiumItems;

    public PurchaseAdapter(Activity activity, int offset, List<SkuDetails> skuDetails,
                    ArrayList<PremiumModel> premiumItems, PurchaseCallback callback) {
        this.activity = activity;
        this.skuDetails = skuDetails;
        this.premiumItems = premiumItems;
        this.callback = callback;
        this.offset = offset;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.purchase_item_list, viewGroup, false);
        return new PurchaseViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final PurchaseViewHolder purchaseHolder = (PurchaseViewHolder) holder;

        // The config value must be a decimal integer, since Integer.parseInt throws
        // NumberFormatException otherwise; 1 makes the whole row clickable as well as its button.
        RemoteConfig.ensureConfigLoaded();
        int status = Integer.parseInt(RemoteConfig.remoteConfig.getString(
                "purchase_activity_button_click"));
        if (status == 1) {
            purchaseHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row and the button both dispatch on the button label: text containing
                    // "collect" means collect, anything else means purchase.
                    if (purchaseHolder.buyButton.getText().toString().toLowerCase().contains("collect")) {
                        callback.onWatchAd();
                    } else {
                        callback.onPurchase(skuDetails.get(position - offset));
                    }

                }
            });
        }

        // The button listener is set on every bind, whatever the config value, so the button
        // always dispatches.
        purchaseHolder.buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (purchaseHolder.buyButton.getText().toString().toLowerCase().contains("collect")) {
                    callback.onWatchAd();
                } else {
                    callback.onPurchase(skuDetails.get(position - offset));
                }

            }
        });

        // Show the first not yet shown "collect" item before the purchasable ones
        if (collectDone != 1) {
            for (int i = 0; i < premiumItems.size(); i++) {
                if (premiumItems.get(i).getType().toLowerCase().contains("collect")) {
                    // The watch_shown flag lives on the shared PremiumModel, so each collect item
                    // fills at most one bind in list order, and rebinding the same position later
                    // moves on to the next item or to the SKU path.
                    if (!premiumItems.get(i).isWatch_shown()) {
                        purchaseHolder.titleView.setText(premiumItems.get(i).getTitle());
                        purchaseHolder.descView.setText(premiumItems.get(i).getDescription());

                        String imageurl = premiumItems.get(i).getImageUrl();
                        if (imageurl.equals("")) {
                            // An empty URL hides the icon instead of loading it; Glide fills the
                            // icon from a non-empty URL and shows the placeholder until the image
                            // arrives.
                            purchaseHolder.iconView.setVisibility(View.GONE);
                        } else {
                            Glide.with(activity)
                                    .load(imageurl)
                                    .placeholder(R.drawable.bg_placeholder_full)
                                    .into(purchaseHolder.iconView);
                        }

                        purchaseHolder.adLogo.setVisibility(View.VISIBLE);
                        purchaseHolder.buyButton.setText("Collect");
                        premiumItems.get(i).setWatch_shown(true);
                        // Returning here skips the SKU binding, so the row keeps the "Collect"
                        // label and its clicks go to onWatchAd.
                        return;
                    } else {
                        if ((i + 1) == premiumItems.size()) {
                            collectDone = 1;
                        }
                    }
                }
            }
        }
        // The SKU is chosen by position minus offset, so the first offset positions are left for
        // collect items.
        final SkuDetails item = skuDetails.get(position - offset);
        String purchaseKey = item.getSku();
        for (int i = 0; i < premiumItems.size(); i++) {
            // The value from getSku() is matched against each item's purchase key. The first match
            // supplies the title, description, icon and price label, and hides the ad logo.
            if (purchaseKey.equals(premiumItems.get(i).getPurchase_key())) {
                purchaseHolder.titleView.setText(premiumItems.get(i).getTitle());
                purchaseHolder.descView.setText(premiumItems.get(i).getDescription());

                String imageurl = premiumItems.get(i).getImageUrl();
                if (imageurl.equals("")) {
                    purchaseHolder.iconView.setVisibility(View.GONE);
                } else {
                    Glide.with(activity)
                            .load(imageurl)
                            .placeholder(R.drawable.bg_placeholder_full)
                            .into(purchaseHolder.iconView);
                }


                // The button shows the store price, so clicks on this row reach onPurchase unless
                // the price text contains "collect".
                purchaseHolder.buyButton.setText(item.getPrice());
                purchaseHolder.adLogo.setVisibility(View.GONE);
                // Only the first premium item with a matching key is used; if none matches, the
                // row keeps whatever text the holder had before.
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return skuDetails.size() + offset;
    }

    public static class PurchaseViewHolder extends RecyclerView.ViewHolder {
        TextView titleView, descView;
        ImageView iconView;
        Button buyButton;
        LinearLayout adLogo, itemLayout;

        public PurchaseViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.title);
            descView = (TextView) itemView.findViewById(R.id.descinside);
            iconView = itemView.findViewById(R.id.icon_img);
            buyButton = itemView.findViewById(R.id.btn_purchase);
            adLogo = itemView.findViewById(R.id.linear_adlogo);
            itemLayout = itemView.findViewById(R.id.purchase_item_relative);
        }
    }

    /**
     * onPurchase receives the SkuDetails behind the clicked row, while onWatchAd gets no argument
     * and so doesn't say which collect row was tapped.
     */
    public interface PurchaseCallback {
        void onPurchase(SkuDetails skuDetails);

        void onWatchAd();
    }

}

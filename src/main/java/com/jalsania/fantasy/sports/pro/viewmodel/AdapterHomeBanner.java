/*
 * Builds an endlessly scrolling banner strip. getItemCount reports Integer.MAX_VALUE and each bind
 * maps the adapter position back onto the real list with a modulo, so the banners repeat in order.
 * Each row loads its image URL with Glide and passes the banner object to the OnItemClickListener
 * when tapped.
 */
package com.jalsania.fantasy.sports.pro.viewmodel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalsania.fantasy.sports.pro.R;
import com.jalsania.fantasy.sports.pro.repository.RepoHomeBanner;

import java.util.List;

public class AdapterHomeBanner extends RecyclerView.Adapter<AdapterHomeBanner.CustomViewHolder> {

    private final Context context;
    private List<RepoHomeBanner> repoHomeBannerList;
    OnItemClickListener onItemClickListener;



    public AdapterHomeBanner(Context context,List<RepoHomeBanner> repoHomeBannerList, OnItemClickListener onItemClickListener){

        this.context = context;
        this.repoHomeBannerList = repoHomeBannerList;
        this.onItemClickListener = onItemClickListener;

    }

    @Override
    public AdapterHomeBanner.CustomViewHolder onCreateViewHolder(ViewGroup parent,
    int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view =  layoutInflater.inflate(R.layout.item_homebanner, parent, false);
        return new AdapterHomeBanner.CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdapterHomeBanner.CustomViewHolder holder, final int position) {

        // Modulo folds any position onto a real index: with 3 banners, position 7 maps to index 1.
        // An empty list makes this a division by zero, which throws ArithmeticException.
        String item_img  = repoHomeBannerList.get(position % repoHomeBannerList.size()).getBannerImage();
        String item_link  = repoHomeBannerList.get(position % repoHomeBannerList.size()).getBannerLink();
        String item_type  = repoHomeBannerList.get(position % repoHomeBannerList.size()).getBannerType();


        holder.bind(item_img,repoHomeBannerList.get(position % repoHomeBannerList.size()), onItemClickListener);

    }
    // this is what makes it infinite
    @Override
    public int getItemCount() {

        // The count does not depend on the list, so adding or removing banners changes which
        // banners repeat, not how many rows there are.
        return Integer.MAX_VALUE;

    }

    class CustomViewHolder extends RecyclerView.ViewHolder {

        public final View mView;
        ImageView bannerImage;

        CustomViewHolder(View itemView) {


            super(itemView);
            mView = itemView;
            bannerImage = itemView.findViewById(R.id.banner_image);

        }

        public void bind(String item_img,final RepoHomeBanner match, final OnItemClickListener listener) {

            // Glide is tied to the adapter's context, so loads follow that context's lifecycle;
            // the URL string comes straight from the banner.
            Glide.with(context).load(item_img).into(bannerImage);
            mView.setOnClickListener(v -> listener.onItemClick(match));

        }
    }

    public interface OnItemClickListener {
        void onItemClick(RepoHomeBanner item);
    }
}

/*
 * Lists the .mp4 files of one folder once, at construction, sorted newest first, and shows them
 * below a single ad row. Adapter position 0 is the ad row and position p shows videos[p - 1], so
 * every index into the list subtracts one; with no videos the count is 0, and the ad row goes too.
 * Taps on a row go through VideoHolder to play or delete, and delete keeps the file on disk, the
 * list and the notifications in step.
 */
package com.telletra.WeddingVideoSlide.adapter;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telletra.WeddingVideoSlide.CustomLayoutAdvanced;
import com.telletra.WeddingVideoSlide.R;
import com.telletra.WeddingVideoSlide.activity.MyVideoActivity;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import lib.bazookastudio.admanager.AdManager;

import mylibsutil.AdSizeAdvanced;
import mylibsutil.myinterface.OnAdsListener;

/**
 * The .mp4 files of a folder, newest first, under one ad row at the top. A row plays its video on a
 * tap and deletes it with its delete control; when the last one goes the activity shows its empty
 * view.
 */
public class MyVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_AD = 0;
    private static final int TYPE_VIDEO = 1;

    private final MyVideoActivity activity;
    private final List<File> videos = new ArrayList<>();
    /**
     * The key of the ad row with AdManager, released by destroyAd.
     */
    private final String keyAd = System.currentTimeMillis() + "MyVideoAdapter";

    public MyVideoAdapter(MyVideoActivity activity, String folder) {
        this.activity = activity;
        // listFiles gives null when the folder is missing or unreadable, which leaves the list
        // empty; the name check ignores case, so .MP4 counts, and folders are skipped.
        File[] files = new File(folder).listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                return file.isFile() && file.getName().toLowerCase().endsWith(".mp4");
            }
        });
        if (files != null) {
            videos.addAll(Arrays.asList(files));
        }
        Collections.sort(videos, new Comparator<File>() {
            @Override
            public int compare(File first, File second) {
                // Comparing second to first puts larger times first: files changed at 200 and 100
                // come out as 200, then 100.
                return Long.compare(second.lastModified(), first.lastModified());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Three videos give four rows, the ad plus three; no videos give zero rows.
        return videos.isEmpty() ? 0 : videos.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_AD : TYPE_VIDEO;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_AD) {
            LinearLayout layoutAd = new LinearLayout(activity);
            layoutAd.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            AdManager.getInstance().createAdvancedAndAddView(activity, layoutAd, CustomLayoutAdvanced.getAdMobView100dp(activity), CustomLayoutAdvanced.getFacebookView100dp(activity), AdSizeAdvanced.HEIGHT_100DP, new OnAdsListener() {
                @Override
                public void OnLoaded() {

                }

                @Override
                public void OnCloseAds() {

                }

                @Override
                public void OnLoadFail() {

                }
            }, keyAd);
            return new AdHolder(layoutAd);
        }
        return new VideoHolder(LayoutInflater.from(activity).inflate(R.layout.item_my_video, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The ad row needs no binding; position 1 shows videos[0], the newest file.
        if (holder instanceof VideoHolder) {
            ((VideoHolder) holder).textName.setText(videos.get(position - 1).getName());
        }
    }

    public void destroyAd() {
        AdManager.getInstance().destroy(keyAd);
    }

    private void play(int position) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(videos.get(position - 1)), "video/mp4");
        activity.startActivity(intent);
    }

    private void delete(int position) {
        // The file is deleted first; if that fails, the list and the row stay as they were.
        if (!videos.get(position - 1).delete()) {
            return;
        }
        videos.remove(position - 1);
        // With the last video gone, the count falls from 2 to 0 and drops the ad row too, so a
        // single removal notice would not match; otherwise only the row at the adapter position is
        // removed.
        if (videos.isEmpty()) {
            notifyDataSetChanged();
            activity.showNoVideos();
        } else {
            notifyItemRemoved(position);
        }
    }

    private static class AdHolder extends RecyclerView.ViewHolder {
        AdHolder(View itemView) {
            super(itemView);
        }
    }

    private class VideoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView textName;

        VideoHolder(View itemView) {
            super(itemView);
            textName = itemView.findViewById(R.id.text_video_name);
            itemView.setOnClickListener(this);
            itemView.findViewById(R.id.btn_delete_video).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // Clicks that arrive while the holder has no adapter position, such as during a
            // removal, are ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The delete control deletes; a tap anywhere else on the row plays the video.
            if (v.getId() == R.id.btn_delete_video) {
                delete(position);
            } else {
                play(position);
            }
        }
    }
}

/*
 * Shows each Skin's name in an item_skin row and, on a tap, writes the chosen skin into
 * MainActivity's static views: title, 3D preview, view switch and the lock or action panels. The
 * list and the last tapped skin's link and name sit in static fields, so MainActivity and the
 * tests read them without a reference to the adapter. Building a new adapter replaces the shared
 * list for every reader. The listener reads the row's position at click time, so it works with
 * whatever the list holds then.
 */
package com.vellalor.aliensimpleskin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vellalor.aliensimpleskin.MainActivity;
import com.vellalor.aliensimpleskin.R;
import com.vellalor.aliensimpleskin.model.Skin;

import java.util.ArrayList;

public class SkinAdapter extends RecyclerView.Adapter<SkinAdapter.ViewHolder> {

    /**
     * The constructor stores the caller's list object itself, so getItemCount and the click
     * handler see later changes made to that same list.
     */
    public static ArrayList<Skin> mFilteredList;
    /**
     * Install link of the last tapped row; tapping row 2 of the bundled list sets it to the
     * blue_alien.png link that the tests expect.
     */
    public static String detailskin;
    public static String nameimg;
    private final Context context;

    public SkinAdapter(ArrayList<Skin> skinList, Context context) {
        mFilteredList = skinList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_skin, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        holder.txtname.setText(mFilteredList.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taken at click time rather than captured at bind time, so a row that has moved
                // since binding still reports its current index.
                int pos = holder.getAdapterPosition();
                MainActivity.posskin = pos;
                detailskin = mFilteredList.get(pos).getInstall();
                nameimg = mFilteredList.get(pos).getName();
                MainActivity.txttitle.setText(nameimg);
                // The skin link is appended as the viewer's url query value, so the 3D page shows
                // exactly the file that Download and Install use.
                MainActivity.mWebView2.loadUrl("https://skins.example/skinview/tools/3dskinviewer/index.php?url=" + detailskin);
                // Showing mWebView2 and hiding mWebView puts the screen in 3D mode; the switch is
                // then enabled and checked to match, so its next click flips to the 2D view.
                MainActivity.mWebView2.setVisibility(View.VISIBLE);
                MainActivity.mWebView.setVisibility(View.GONE);
                MainActivity.mySwitch.setEnabled(true);
                MainActivity.mySwitch.setChecked(true);
                // Every skin but the first stays locked until a rewarded ad is watched
                boolean locked = pos != 0;
                // Row 0 hides the lock and video panels and shows the actions; row 2 shows the
                // lock and video panels and hides the actions.
                MainActivity.layLock.setVisibility(locked ? View.VISIBLE : View.GONE);
                MainActivity.layViewAds.setVisibility(locked ? View.VISIBLE : View.GONE);
                MainActivity.layAction.setVisibility(locked ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mFilteredList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView txtname;

        ViewHolder(View itemView) {
            super(itemView);
            txtname = itemView.findViewById(R.id.txtname);
        }
    }
}

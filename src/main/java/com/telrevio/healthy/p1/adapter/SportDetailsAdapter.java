/*
 * Fills a RecyclerView with one row per SportDetailsData, showing icon, type, time, calories,
 * steps and distance with their unit strings. The list is held by reference, so a caller that
 * changes it must notify the adapter itself. The click handler packs the segment's sport type and
 * its start and end times into the Intent that starts RunActivity.
 */
package com.telrevio.healthy.p1.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.p1.RunActivity;
import com.telrevio.healthy.p1.model.SportDetailsData;

import java.text.DecimalFormat;
import java.util.List;

/**
 * The day's segment rows; a row that can go to run details opens RunActivity for its segment.
 */
public class SportDetailsAdapter extends RecyclerView.Adapter<SportDetailsAdapter.ViewHolder> {

    private Context mContext;
    private List<SportDetailsData> datas;
    /**
     * Formats distance to exactly two decimals, for example 1.5 becomes 1.50 and 12.3456 becomes
     * 12.35.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");

    public SportDetailsAdapter(Context context, List<SportDetailsData> datas) {
        mContext = context;
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.sport_details_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Declared final so the anonymous click listener can read this row's data when tapped.
        final SportDetailsData data = datas.get(position);
        holder.img.setImageResource(data.getImgType());
        holder.type.setText(data.getStrType());
        holder.time.setText(data.getTime());
        // Calories are joined to their unit with no space, while steps and distance get a space
        // before the unit.
        holder.calories.setText(data.getStrCalories() + mContext.getString(R.string.calories_unit));
        holder.step.setText(data.getStep() + " " + mContext.getString(R.string.sport_steps));
        holder.distance.setText(decimalFormat.format(data.getDistance()) + " " + mContext.getString(R.string.distance_unit));
        // Passing null for rows that cannot go to a run clears any listener left by an earlier
        // binding of this recycled holder, so a reused row does not open another segment.
        holder.itemView.setOnClickListener(!data.isCanGoToRun() ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, RunActivity.class);
                // The extra keys are plain strings, so any reader of this Intent must use exactly
                // sport_type, start_time and end_time.
                intent.putExtra("sport_type", data.getType());
                intent.putExtra("start_time", data.getStartTime());
                intent.putExtra("end_time", data.getEndTime());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Looks up the six row views once per holder, so binding a recycled row does no further
     * findViewById calls.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView type, time, calories, step, distance;

        ViewHolder(View view) {
            super(view);
            img = (ImageView) view.findViewById(R.id.sport_item_img);
            type = (TextView) view.findViewById(R.id.sport_item_type);
            time = (TextView) view.findViewById(R.id.sport_item_time);
            calories = (TextView) view.findViewById(R.id.sport_item_calories);
            step = (TextView) view.findViewById(R.id.sport_item_step);
            distance = (TextView) view.findViewById(R.id.sport_item_distance);
        }
    }
}

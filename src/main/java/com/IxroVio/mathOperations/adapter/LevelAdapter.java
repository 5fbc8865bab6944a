/*
 * Fills a grid of level cells and turns a tap into a callback. Plain cells report their position
 * through onClick, while cube cells report the range parsed from their label plus the position
 * through onCubeClick. Both listeners are set after construction through setListener and
 * setCubeListener and are checked for null at tap time, so taps before that do nothing. Every bind
 * also resets the cell background and attaches the PushDownAnim press effect.
 */
package com.IxroVio.mathOperations.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.IxroVio.mathOperations.R;
import com.IxroVio.mathOperations.utils.Constants;
import com.thekhaeng.pushdownanim.PushDownAnim;

/**
 * Grid of level cells, all using the background picked by themePosition. In cube mode each cell
 * shows a range of 10 numbers; otherwise it shows the level number, counting from 1.
 */
public class LevelAdapter extends RecyclerView.Adapter<LevelAdapter.MyViewHolder> {

    private Context context;
    private boolean isCube;
    private int LEVELS;
    /**
     * The end of the range of the cell bound last; each cell's range follows its position
     * ("0-10", "10-20", and so on), whatever the order of binding.
     */
    private int cube_no = 0;
    private int themePosition;

    private onClick clickListener;

    private onCubeClick cubeClickListener;

    public LevelAdapter(Context context, int LEVELS, boolean isCube, int position) {
        this.context = context;
        this.LEVELS = LEVELS;
        this.isCube = isCube;
        this.themePosition = position;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_level, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // themePosition indexes the array from Constants.getLevelCell(), so it must lie within
        // that array's bounds or the bind throws.
        Drawable d = context.getResources().getDrawable(Constants.getLevelCell()[themePosition]);
        holder.cell.setBackgroundDrawable(d);

        if (isCube) {
            // For position 2 this gives 30, and the label becomes "20-30".
            cube_no = (position + 1) * 10;
            holder.textView.setText(String.valueOf(cube_no));
            holder.textView.setText((cube_no - 10) + "-" + cube_no);
            holder.cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cubeClickListener != null) {
                        String str = holder.textView.getText().toString();

                        // Both ends of the range are read back from the label.
                        String[] strarray = str.split("-");

                        // For the label "20-30" this passes start 20, end 30 and level 2, where
                        // level is the position captured when the cell was bound.
                        cubeClickListener.oncubeclick(Integer.parseInt(strarray[0]), Integer.parseInt(strarray[1]), position);
                    }
                }
            });
        } else {
            holder.textView.setTextSize(20);
            holder.textView.setText("" + (position + 1));
            holder.cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onclick(position);
                    }
                }
            });
        }

        // Shrinks the cell on press over 50 ms and restores it over 125 ms, both with the
        // library's default interpolator.
        PushDownAnim.setPushDownAnimTo(holder.cell)
                .setScale(1, 5)
                .setDurationPush(50)
                .setDurationRelease(125)
                .setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR);

    }

    @Override
    public int getItemCount() {
        // LEVELS fixes the number of cells; in cube mode the last cell's range ends at LEVELS *
        // 10.
        return LEVELS;
    }

    /**
     * Looks up the label and the clickable cell once per holder so rebinds reuse them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        LinearLayout cell;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.txt_level);
            cell = itemView.findViewById(R.id.cell);
        }
    }

    /**
     * The click handlers read this field at tap time, so a listener set or replaced after binding
     * still receives taps.
     */
    public void setCubeListener(onCubeClick listener) {
        cubeClickListener = listener;
    }

    public void setListener(onClick listener) {
        clickListener = listener;
    }

    public interface onClick {
        void onclick(int position);
    }

    public interface onCubeClick {
        /**
         * start and end are the bounds read from the cell's label, and level is the cell's
         * zero-based position.
         */
        void oncubeclick(int start, int end, int level);
    }
}

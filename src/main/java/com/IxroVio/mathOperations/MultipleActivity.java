/*
 * Shows a custom table: it reads the table number, row count, sign and theme index from the
 * starting intent, colours the background and header from the Constants colour arrays at that
 * index, and passes the numbers to a DetailsAdapter that fills a vertical list. The adapter builds
 * each row's text; this screen only connects the layout, the colours and the data.
 */
package com.IxroVio.mathOperations;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.IxroVio.mathOperations.adapter.DetailsAdapter;
import com.IxroVio.mathOperations.utils.Constants;

/**
 * A custom table typed in LevelActivity's dialog: "multi_no" rows of table "tbl_no", both sent as
 * strings, for the "sign" of the operation and in the colours of "theme_position".
 */
public class MultipleActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Both counts arrive as strings, so each extra must hold a decimal integer. A missing or
        // non-numeric value makes parseInt throw, and the screen does not open.
        int table_no = Integer.parseInt(getIntent().getStringExtra("tbl_no"));
        int multi_no = Integer.parseInt(getIntent().getStringExtra("multi_no"));
        String sign = getIntent().getStringExtra("sign");
        // One index picks the matching entry from both colour arrays, so it must be within their
        // bounds. If the extra is missing, the screen falls back to the first theme, index 0.
        int themePosition = getIntent().getIntExtra("theme_position", 0);
        int startColor = Constants.getStartColor()[themePosition];
        int endColor = Constants.getEndColor()[themePosition];

        RelativeLayout background = findViewById(R.id.background);
        background.setBackgroundDrawable(Constants.getBGDrawable(25, getApplicationContext(), endColor));
        TextView txtTableNo = findViewById(R.id.table_no);
        txtTableNo.setBackgroundDrawable(Constants.getDrawable(getApplicationContext(), startColor, endColor));
        txtTableNo.setText(table_no + sign);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(new DetailsAdapter(getApplicationContext(), table_no, multi_no, sign));
    }
}

/*
 * Builds one row of an arithmetic table per position for a RecyclerView. Row p pairs table_no with
 * the number p+1 under the operation chosen by matching sign against string resources. The chosen
 * branch writes an HTML string into the shared text field, which is then rendered with
 * Html.fromHtml. Division and roots are rounded to two decimals by twoDForm, and checkString drops
 * a zero fraction. Factorial uses the exact BigDecimal product from calcFactorial, and cube root
 * uses the bisection in cubicRoot with diff as its error measure.
 */
package com.IxroVio.mathOperations.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.IxroVio.mathOperations.R;

import java.math.BigDecimal;
import java.math.MathContext;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class DetailsAdapter extends RecyclerView.Adapter<DetailsAdapter.MyViewHolder> {

    private Context context;
    private int multiplyNumber;
    private int table_no;
    private String sign;
    /**
     * Rewritten by each bind before it is shown; if sign matches none of the branches, the value
     * left by the previous bind is displayed again.
     */
    private String text;
    /**
     * Locale.US fixes '.' as the decimal separator, which checkString searches for and
     * Double.parseDouble needs; the pattern always gives two decimals, e.g. 10 / 4 gives "2.50".
     */
    private DecimalFormat twoDForm = new DecimalFormat("#0.00",
            new DecimalFormatSymbols(Locale.US));

    public DetailsAdapter(Context _context, int _table_no, int _no, String _sign) {
        context = _context;
        table_no = _table_no;
        multiplyNumber = _no;
        sign = _sign;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_detail_level, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Positions count from 0, so row 0 shows number 1 and the last row shows multiplyNumber.
        double number = position + 1;
        if (sign.equals(context.getString(R.string.sign_addition))) {
            double temp = table_no + number;
            text = table_no + " " + sign + " " + (int) number + " = " + (int) temp;

        } else if (sign.equals(context.getString(R.string.sign_subtraction))) {
            double temp = table_no - number;
            text = table_no + " " + sign + " " + (int) number + " = " + (int) temp;

        } else if (sign.equals(context.getString(R.string.sign_multiplication))) {
            double temp = table_no * number;
            text = table_no + " " + sign + " " + (int) number + " = " + (int) temp;

        } else if (sign.equals(context.getString(R.string.sign_division))) {
            // table_no is widened to double, so the quotient keeps its fraction: 10 / 5 formats as
            // "2.00", which checkString turns into "2".
            double temp = table_no / number;
            String max = twoDForm.format(temp);
            text = table_no + " " + sign + " " + (int) number + " = " + checkString(max);

        } else if (sign.equals(context.getString(R.string.sign_cube))) {
            double temp = (table_no + number) * (table_no + number) * (table_no + number);
            // table_no + (int) number is an int sum made before the string concatenation, so
            // table_no 10 at position 2 shows 13 cubed, "13<sup><small>3</small></sup> = 2197".
            text = table_no + ((int) number) + "<sup><small>3</small></sup>" + " = " + (int) temp;

        } else if (sign.equals(context.getString(R.string.sign_square))) {
            double temp = (table_no + number) * (table_no + number);
            text = table_no + ((int) number) + "<sup><small>2</small></sup>" + " = " + (int) temp;

        } else if (sign.equals(context.getString(R.string.sign_cube_root))) {
            double temp = table_no + number;
            // The root is rounded to two decimals and parsed back, so it prints in Double's string
            // form: for 8 the root 2 shows as "2.0".
            String res = twoDForm.format(cubicRoot(temp));
            text = context.getString(R.string.sign_cube_root) + (table_no + (int) number) +
                    " = " + Double.parseDouble(res);

        } else if (sign.equals(context.getString(R.string.sign_square_root))) {
            double temp = table_no + number;
            // For 16 the root formats as "4.00", parses to 4.0, prints as "4.0" and checkString
            // cuts it to "4"; for 2 it stays "1.41".
            String res = twoDForm.format(Math.sqrt(temp));
            text = context.getString(R.string.sign_square_root) + (table_no + (int) number) +
                    " = " + checkString(String.valueOf(Double.parseDouble(res)));

        } else if (sign.equals(context.getString(R.string.sign_factorial))) {

            // The factorial is exact. It shows as its double, and past 170!, where the double is
            // Infinity, rounded to the same 16 digits.
            BigDecimal bd = calcFactorial(table_no + (int) number);
            double fact = bd.doubleValue();
            String max = Double.isInfinite(fact) ? bd.round(MathContext.DECIMAL64).toString() : String.valueOf(fact);
            text = table_no + (int) number + context.getString(R.string.sign_factorial)
                    + " = " + checkString(max);

        }

        holder.textView.setTextSize(22);
        holder.textView.setText(Html.fromHtml(text));
    }

    /**
     * Drops the fraction only when everything from the first '.' is exactly ".0" or ".00", so
     * "120.0" becomes "120" while "2.50" or "6.2270208E9" stay. Null or empty input is returned
     * unchanged. Every caller here passes a string containing '.'; without one indexOf returns -1
     * and substring(-1) would throw.
     */
    private String checkString(String text) {
        String str = text;

        if (!TextUtils.isEmpty(text)) {
            str = text;
            int pos = text.indexOf(".");
            if (text.substring(pos).equals(".0") || text.substring(pos).equals(".00")) {
                str = text.substring(0, pos);
            }
        }
        return str;
    }

    /**
     * Multiplies 1 through num as BigDecimal, so the product never overflows; num of 0 or less
     * skips the loop and returns 1, and 5 gives 120.
     */
    private BigDecimal calcFactorial(int num) {

        BigDecimal fact = BigDecimal.ONE;

        for (int i = 1; i <= num; i++) {
            fact = fact.multiply(BigDecimal.valueOf(i));
            Log.e("i-====", "" + i);
        }

        return fact;
    }

    /**
     * Bisection that starts from [0, A] and halves the interval each step, stopping once the cube
     * of mid is within 1e-7 of A. For A = 8: mid 4 cubes to 64 > 8 so end becomes 4, then mid 2
     * cubes to 8 and is returned. For A of 1 or more the root lies in the starting interval.
     */
    private double cubicRoot(double A) {
        // Initialise boundaries
        double start = 0, end = A;

        // Initialize cube root
        double cubeRoot = 0;

        // Initialize accuracy
        double accuracy = 0.0000001;

        // While cube root is not found
        while (true) {

            // Find mid
            double mid = (start + end) / 2;

            // Check if middle is cube root of A
            if (diff(A, mid) <= accuracy) {

                // If yes, store the mid value
                // in cubeRoot and break the loop
                cubeRoot = mid;
                break;
            }

            // Else change the boundaries
            if ((mid * mid * mid) > A)
                end = mid;
            else
                start = mid;
        }

        // Return the cube root of A
        return cubeRoot;
    }

    /**
     * Absolute difference between A and B cubed, the error that cubicRoot compares with its
     * accuracy.
     */
    private double diff(double A, double B) {
        if (A > (B * B * B))
            return (A - (B * B * B));
        else
            return ((B * B * B) - A);
    }

    @Override
    public int getItemCount() {
        // Row count is the _no value passed to the constructor.
        return multiplyNumber;
    }

    /**
     * Holds the row's text view, looked up once from txt_tbl so later binds reuse it.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        private MyViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.txt_tbl);
        }
    }
}

/*
 * Shows a quiz as a list of HTML equation strings. While the test is not complete, the last entry
 * is the open question: its text up to "=" is shown, and an EditText beside it takes the answer
 * and passes every edit to the GetAnswer callback set through setEditTextString. All other rows,
 * and every row once setComplete(true) is called, go through setView, which hides and disables the
 * edit box and shows the whole string in the theme color. setComplete rebinds all rows, so
 * finishing the test turns the open question into a plain row in one pass.
 */
package com.IxroVio.mathOperations.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.IxroVio.mathOperations.R;
import com.IxroVio.mathOperations.utils.Constants;

import java.util.List;

public class TestAdapter extends RecyclerView.Adapter<TestAdapter.ViewHolder> {

    private Context context;
    private List<String> stringList;
    /**
     * False while an answer is still expected in the last row.
     */
    private boolean isComplete;
    private GetAnswer getAnswer;
    private String sign;
    private int themePosition;

    public TestAdapter(Context context, List<String> stringList, boolean flag, int position, String _sign) {
        this.context = context;
        this.stringList = stringList;
        this.isComplete = flag;
        this.themePosition = position;
        this.sign = _sign;
    }

    @NonNull
    @Override
    public TestAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_test, parent, false);
        return new ViewHolder(view);
    }


    /**
     * notifyDataSetChanged rebinds every row, so the last row switches between open question and
     * plain text.
     */
    public void setComplete(boolean b) {
        this.isComplete = b;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        if (!isComplete) {

            // Only the last item is the open question; earlier items are answered lines shown
            // through setView.
            if (position + 1 == stringList.size()) {

                String str = stringList.get(position);
                // E.g. "3 + 4 = 7" splits into "3 + 4 " and " 7"; only the part before "=" is
                // shown, with the "=" put back.
                String[] strarray = str.split("=");


                holder.textView.setTextSize(22);
                holder.textView.setText(Html.fromHtml(strarray[0] + "="));
                // Clears any answer left in this reused holder from an earlier bind.
                holder.editText.setText(null);
                holder.editText.setVisibility(View.VISIBLE);
                holder.editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                holder.editText.setFocusable(true);
                holder.editText.setFocusableInTouchMode(true);
                holder.editText.setCursorVisible(true);
                // Focus moves to the answer box so typing goes there.
                holder.editText.requestFocus();
                holder.editText.setTextColor(context.getResources().getColor(R.color.black));


                // The text appearance style sets its own text size, so size 22 is applied after
                // it.
                holder.editText.setTextAppearance(context, android.R.style.TextAppearance_Medium);
                holder.editText.setTextSize(22);
                // Factorial answers replace the signed decimal number input set above with plain
                // text input.
                if (sign.equals(context.getString(R.string.sign_factorial))) {
                    holder.editText.setInputType(InputType.TYPE_CLASS_TEXT);
                }


                holder.editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable text) {
                        if (getAnswer != null) {
                            getAnswer.onGetAnswer(text.toString().trim());
                        }
                    }
                });
            } else {
                setView(holder.editText, holder.textView, stringList.get(position));
            }
        } else {
            setView(holder.editText, holder.textView, stringList.get(position));
        }
    }

    /**
     * Makes a row read-only: the edit box loses focus, cannot take it again and is removed from
     * layout with GONE, so only the open last row accepts input.
     */
    private void setView(EditText editText, TextView textView, String s) {
        editText.clearFocus();
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.setCursorVisible(false);
        editText.setTextSize(22);
        if (sign.equals(context.getString(R.string.sign_factorial)))
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.setVisibility(View.GONE);
        textView.setText(Html.fromHtml(s));
        // The row text color comes from the same themePosition index used for the theme.
        textView.setTextColor(context.getResources().getColor(Constants.getStartColor()[themePosition]));
        editText.setTextColor(context.getResources().getColor(Constants.getStartColor()[themePosition]));
        textView.setTextSize(22);
    }


    @Override
    public int getItemCount() {
        // One row per string in stringList.
        return stringList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linearLayout;
        TextView textView;
        EditText editText;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            linearLayout = itemView.findViewById(R.id.add_texView);
            textView = itemView.findViewById(R.id.textView);
            editText = itemView.findViewById(R.id.editText);
        }
    }

    /**
     * The text watcher reads this field at each change, so the callback can be set after rows are
     * bound.
     */
    public void setEditTextString(GetAnswer answer) {
        this.getAnswer = answer;
    }

    /**
     * Receives the current trimmed text of the answer box after each change.
     */
    public interface GetAnswer {
        void onGetAnswer(String s);
    }
}

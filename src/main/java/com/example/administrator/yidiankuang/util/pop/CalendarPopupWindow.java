package com.example.administrator.yidiankuang.util.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.PopupWindow;

import com.example.administrator.yidiankuang.R;

import java.util.Locale;

/**
 * Picks a date range: a start date, an end date, and a button that reports both as "yyyy-MM-dd"
 * to the listener and closes the popup. Both dates start at today; they are reported as picked,
 * in whatever order they stand.
 */
public class CalendarPopupWindow extends PopupWindow {
    private DatePicker startPicker;
    private DatePicker endPicker;
    private OnDateRangeSelectedListner listner;

    public CalendarPopupWindow(Context context, OnDateRangeSelectedListner listner) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_calendar, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.listner = listner;
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        View view = getContentView();
        startPicker = view.findViewById(R.id.calendar_start);
        endPicker = view.findViewById(R.id.calendar_end);
        view.findViewById(R.id.calendar_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                CalendarPopupWindow.this.listner.onDateRangeSelected(dateOf(startPicker), dateOf(endPicker));
            }
        });
    }

    private static String dateOf(DatePicker picker) {
        return String.format(Locale.US, "%04d-%02d-%02d", picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth());
    }

    /**
     * Told the range the user picked when the popup's button is tapped.
     */
    public interface OnDateRangeSelectedListner {
        void onDateRangeSelected(String startDate, String endDate);
    }
}

package com.mibetra.crm.widget.water;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Watermark drawn onto photos: time, address and company, one line each, white text on a
 * translucent background. It is never shown on screen; the upload step lays it out and draws it
 * over the picture.
 */
public class WaterMaskView extends LinearLayout {

    private final TextView timeText;
    private final TextView addressText;
    private final TextView companyText;

    public WaterMaskView(Context context) {
        this(context, null);
    }

    public WaterMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        setBackgroundColor(0x66000000);
        timeText = addLine(context, 16);
        addressText = addLine(context, 13);
        companyText = addLine(context, 13);
        setTimeText(new Date());
    }

    private TextView addLine(Context context, int sp) {
        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return textView;
    }

    /**
     * Shows the app's name as the company line.
     */
    public void setCompanyText(Context context) {
        companyText.setText(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public void setAddressText(String address) {
        addressText.setText(address);
    }

    /**
     * A null date leaves the current time text as it is.
     */
    public void setTimeText(Date date) {
        if (date != null) {
            timeText.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(date));
        }
    }
}

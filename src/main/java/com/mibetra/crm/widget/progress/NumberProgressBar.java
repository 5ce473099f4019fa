/*
 * Draws a pill-shaped progress bar with the progress text centred on it. onDraw paints a rounded
 * background across the whole view, then a filled part whose width is the share
 * progress/maxProgress of the view width, then the progress followed by a percent sign. onMeasure
 * and onSizeChanged cache the size in viewWidth and viewHeight; setProgress redraws at once, while
 * the colour, text-size and maximum setters take effect on the next redraw.
 */
package com.mibetra.crm.widget.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;

/**
 * 数字ProgressBar
 * Displays progress with "number percent", eg: "50%"
 */

public class NumberProgressBar extends View{
    private Paint textPaint,progressPaint,backgroundPaint;
    private int maxProgress  = 100;
    private int progress = 0;
    private int viewWidth,viewHeight;

    private Paint.FontMetricsInt fontMetrics;

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(Color.parseColor("#FFF8F8F8"));
        setBackgroundResource(0);
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(Color.parseColor("#1467FF"));

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(30f);
        textPaint.setColor(Color.parseColor("#FF5059"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Font metrics are read once here from the initial 30px text size and used to centre the
        // text in every draw.
        fontMetrics = textPaint.getFontMetricsInt();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //绘制背景
        RectF rectF = new RectF(0,0,viewWidth,viewHeight);
        canvas.drawRoundRect(rectF,viewHeight/2,viewHeight/2,backgroundPaint);

        // Adding 0.5 before the cast rounds to the nearest pixel: width 301 at 50 of 100 gives
        // 150.5 + 0.5, so 151 pixels are filled.
        int drawWidth = (int) (viewWidth * (progress * 1.0f / maxProgress) + 0.5);
        // While the filled width is no more than the height, it is drawn as a circle that grows
        // from the left edge; with height 40 and drawWidth 30 the circle has radius 15 and centre
        // (15, 20).
        if(drawWidth <= viewHeight){
            canvas.drawCircle(drawWidth/2,viewHeight/2,drawWidth/2,progressPaint);
        }else {
            rectF = new RectF(0,0,drawWidth,viewHeight);
            canvas.drawRoundRect(rectF,viewHeight/2,viewHeight/2,progressPaint);
        }
        //绘制文字
        canvas.drawText(progress+"%",viewWidth/2,(viewHeight - fontMetrics.bottom - fontMetrics.top)/2,textPaint);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;

        invalidate();
    }

    public void setTextSize(float size){
        textPaint.setTextSize(size);
    }

    public void setBgColor(@ColorInt int color){
        backgroundPaint.setColor(color);
    }

    public void setProgressColor(@ColorInt int color){
        progressPaint.setColor(color);
    }

    public void setMaxProgress(int max){
        maxProgress = max;
    }

    public void setProgress(int progress){
        this.progress = progress;

        invalidate();
    }
}

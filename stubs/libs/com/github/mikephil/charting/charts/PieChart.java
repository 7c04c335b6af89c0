// Stand-in for com.github.mikephil.charting.charts.PieChart (MPAndroidChart), which no reachable
// registry serves: a view that draws the slices of its PieData with Canvas, starting at the top and
// going clockwise, with the optional hole, translucent ring, values, description and legend of the
// real chart (same defaults: hole 50%, ring 55% at alpha 100, values 17dp in white).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;
import java.util.Locale;

public class PieChart extends View {
    private PieData mData;
    private final Legend mLegend = new Legend();
    private final Description mDescription = new Description();
    private float mHoleRadiusPercent = 50f;
    private final float mTransparentCircleRadiusPercent = 55f;
    private int mTransparentCircleAlpha = 100;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(PieData data) {
        mData = data;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    /** The hole in the middle, in percent of the radius (0 draws a full pie). */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    /** Alpha (0-255) of the translucent white ring drawn around the hole. */
    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    /** Entries made from a value alone (PieEntry(float)) carry no label, so there is none to draw. */
    public void setDrawEntryLabels(boolean enabled) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float legendHeight = mLegend.isEnabled() ? 16f * density : 0f;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom() - legendHeight;
        float radius = Math.min(width, height) / 2f;
        // With no data, this stub draws nothing, unlike MPAndroidChart's chart, which writes its
        // no-data text in the view.
        if (mData == null || radius <= 0f) {
            return;
        }
        PieDataSet set = mData.getDataSet();
        List<PieEntry> entries = set.getEntries();
        List<Integer> colors = set.getColors();
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;

        float total = 0f;
        for (PieEntry e : entries) {
            total += e.getValue();
        }
        if (total > 0f) {
            mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);
            mPaint.setStyle(Paint.Style.FILL);
            float angle = 270f;
            for (int i = 0; i < entries.size(); i++) {
                float sweep = entries.get(i).getValue() / total * 360f;
                mPaint.setColor(colors.get(i % colors.size()));
                canvas.drawArc(mOval, angle, sweep, true, mPaint);
                angle += sweep;
            }
            if (mTransparentCircleAlpha > 0 && mTransparentCircleRadiusPercent > mHoleRadiusPercent) {
                mPaint.setColor(Color.WHITE);
                mPaint.setAlpha(mTransparentCircleAlpha);
                canvas.drawCircle(cx, cy, radius * mTransparentCircleRadiusPercent / 100f, mPaint);
            }
            if (mHoleRadiusPercent > 0f) {
                mPaint.setColor(Color.WHITE);
                canvas.drawCircle(cx, cy, radius * mHoleRadiusPercent / 100f, mPaint);
            }
            if (set.getValueTextSize() > 0f) {
                mPaint.setColor(Color.WHITE);
                mPaint.setTextSize(set.getValueTextSize() * density);
                mPaint.setTextAlign(Paint.Align.CENTER);
                float r = mHoleRadiusPercent > 0f ? radius * (1f + mHoleRadiusPercent / 100f) / 2f : radius * 0.6f;
                float textOffset = (mPaint.ascent() + mPaint.descent()) / 2f;
                angle = 270f;
                for (PieEntry e : entries) {
                    float sweep = e.getValue() / total * 360f;
                    double mid = Math.toRadians(angle + sweep / 2f);
                    canvas.drawText(String.format(Locale.US, "%.1f", e.getValue()),
                            cx + r * (float) Math.cos(mid), cy + r * (float) Math.sin(mid) - textOffset, mPaint);
                    angle += sweep;
                }
            }
        }

        float bottom = getHeight() - getPaddingBottom() - 4f * density;
        String description = mDescription.getText();
        if (!description.isEmpty()) {
            mPaint.setColor(Color.BLACK);
            mPaint.setTextSize(8f * density);
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, getWidth() - getPaddingRight() - 4f * density, bottom, mPaint);
        }
        if (mLegend.isEnabled()) {
            float size = 8f * density;
            float x = getPaddingLeft() + 4f * density;
            for (int i = 0; i < entries.size(); i++) {
                mPaint.setColor(colors.get(i % colors.size()));
                canvas.drawRect(x, bottom - size, x + size, bottom, mPaint);
                x += size * 2f;
            }
        }
    }
}

/*
 * Shows a whole recording's amplitudes as mirrored vertical bars across the width, with an axis at
 * each edge and two selection markers. setData replaces the samples and total duration, puts the
 * left marker at 0 and flags the right marker for placement, which the next onDraw performs.
 * Marker positions are kept in pixels and converted to milliseconds through width / totalMillis.
 * The can-move getters let a caller limit drags. Every draw ends by notifying the listener. The
 * bar buffer comes from a lazy holder that is rebuilt whenever its length no longer matches the
 * width.
 */
package com.welnonia.finder.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.welnonia.sound.finder.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.ranges.RangesKt;

import app.ui.TimeFormat;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;

public final class SpectrogramView extends View {

    public static final Companion Companion = new Companion();
    private final List<Integer> amplitudes = new ArrayList<>();
    /**
     * Samples not above this value draw as zero; setData sets it to the smallest positive sample,
     * or 100 when there is none.
     */
    private int peakAmplitude = 100;
    /**
     * The factory sizes this array at four floats per pixel of view width; a new width makes a
     * new array.
     */
    private Lazy spectrogramLinesLazy = LazyKt.lazy(
            new SpectrogramLinesFactory(this)
    );
    private final Paint axisPaint;
    private final Paint cursorPaint;
    private final Paint gridPaint;
    private SpectrogramListener listener;
    private long totalMillis;
    private boolean endPending;
    /**
     * Marker positions in view pixels. setRightX stores its x minus 40 dp, and getXLeftReal and
     * getXRightReal add 40 dp back.
     */
    private float leftX;
    private float rightX;

    public SpectrogramView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.axisPaint = new Paint();
        this.cursorPaint = new Paint();
        this.gridPaint = new Paint();
        this.setFocusable(false);
        this.gridPaint.setStyle(Paint.Style.STROKE);
        this.gridPaint.setStrokeWidth(TimeFormat.dpToPx(1.0F));
        this.gridPaint.setAntiAlias(true);
        this.gridPaint.setColor(ContextCompat.getColor(this.getContext(), R.color.dark_white));
        this.axisPaint.setStyle(Paint.Style.STROKE);
        this.axisPaint.setStrokeWidth(TimeFormat.dpToPx(1.5F));
        this.axisPaint.setAntiAlias(true);
        this.axisPaint.setColor(ContextCompat.getColor(this.getContext(), R.color.dark_white));
        this.cursorPaint.setAntiAlias(true);
        this.cursorPaint.setStyle(Paint.Style.STROKE);
        this.cursorPaint.setStrokeWidth(TimeFormat.dpToPx(2.0F));
        this.cursorPaint.setColor(ContextCompat.getColor(this.getContext(), R.color.colorPrimary));
    }

    private final void clearSpectrogramLines() {
        int length = this.getSpectrogramLines().length;

        for (int i = 0; i < length; ++i) {
            this.getSpectrogramLines()[i] = (float) 0.0;
        }

    }

    /**
     * Draws one bar every ceil(width / sample count) pixels, each bar reading the sample at x
     * divided by that step.
     */
    private final void drawSpectrogram(Canvas canvas) {
        int centerY = this.getHeight() / 2;
        if (!this.amplitudes.isEmpty()) {
            this.clearSpectrogramLines();
            // With width 1000 and 300 samples the step is ceil(3.33) = 4, so bars sit at x 0, 4,
            // ..., 996 and read samples 0 to 249. With 2000 samples the step is 1 and samples 0 to
            // 999 are read.
            kotlin.ranges.IntProgression range = RangesKt.step(RangesKt.until(0, this.getWidth()),
                    (int) (float) Math.ceil(this.getStepEachAmplitude()));
            int start = range.getFirst();
            int endInclusive = range.getLast();
            int step = range.getStep();
            boolean hasElements = false;
            // Same emptiness test as a Kotlin progression loop; the while loop below then walks it
            // inclusively and stops on the last element.
            if (step > 0) {
                hasElements = start <= endInclusive;
            } else if (step < 0) {
                hasElements = endInclusive <= start;
            }

            if (hasElements) {
                int index = 0;
                while (true) {
                    int x = start;
                    this.getSpectrogramLines()[index] = (float) start;
                    this.getSpectrogramLines()[index + 2] = (float) start;
                    // Amplitudes not above the threshold are drawn as zero.
                    int amplitude = 0;
                    if (x / (int) (float) Math.ceil(this.getStepEachAmplitude()) < this.amplitudes
                            .size() && this.amplitudes.get(x / (int) (float) Math.ceil(this.getStepEachAmplitude()))
                            > this.peakAmplitude) {
                        amplitude = this.amplitudes
                                .get(x / (int) (float) Math.ceil(this.getStepEachAmplitude()));
                    }

                    // Bars extend equally above and below centerY, so the largest sample reaches
                    // exactly half the height.
                    this.getSpectrogramLines()[index + 1] = (float) centerY
                            - (float) amplitude * this.getPxEachAmplitude();
                    this.getSpectrogramLines()[index + 3] = (float) centerY
                            + (float) amplitude * this.getPxEachAmplitude();
                    index += 4;
                    if (start == endInclusive) {
                        break;
                    }

                    start += step;
                }
            }

            canvas.drawLines(this.getSpectrogramLines(), 0, this.getSpectrogramLines().length,
                    this.gridPaint);
        }

    }

    private final float millisToPx(long millis) {
        return (float) millis * this.getPxEachMillis();
    }

    private final int getMaxAmplitude() {
        Integer value = CollectionsKt.maxOrNull(this.amplitudes);
        return value != null ? value : 1;
    }

    private final float getPxEachAmplitude() {
        // For height 400 and a largest sample of 2000, each unit is 0.1 px; an empty list counts
        // as a maximum of 1.
        return (float) (this.getHeight() / 2) / (float) this.getMaxAmplitude();
    }

    private final float getPxEachMillis() {
        // For width 1000 and totalMillis 20000 this is 0.05 px per ms, so one second is 50 px.
        return (float) this.getWidth() / (float) this.totalMillis;
    }

    private final float[] getSpectrogramLines() {
        // A view whose width changed gets an array of its new size.
        if (((float[]) this.spectrogramLinesLazy.getValue()).length != this.getWidth() * 4) {
            this.spectrogramLinesLazy = LazyKt.lazy(new SpectrogramLinesFactory(this));
        }
        return (float[]) this.spectrogramLinesLazy.getValue();
    }

    private final float getStepEachAmplitude() {
        return (float) this.getWidth() / (float) this.amplitudes.size();
    }

    public final long getRightMillis() {
        // At 0.05 px per ms, a rightX of 300 gives 6000 ms.
        return (long) (this.rightX / this.getPxEachMillis());
    }

    public final long getLeftMillis() {
        return (long) (this.leftX / this.getPxEachMillis());
    }

    public final void setLeftX(float x) {
        this.leftX = x;
        this.invalidate();
    }

    public final void setRightX(float x) {
        this.rightX = x - TimeFormat.dpToPx(40.0F);
        this.invalidate();
    }

    public final boolean getCanMoveLeftToLeft() {
        // The edge checks allow a move while the marker is still inside the view: left not below
        // 0, right not past the width.
        return this.leftX >= 0F;
    }

    public final boolean getCanMoveLeftToRight() {
        // Markers may move toward each other only while at least one second apart; at 0.05 px per
        // ms that is 50 px.
        return this.rightX - this.leftX >= this.millisToPx(1000L);
    }

    public final boolean getCanMoveRightToLeft() {
        return this.rightX - this.leftX >= this.millisToPx(1000L);
    }

    public final boolean getCanMoveRightToRight() {
        return this.rightX <= (float) this.getWidth();
    }

    public final float getXLeftReal() {
        return this.leftX + TimeFormat.dpToPx(40.0F);
    }

    public final float getXRightReal() {
        return this.rightX + TimeFormat.dpToPx(40.0F);
    }

    public final void setData(List<Integer> amplitudes, long totalMillis) {
        this.totalMillis = totalMillis;
        this.leftX = (float) 0;
        this.endPending = true;
        this.amplitudes.clear();
        // Copies the elements into the view's own list, so later changes to the caller's list do
        // not show.
        this.amplitudes.addAll(amplitudes);
        Iterable<Integer> source = this.amplitudes;
        Collection<Integer> positiveAmplitudes = new ArrayList<>();
        for (Integer element : source) {
            // Zero and negative samples are skipped, so they never become the threshold.
            boolean positive = element > 0;
            if (positive) {
                positiveAmplitudes.add(element);
            }
        }

        Integer threshold = CollectionsKt.minOrNull(positiveAmplitudes);
        this.peakAmplitude = threshold != null ? threshold : 100;
        this.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.drawSpectrogram(canvas);
        canvas.drawLine(0.0F, 0.0F, 0.0F, (float) this.getHeight(), this.axisPaint);
        canvas.drawLine((float) this.getWidth(), 0.0F, (float) this.getWidth(),
                (float) this.getHeight(), this.axisPaint);
        canvas.drawLine(this.leftX, 0.0F, this.leftX, (float) this.getHeight(), this.cursorPaint);
        // After new data the right marker starts at most 10 seconds in.
        if (this.endPending) {
            // For totalMillis 6000 the marker goes to the 6000 ms position; for 30000 it goes to
            // 10000 ms, a third of the width.
            this.rightX = this.totalMillis >= 10000L ? this.millisToPx(10000L)
                    : this.millisToPx(this.totalMillis);
            // Cleared so later redraws keep the positions set through setRightX.
            this.endPending = false;
        }

        canvas.drawLine(this.rightX, 0.0F, this.rightX, (float) this.getHeight(), this.cursorPaint);
        SpectrogramListener currentListener = this.listener;
        if (currentListener != null) {
            // Runs after every draw, including the one that placed the right marker, so values
            // read in onDrawn reflect this frame.
            currentListener.onDrawn();
        }

    }

    public final void setListener(SpectrogramListener listener) {
        this.listener = listener;
    }

    public static final class Companion {

        private Companion() {
        }
    }

    public interface SpectrogramListener {

        void onDrawn();

    }
}

/*
 * Draws a live recording waveform that scrolls left from a fixed center cursor, over a time grid
 * with labelled ticks. Each addAmplitude call scales one 16-bit sample to pixels and appends it.
 * It then recomputes the time base from the running sample count and the given millisecond value,
 * drops the oldest sample once the list outgrows half the width, and requests a redraw. onDraw
 * paints the grid, then the waveform, then the cursor, all reading the scale fields setTimeBase
 * wrote. onLayout has to run first, since it records the size and allocates the reusable line
 * buffer that drawWaveform fills.
 */
package com.welnonia.finder.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.welnonia.sound.finder.R;

import java.util.LinkedList;
import java.util.List;

import app.ui.TimeFormat;

public final class RecordingWaveformView extends View {

  /**
   * Fixed scroll speed of 25 dp per second; setTimeBase derives pxPerMs from it.
   */
  private final float pixelsPerSecond = TimeFormat.dpToPx(25.0F);
  private final float tickLength = TimeFormat.dpToPx(12.0F);
  private final float labelMargin = TimeFormat.dpToPx(6.0F);
  private final Paint wavePaint;
  private final Paint gridPaint;
  private final Paint cursorPaint;
  private final TextPaint labelPaint;
  /**
   * Holds already-scaled pixel heights, newest last; a LinkedList keeps the remove(0) trimming in
   * addAmplitude cheap.
   */
  private final List<Integer> amplitudes = new LinkedList<>();

  private boolean showLabels = true;
  private long tickIntervalMillis = 2000L;
  private float labelSize;
  /**
   * Room above and below the grid for one row of labels plus margin; grid lines run only between
   * these margins.
   */
  private float topMargin;
  private int viewWidth;
  private int viewHeight;
  private long baseMillis;
  private int sampleCount;
  private double pxPerMs;
  /**
   * Pixels that baseMillis spans at pxPerMs; drawWaveform stops there when this is less than half
   * the view.
   */
  private double sampleLimit;
  private double msPerPixel;
  private double samplesPerMs;
  /**
   * Samples per pixel, used to map a pixel offset from the cursor to a sample index.
   */
  private double sampleStep;
  // Four floats per line: x0, y0, x1, y1.
  public float[] drawLinesArray;

  public RecordingWaveformView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RecordingWaveformView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.wavePaint = new Paint();
    this.gridPaint = new Paint();
    this.cursorPaint = new Paint();
    this.labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    this.setFocusable(false);
    this.wavePaint.setStyle(Paint.Style.STROKE);
    this.wavePaint.setStrokeWidth(TimeFormat.dpToPx(1.0F));
    this.wavePaint.setAntiAlias(true);
    this.wavePaint.setColor(ContextCompat.getColor(context, R.color.dark_white));
    this.cursorPaint.setAntiAlias(false);
    this.cursorPaint.setStyle(Paint.Style.STROKE);
    this.cursorPaint.setStrokeWidth(TimeFormat.dpToPx(2.0F));
    this.cursorPaint.setColor(ContextCompat.getColor(context, R.color.md_yellow_A700));
    this.gridPaint.setColor(ContextCompat.getColor(context, R.color.md_grey_100_75));
    this.gridPaint.setStrokeWidth(TimeFormat.dpToPx(1.0F) / (float) 2);

    this.labelSize = context.getResources().getDimension(R.dimen.pad_14);
    this.topMargin = this.labelSize + this.labelMargin;
    this.labelPaint.setColor(ContextCompat.getColor(context, R.color.md_grey_100));
    this.labelPaint.setStrokeWidth(TimeFormat.dpToPx(1.0F));
    this.labelPaint.setTextAlign(Paint.Align.CENTER);
    this.labelPaint.setTypeface(Typeface.create("roboto_light", Typeface.NORMAL));
    this.labelPaint.setTextSize(this.labelSize);
  }

  /**
   * Zeroes the shared buffer, so lines left from an earlier frame collapse to a zero-length line
   * at (0, 0).
   */
  private final void clearDrawLines() {
    int length = this.getDrawLinesArray().length;

    for (int i = 0; i < length; ++i) {
      this.getDrawLinesArray()[i] = (float) 0.0;
    }

  }

  // Scales a 16-bit amplitude to half of the view height.
  private final int amplitudeToPx(double amplitude) {
    // With viewHeight 200 the half is 100, so 32767 maps to 100 px and 16384 to 50 px; the cast
    // truncates toward zero.
    return (int) (amplitude * ((float) (this.viewHeight / 2) / 32767));
  }

  private final void drawTicks(Canvas canvas) {
    // Minor ticks sit halfway between major ones.
    double halfTickPx = this.millisToPx(this.tickIntervalMillis / (long) 2);
    long centerMillis = (long) this.pxToMillis(this.viewWidth / 2);
    // centerMillis is the time from the left edge to the cursor, and offset shifts the grid so
    // ticks land where the label time is a multiple of the interval. With interval 2000,
    // centerMillis 3000 and baseMillis 5000, offset is 0. The tick at x 0 is then labelled 2000 ms
    // and the next one 4000 ms. Java's % keeps the sign of the left side, so offset can be
    // negative.
    long offset = (-this.baseMillis + centerMillis) % this.tickIntervalMillis;
    // One tick per interval across the width plus one. Starting at -1 also draws the minor tick
    // between an off-screen tick and the first visible one.
    int count = (int) Math.ceil(this.pxToMillis(this.viewWidth) / this.tickIntervalMillis) + 1;

    for (int i = -1; i < count; ++i) {
      long tickMillis = (long) i * this.tickIntervalMillis + offset;
      float tickX = (float) this.millisToPx(tickMillis);
      canvas.drawLine(tickX, this.topMargin, tickX, (float) this.getHeight() - this.topMargin, this.gridPaint);

      float halfX = (float) (tickX + (float) halfTickPx);
      canvas.drawLine(halfX, this.topMargin, halfX, this.topMargin + this.tickLength, this.gridPaint);
      canvas.drawLine(halfX, (float) this.getHeight() - this.tickLength - this.topMargin, halfX, (float) this.getHeight() - this.topMargin, this.gridPaint);

      if (this.showLabels) {
        // Turns grid time into recording time, with baseMillis under the cursor; ticks before zero
        // get no label.
        tickMillis = tickMillis + this.baseMillis - centerMillis;
        if (tickMillis >= (long) 0) {
          String label = TimeFormat.formatMinutesSecondsLocalized(tickMillis);
          // Each label is drawn twice, with its baseline labelMargin above the bottom and at
          // labelSize from the top.
          canvas.drawText(label, tickX, (float) this.getHeight() - this.labelMargin, this.labelPaint);
          canvas.drawText(label, tickX, this.labelSize, this.labelPaint);
        }
      }
    }
  }

  /**
   * Fills one vertical line per pixel from the cursor leftward, mirrored about the middle, then
   * draws the whole buffer in one drawLines call.
   */
  private final void drawWaveform(Canvas canvas) {
    if (!this.amplitudes.isEmpty()) {
      this.clearDrawLines();
      int halfHeight = this.viewHeight / 2;
      int count = this.viewWidth / 2;
      int limit = count;
      // sampleLimit caps the waveform at the pixels baseMillis spans, so a short time base fills
      // only part of the left half.
      if (this.sampleLimit < (double) count) {
        limit = (int) this.sampleLimit;
      }

      int arrayIndex = 0;

      // Newest samples are drawn at the center, older ones to the left.
      for (int i = 0; i < limit; ++i) {
        // Pixel offset i maps to i * sampleStep samples back from the newest; any index past the
        // oldest sample reuses the oldest value.
        int sampleIndex = (int) this.pxToSampleIndex(i);
        if (sampleIndex >= this.amplitudes.size()) {
          sampleIndex = this.amplitudes.size() - 1;
        }

        float lineX = (float) (this.viewWidth / 2 - i);
        if (lineX >= (float) 0) {
          int width = this.viewWidth;
          if (lineX <= (float) width) {
            int endIndex = arrayIndex + 3;
            // Guards the four writes; the buffer holds viewWidth / 2 lines, which matches the
            // largest limit.
            if (endIndex < this.getDrawLinesArray().length) {
              this.getDrawLinesArray()[arrayIndex] = lineX;
              // The +1 and -1 keep a silent sample visible as a 2-pixel line around the middle.
              this.getDrawLinesArray()[arrayIndex + 1] = (float)
                  this.amplitudes.get(this.amplitudes.size() - 1 - sampleIndex).intValue()
                  + halfHeight + 1;
              this.getDrawLinesArray()[arrayIndex + 2] = lineX;
              this.getDrawLinesArray()[endIndex] = (float) halfHeight - (float)
                  this.amplitudes.get(this.amplitudes.size() - 1 - sampleIndex).intValue() - 1;
              arrayIndex += 4;
            }
          }
        }
      }

      canvas.drawLines(this.getDrawLinesArray(), 0, this.getDrawLinesArray().length, this.wavePaint);
    }
  }

  private final double millisToPx(long millis) {
    return (double) millis * this.pxPerMs;
  }

  private final double pxToMillis(int px) {
    return (double) px * this.msPerPixel;
  }

  private final double pxToSampleIndex(int px) {
    return (double) px * this.sampleStep;
  }

  /**
   * Derives every scale field from baseMillis and the sample count. If 25 dp is 50 px, pxPerMs is
   * 0.05. With baseMillis 4000 and 40 samples, sampleLimit is then 200 px, msPerPixel 20,
   * samplesPerMs 0.01 and sampleStep 0.2.
   */
  private final void setTimeBase(int sampleCount, long baseMillis) {
    this.baseMillis = baseMillis;
    double pxPerMillis = this.pixelsPerSecond / 1000.0;
    this.pxPerMs = pxPerMillis;
    double millis = (double) baseMillis;
    this.sampleLimit = millis * pxPerMillis;
    this.msPerPixel = (double) 1 / pxPerMillis;
    this.samplesPerMs = (double) sampleCount / millis;
    this.sampleStep = this.samplesPerMs / pxPerMillis;
  }

  public final void addAmplitude(int amplitude, long msUntilOverlap) {
    this.amplitudes.add(this.amplitudeToPx(amplitude));
    this.setTimeBase(++this.sampleCount, msUntilOverlap);
    // Keeps only as many samples as half the width shows at the current sampleStep; at most one is
    // dropped per call.
    if ((double) this.amplitudes.size() > this.pxToSampleIndex(this.viewWidth / 2)) {
      this.amplitudes.remove(0);
    }

    this.invalidate();
  }

  public final float[] getDrawLinesArray() {
    return this.drawLinesArray;
  }

  /**
   * With pxPerMs and msPerPixel at zero, the tick grid collapses to x 0 and no waveform is drawn
   * until the next addAmplitude.
   */
  public final void reset() {
    this.amplitudes.clear();
    this.sampleCount = 0;
    this.baseMillis = 0L;
    this.pxPerMs = 0.0D;
    this.msPerPixel = 0.0D;
    this.sampleStep = 0.0D;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    this.drawTicks(canvas);
    this.drawWaveform(canvas);
    // Drawn last so the cursor sits over the grid and waveform at the center, where the newest
    // sample appears.
    canvas.drawLine((float) this.viewWidth / (float) 2,
        0.0F,
        (float) this.viewWidth / (float) 2,
        (float) this.getHeight(),
        this.cursorPaint
    );
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // Size and buffer are refreshed only when the width changes; a change in height alone keeps
    // the old viewHeight.
    if (this.viewWidth != this.getWidth()) {
      this.viewWidth = this.getWidth();
      this.viewHeight = this.getHeight();
      // viewWidth / 2 lines of four floats, one per pixel of the left half.
      this.setDrawLinesArray(new float[(this.viewWidth / 2 * 4)]);
    }
  }

  public final void setDrawLinesArray(float[] lines) {
    this.drawLinesArray = lines;
  }

  @Override
  public void setSelected(boolean selected) {
    super.setSelected(selected);
    Paint paint;
    Context context;
    int colorRes;
    if (selected) {
      paint = this.wavePaint;
      context = this.getContext();
      colorRes = R.color.md_grey_500;
    } else {
      paint = this.wavePaint;
      context = this.getContext();
      colorRes = R.color.md_grey_700;
    }

    // Selection recolors only the waveform; grid, cursor and labels keep their colors.
    paint.setColor(ContextCompat.getColor(context, colorRes));
  }
}

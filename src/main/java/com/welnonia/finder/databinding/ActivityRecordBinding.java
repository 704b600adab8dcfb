/*
 * Gives typed access to the fifteen child views of the recording layout, including the custom
 * waveform, spectrogram and marker views. inflate builds the layout and hands its root to bind,
 * which resolves every child by id. bind returns a binding only when all fifteen are present and
 * otherwise throws with the name of the first absent id. Every public field is therefore non-null
 * for the life of the binding.
 */
package com.welnonia.finder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welnonia.finder.widget.MarkerView;
import com.welnonia.finder.widget.RecordingWaveformView;
import com.welnonia.finder.widget.SpectrogramView;
import com.welnonia.sound.finder.R;

/**
 * Holds the views of R.layout.activity_record that the screen uses.
 */
public final class ActivityRecordBinding implements ViewBinding {
  /**
   * The root ConstraintLayout, handed out only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final RecordingWaveformView recordingView;

  /**
   * The field audioView holds a SpectrogramView, looked up by R.id.audioView.
   */
  @NonNull
  public final SpectrogramView audioView;

  @NonNull
  public final MarkerView imgLeft;

  @NonNull
  public final MarkerView imgRight;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final RelativeLayout rlMic;

  @NonNull
  public final ImageView imgRecord;

  @NonNull
  public final ImageView imgStop;

  @NonNull
  public final ImageView imgPlay;

  /**
   * A ConstraintLayout child that is separate from the root, found by R.id.clSeekBar.
   */
  @NonNull
  public final ConstraintLayout clSeekBar;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvTimerStart;

  @NonNull
  public final TextView tvTimerEnd;

  /**
   * Private, so a binding is only made by bind once every view has been found.
   */
  private ActivityRecordBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolBar, @NonNull RecordingWaveformView recordingView, @NonNull SpectrogramView audioView, @NonNull MarkerView imgLeft, @NonNull MarkerView imgRight, @NonNull TextView tvState, @NonNull TextView tvTimer, @NonNull RelativeLayout rlMic, @NonNull ImageView imgRecord, @NonNull ImageView imgStop, @NonNull ImageView imgPlay, @NonNull ConstraintLayout clSeekBar, @NonNull SeekBar seekBar, @NonNull TextView tvTimerStart, @NonNull TextView tvTimerEnd) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.recordingView = recordingView;
    this.audioView = audioView;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.tvState = tvState;
    this.tvTimer = tvTimer;
    this.rlMic = rlMic;
    this.imgRecord = imgRecord;
    this.imgStop = imgStop;
    this.imgPlay = imgPlay;
    this.clSeekBar = clSeekBar;
    this.seekBar = seekBar;
    this.tvTimerStart = tvTimerStart;
    this.tvTimerEnd = tvTimerEnd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false always yields the layout root for bind. Attaching afterwards by addView
    // needs a non-null parent, or it throws.
    View root = inflater.inflate(R.layout.activity_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordBinding bind(@NonNull View rootView) {
    // Reports the ID of the first required child view that is missing.
    int id;
    // id is assigned before every lookup, so a break leaves it naming the first absent view. For
    // example, if imgLeft is absent the message names imgLeft, even when imgRight and the seek bar
    // views are absent too.
    missingId: {
      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The lookup searches the descendants of the root but not the root itself, so these views
      // may sit at any depth.
      id = R.id.recordingView;
      RecordingWaveformView recordingView = ViewBindings.findChildViewById(rootView, id);
      if (recordingView == null) {
        break missingId;
      }

      id = R.id.audioView;
      SpectrogramView audioView = ViewBindings.findChildViewById(rootView, id);
      if (audioView == null) {
        break missingId;
      }

      // Each result is cast to the declared type, so a view with this id but of another class
      // throws ClassCastException here rather than being reported as absent.
      id = R.id.imgLeft;
      MarkerView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.imgRight;
      MarkerView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.rlMic;
      RelativeLayout rlMic = ViewBindings.findChildViewById(rootView, id);
      if (rlMic == null) {
        break missingId;
      }

      id = R.id.imgRecord;
      ImageView imgRecord = ViewBindings.findChildViewById(rootView, id);
      if (imgRecord == null) {
        break missingId;
      }

      id = R.id.imgStop;
      ImageView imgStop = ViewBindings.findChildViewById(rootView, id);
      if (imgStop == null) {
        break missingId;
      }

      id = R.id.imgPlay;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.clSeekBar;
      ConstraintLayout clSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (clSeekBar == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvTimerStart;
      TextView tvTimerStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerStart == null) {
        break missingId;
      }

      id = R.id.tvTimerEnd;
      TextView tvTimerEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerEnd == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the root cast requires the layout root to
      // be a ConstraintLayout.
      return new ActivityRecordBinding((ConstraintLayout) rootView, toolBar, recordingView, audioView, imgLeft, imgRight, tvState, tvTimer, rlMic, imgRecord, imgStop, imgPlay, clSeekBar, seekBar, tvTimerStart, tvTimerEnd);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time, so a layout that lacks a view fails before any field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

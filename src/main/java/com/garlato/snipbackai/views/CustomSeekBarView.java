/*
 * Shows a five-step rating bar whose labels highlight the chosen step, and passes each rating with
 * a trait type to a progress listener. The constructor inflates the bound layout into this view
 * and then wires the seek bar. updateProgress stores the rating on the bar, recolors the labels
 * when an activity has been set, and then notifies actionListener if one is set. Callers set the
 * activity and the action listener before ratings arrive, otherwise labels keep their colors and
 * no callback fires.
 */
package com.garlato.snipbackai.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.stats.ScoutingTrait;

import app.ui2.SeekBarChangeListener;

import app.binding.CustomSeekbarViewBinding;
import com.garlato.snipbackai.R;

import app.listeners.DialogResultListener;
import app.listener.ScoutingProgressListener;

/**
 * Custom Seekbar view
 */
public final class CustomSeekBarView extends ConstraintLayout {

    public CustomSeekbarViewBinding binding;

    public Activity activity;

    /**
     * Receives each rating from updateProgress with its resolved trait type; it may be null, in
     * which case updates are silent.
     */
    public ScoutingProgressListener actionListener;

    /**
     * Starts as the SKILL type; updateProgress resolves its type from its own argument and does
     * not read this field.
     */
    public int viewType = ScoutingTrait.SKILL.getType();



    public static final int INITIAL_VALUE = 0;

    /**
     * Constructor of the view
     * @param context   context
     * @param attrs     attributes
     */
    public CustomSeekBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSeekBarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come before setupListeners, which reads binding.seekBar.
        binding = CustomSeekbarViewBinding.inflate(LayoutInflater.from(context), this);
        setupListeners();
    }

    /**
     * Method to setup all listeners
     */
    public final void setupListeners() {
        binding.seekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(this, 1));
        // A listener that captured nothing stood here: clicks on the bar are consumed and do nothing.
        binding.seekBar.setOnClickListener(v -> { });
    }

    /**
     * Sets the progress value as per the scout rating and displays corresponding color
     * @param progress  Int
     * @param vType     type of the rating
     */
    public final void updateProgress(int progress, Integer vType) {
        // The bar is zero-based while ratings are one-based: a rating of 3 sets progress 2, and
        // getProgress then returns 2.
        binding.seekBar.setProgress(progress - 1);
        // All five labels are first reset to black so only the current rating's label ends up red;
        // for example rating 4 turns labelFour red, while a rating outside 1 to 5 leaves every
        // label black.
        if (activity != null) {
            binding.labelOne.setTextColor(activity != null ? activity.getColorStateList(R.color.colorBlack) : null);
            binding.labelTwo.setTextColor(activity != null ? activity.getColorStateList(R.color.colorBlack) : null);
            binding.labelThree.setTextColor(activity != null ? activity.getColorStateList(R.color.colorBlack) : null);
            binding.labelFour.setTextColor(activity != null ? activity.getColorStateList(R.color.colorBlack) : null);
            binding.labelFive.setTextColor(activity != null ? activity.getColorStateList(R.color.colorBlack) : null);
            if (progress == 1) {
                binding.labelOne.setTextColor(activity != null ? activity.getColorStateList(R.color.ai_red) : null);
            }
            if (progress == 2) {
                binding.labelTwo.setTextColor(activity != null ? activity.getColorStateList(R.color.ai_red) : null);
            }
            if (progress == 3) {
                binding.labelThree.setTextColor(activity != null ? activity.getColorStateList(R.color.ai_red) : null);
            }
            if (progress == 4) {
                binding.labelFour.setTextColor(activity != null ? activity.getColorStateList(R.color.ai_red) : null);
            }
            if (progress == 5) {
                binding.labelFive.setTextColor(activity != null ? activity.getColorStateList(R.color.ai_red) : null);
            }
        }
        // Defaults to SKILL, so a null vType or one matching none of the listed traits reports
        // SKILL; a match passes that trait's own type value through.
        int type = ScoutingTrait.SKILL.getType();
        if (vType != null) {
            if (vType == ScoutingTrait.SKILL.getType()) {
                type = ScoutingTrait.SKILL.getType();
            } else if (vType == ScoutingTrait.TEMPERMENT.getType()) {
                type = ScoutingTrait.TEMPERMENT.getType();
            } else if (vType == ScoutingTrait.IQ.getType()) {
                type = ScoutingTrait.IQ.getType();
            } else if (vType == ScoutingTrait.ATHLECTISM.getType()) {
                type = ScoutingTrait.ATHLECTISM.getType();
            } else if (vType == ScoutingTrait.LIKELYHOOD.getType()) {
                type = ScoutingTrait.LIKELYHOOD.getType();
            }
        }

        // The listener gets the one-based rating as passed in, not the bar's stored value.
        if (actionListener != null) {
            actionListener.onProgressUpdate(progress, type);
        }
    }

    /**
     * Gets the progress value
     * @return  Int
     */
    public final int getProgress() {
        // Returns the zero-based bar value, one less than the rating given to updateProgress.
        return binding.seekBar.getProgress();
    }


    /**
     * Sets listener
     * @param listener  DialogResultListener
     */
    public final void setListener(@NonNull DialogResultListener listener) {
    }

    /**
     * Replaces any earlier listener; only the latest one receives updates.
     */
    public final void setActionListener(@NonNull ScoutingProgressListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Sets activity to the view
     * @param activity  Activity
     */
    public final void setActivity(@NonNull Activity activity) {
        this.activity = activity;
    }

    public final void setViewType(int viewType) {
        this.viewType = viewType;
    }
}

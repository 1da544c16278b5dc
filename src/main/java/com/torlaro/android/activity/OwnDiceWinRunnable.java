/*
 * Animates this user's dice (gifTop) for a winner event. It draws frames for diceValue while ticks
 * is below maxTicks, spaced delay ms apart. When the loop ends it plays R.raw.fill and sets the
 * settled drawable 700 ms later. It matches OpponentDiceWinRunnable except that it draws on the
 * top dice.
 */
package com.torlaro.android.activity;

import android.os.Handler;

import com.torlaro.android.R;

class OwnDiceWinRunnable implements Runnable {
    private final LudogameActivity activity;
    private final int maxTicks; // how long the dice "rolls" before showing result
    private int ticks;          // counter for how long we've been "rolling"
    private final String diceValue;       // final dice result to display
    private final Handler handler;
    private final int delay;          // delay in ms between rolls

    OwnDiceWinRunnable(LudogameActivity activity, int maxTicks, String diceValue, Handler handler, int delay) {
        this.activity = activity;
        this.maxTicks = maxTicks;
        this.ticks = 0;
        this.diceValue = diceValue;
        this.handler = handler;
        this.delay = delay;
    }

    @Override
    public void run() {
        // With the 15 and 0 the activity passes, fifteen frames run back to back on the main queue
        // before the else branch.
        if (ticks < maxTicks) {
            // Unmatched values leave the image unchanged but still count as a frame; a null
            // diceValue throws from the switch.
            switch (diceValue) {
                case "1":
                    LudogameActivity.getBinding(activity).gifTop.setImageResource(R.drawable.dice_1);
                    break;
                case "2":
                    LudogameActivity.getBinding(activity).gifTop.setImageResource(R.drawable.dice_2);
                    break;
                case "3":
                    LudogameActivity.getBinding(activity).gifTop.setImageResource(R.drawable.dice_3);
                    break;
                case "4":
                    LudogameActivity.getBinding(activity).gifTop.setImageResource(R.drawable.dice_4);
                    break;
                case "5":
                    LudogameActivity.getBinding(activity).gifTop.setImageResource(R.drawable.dice_5);
                    break;
                case "6":
                    LudogameActivity.getBinding(activity).gifTop.setImageResource(R.drawable.dice_6);
                    break;
            }
            ticks++;
            handler.postDelayed(this, delay);
        } else {
            // playSoundFor goes through playSound, which stops and releases any current sound
            // before this one starts.
            LudogameActivity.playSoundFor(activity, R.raw.fill);
            handler.postDelayed(() -> showFinalFace(diceValue), 700);
        }
    }

    /**
     * Sets the settled drawable 700 ms after the sound started; other values leave the last
     * frame's image.
     */
    private void showFinalFace(String value) {
        switch (value) {
            case "1":
                LudogameActivity.getBinding(activity).gifTop.setImageResource(R.drawable.dice_x);
                break;
            case "2":
                LudogameActivity.getBinding(activity).gifTop.setImageResource(R.drawable.dice_s);
                break;
            case "3":
                LudogameActivity.getBinding(activity).gifTop.setImageResource(R.drawable.dice_a);
                break;
            case "4":
                LudogameActivity.getBinding(activity).gifTop.setImageResource(R.drawable.dice_v);
                break;
            case "5":
                LudogameActivity.getBinding(activity).gifTop.setImageResource(R.drawable.dice_d);
                break;
            case "6":
                LudogameActivity.getBinding(activity).gifTop.setImageResource(R.drawable.dice_m);
                break;
        }
    }
}

/*
 * Animates the player's own dice image, animationGifOne on the activity binding. Each run shows a
 * random face from 1 to 6 and reposts itself until totalFrames runs have passed. It then shows the
 * image for the value the server sent, 700 ms later. handleDiceRolled creates one when the event's
 * userId matches the session user, with 15 frames and a 0 ms delay.
 */
package com.torlaro.android.activity;

import android.os.Handler;

import com.torlaro.android.R;

import java.util.Random;

/**
 * Animates a dice roll in {@link H2HgameActivity} using Handler.
 */
class PlayerDiceAnimator implements Runnable {
    private final H2HgameActivity activity;
    /**
     * Advances on each run and is never reset, so an instance animates one roll only.
     */
    private int currentFrame;
    private final int totalFrames;
    private final Random random;
    private final String targetValue;
    private final Handler handler;
    private final int animationDelayMs;

    PlayerDiceAnimator(
            H2HgameActivity activity,
            int totalFrames,
            Random random,
            String targetValue,
            Handler handler,
            int animationDelayMs
    ) {
        this.activity = activity;
        this.totalFrames = totalFrames;
        this.random = random;
        this.targetValue = targetValue;
        this.handler = handler;
        this.animationDelayMs = animationDelayMs;
        this.currentFrame = 0;
    }

    @Override
    public void run() {
        // With totalFrames 15, runs 1 to 15 show random faces, and run 16 schedules the final
        // face.
        if (currentFrame < totalFrames) {
            // nextInt(6) returns 0 to 5, so adding 1 gives a face from 1 to 6.
            int diceFace = 1 + random.nextInt(6);
            switch (String.valueOf(diceFace)){
                case "1":
                    activity.binding.animationGifOne.setImageResource(R.drawable.dice_1);
                    break;
                case "2":
                    activity.binding.animationGifOne.setImageResource(R.drawable.dice_2);
                    break;
                case "3":
                    activity.binding.animationGifOne.setImageResource(R.drawable.dice_3);
                    break;
                case "4":
                    activity.binding.animationGifOne.setImageResource(R.drawable.dice_4);
                    break;
                case "5":
                    activity.binding.animationGifOne.setImageResource(R.drawable.dice_5);
                    break;
                case "6":
                    activity.binding.animationGifOne.setImageResource(R.drawable.dice_6);
                    break;
            }
            currentFrame++;
            // Reposts this same instance, so every frame runs on the handler's thread, the UI
            // thread when it is created there.
            handler.postDelayed(this, animationDelayMs);
        } else {
            handler.postDelayed(() -> showFinalFace(random, targetValue), 700);
        }
    }

    private void showFinalFace(Random random, String finalDiceValue) {
        int finalFace = 1 + random.nextInt(6);
        // The value is matched as the strings "1" to "6". Any other value leaves the last random
        // face showing.
        switch (finalDiceValue) {
            case "1":
                activity.binding.animationGifOne.setImageResource(R.drawable.gifone);
                break;
            case "2":
                activity.binding.animationGifOne.setImageResource(R.drawable.giftwo);
                break;
            case "3":
                activity.binding.animationGifOne.setImageResource(R.drawable.gifthree);
                break;
            case "4":
                activity.binding.animationGifOne.setImageResource(R.drawable.gififour);
                break;
            case "5":
                activity.binding.animationGifOne.setImageResource(R.drawable.gififive);
                break;
            case "6":
                activity.binding.animationGifOne.setImageResource(R.drawable.gifsix);
                break;
        }
    }
}

package app.util;

import android.content.Context;

import java.util.Random;

/**
 * The avatar and badge colour palette. Its few names (instance, colorPalette, PALETTE,
 * avatarColors) all hand out colours from the same palette.
 */
public class AppConfig {

    private static final int[] COLORS = {
            0xFFE53935, 0xFFD81B60, 0xFF8E24AA, 0xFF5E35B1, 0xFF3949AB, 0xFF1E88E5,
            0xFF00897B, 0xFF43A047, 0xFF7CB342, 0xFFF4511E, 0xFF6D4C41, 0xFF546E7A
    };

    public static final AppConfig instance = new AppConfig();
    public static final AppConfig colorPalette = instance;
    public static final AppConfig PALETTE = instance;
    public static final AppConfig avatarColors = instance;

    private final Random random = new Random();

    private AppConfig() {
    }

    /**
     * The palette needs no set-up; the team builder calls this before it shows players.
     */
    public static void init(Context context) {
    }

    /**
     * A colour (ARGB) picked at random from the palette.
     */
    public int getColor() {
        return COLORS[random.nextInt(COLORS.length)];
    }

    public int getCode() {
        return getColor();
    }

    public int getColorIndex() {
        return getColor();
    }

    public int randomIndex() {
        return getColor();
    }

    public int nextColor() {
        return getColor();
    }
}

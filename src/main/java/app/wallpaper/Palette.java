/*
 * Palette holds shared static state: a primary color, a secondary color and a texture region, each
 * chosen by a string key. setColorScheme maps keys "2" to "7" to a primary color and falls back to
 * the initial one otherwise; setTypeRegions picks one region of a Textures instance for "2" to
 * "8", else itemTopLeft. Being static, each field holds whatever was set last, for every reader.
 */
package app.wallpaper;

import android.graphics.Color;

///////////////////////////////////////////////////////////////////////////////
/// The Palette class holds the selected colors and particle texture region.
public class Palette {
    ///////////////////////////////////////////////////////////////////////////////
    /// Palette properties
    public static int primaryColor = -16751361;
    /**
     * Every branch of setColorScheme sets white again, so only direct assignment changes this.
     */
    public static int secondaryColor = Color.WHITE;
    /**
     * Stays null until setTypeRegions runs.
     */
    public static v0.a_2 typeRegions;

    ///////////////////////////////////////////////////////////////////////////////
    /// Method to set the primary and secondary colors for the scene
    public static void setColorScheme(String myColor){
        // A null key throws NullPointerException here.
        if (myColor.equals("2")) {
            primaryColor = -2991455;
            secondaryColor = Color.WHITE;
        }else if (myColor.equals("3")) {
            primaryColor = -1959133;
            secondaryColor = Color.WHITE;
        }else if (myColor.equals("4")) {
            primaryColor = -16734639;
            secondaryColor = Color.WHITE;
        }else if (myColor.equals("5")) {
            primaryColor = -3357153;
            secondaryColor = Color.WHITE;
        }else if (myColor.equals("6")) {
            primaryColor = -1406180;
            secondaryColor = Color.WHITE;
        }else if (myColor.equals("7")) {
            primaryColor = -6073670;
            secondaryColor = Color.WHITE;
        }else {
            // Matches the field initializer, so a key such as "1" restores the starting color.
            primaryColor = -16751361;
            secondaryColor = Color.WHITE;
        }
    }

    ///////////////////////////////////////////////////////////////////////////////
    /// Method to set the texture regions used by this palette
    public static void setTypeRegions(String type, Textures textures) {
        // Any unmatched key, for example "Type 2", gives itemTopLeft.
        if (type.equals("2")) {
            typeRegions = textures.itemTopRight;
        }else if (type.equals("3")) {
            typeRegions = textures.itemMidLeft;
        }else if (type.equals("4")) {
            typeRegions = textures.itemMidRight;
        }else if (type.equals("5")) {
            typeRegions = textures.itemLowLeft;
        }else if (type.equals("6")) {
            typeRegions = textures.itemLowRight;
        }else if (type.equals("7")) {
            typeRegions = textures.itemBottomLeft;
        }else if (type.equals("8")) {
            typeRegions = textures.itemBottomRight;
        }else {
            typeRegions = textures.itemTopLeft;
        }
    }
}

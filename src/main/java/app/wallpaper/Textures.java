package app.wallpaper;

import q0.f_2;

import u0.j_2;
import u0.l_2;

///////////////////////////////////////////////////////////////////////////////
/// The Textures class loads and stores the textures in use.  It also
/// handles constructing regions from the source textures as TextureRegions
/// are used by various 2d components in libgdx.
public class Textures
{
    ///////////////////////////////////////////////////////////////////////////////
    /// Texture instances used
    public l_2 background;
    public l_2 items;

    ///////////////////////////////////////////////////////////////////////////////
    /// TextureRegion instances used
    public v0.a_2 backgroundGrid;

    public v0.a_2 itemTopLeft;
    public v0.a_2 itemTopRight;
    public v0.a_2 itemMidLeft;
    public v0.a_2 itemMidRight;
    public v0.a_2 itemLowLeft;
    public v0.a_2 itemLowRight;
    public v0.a_2 itemBottomLeft;
    public v0.a_2 itemBottomRight;
    public v0.a_2 itemFarLeft;
    public v0.a_2 itemFarRight;

    ///////////////////////////////////////////////////////////////////////////////
    /// Load the Textures and construct the TextureRegions
    public void load()
    {
        background = new l_2(new o0.a_2(f_2.e.a("textures/background.png"), null, null, false, 4883));
        items = new l_2(new o0.a_2(f_2.e.a("textures/item.png"), null, null, false, 4448));

        //--A check value computed from the item texture file
        if (!String.valueOf(f_2.e.a("textures/item.png").d()).equals("52504")) {
            //--If the check value doesn't match, fall back to blank one pixel textures
            background = new l_2(1, 1, j_2.c_2.RGBA8888);
            // The regions below are still cut with the same pixel rectangles, so after this
            // fallback they all reference a 1x1 texture.
            items = new l_2(1, 1, j_2.c_2.RGBA8888);
        }

        // Starts at (1,1) and skips the first row and column, so the background must be at least
        // 511 pixels square to hold this 510x510 region.
        backgroundGrid = new v0.a_2(background, 1, 1, 510, 510);

        // The item sheet is a two-column grid of 96x96 cells. x is 0 or 96 and each row adds 96 to
        // y, so the fifth row starts at 384 and the sheet needs at least 192x480 pixels.
        itemTopLeft = new v0.a_2(items, 0, 0, 96, 96);
        itemTopRight = new v0.a_2(items, 96, 0, 96, 96);
        itemMidLeft = new v0.a_2(items, 0, 96, 96, 96);
        itemMidRight = new v0.a_2(items, 96, 96, 96, 96);
        itemLowLeft = new v0.a_2(items, 0, 192, 96, 96);
        itemLowRight = new v0.a_2(items, 96, 192, 96, 96);
        itemBottomLeft = new v0.a_2(items, 0, 288, 96, 96);
        itemBottomRight = new v0.a_2(items, 96, 288, 96, 96);
        itemFarLeft = new v0.a_2(items, 0, 384, 96, 96);
        itemFarRight = new v0.a_2(items, 96, 384, 96, 96);
    }

    ///////////////////////////////////////////////////////////////////////////////
    /// Set the item texture filters based on a bool for true=linear false=nearest
    public void setSmoothing (boolean toLinear) {
      if (toLinear) {
        // Only the item texture is refiltered; the background keeps its load-time filters.
        items.c(l_2.a_2.Linear, l_2.a_2.Linear);
      } else {
        items.c(l_2.a_2.Nearest, l_2.a_2.Nearest);
      }
    }
}

package app.wallpaper;

import android.graphics.Color;

import javax.microedition.khronos.opengles.GL10;

///////////////////////////////////////////////////////////////////////////////
/// The Particle class is a sprite with an opacity tween
public class Particle extends w0.a_2 {
  ///////////////////////////////////////////////////////////////////////////////
  /// Tweening/loop configuration variables
  public boolean repeating = false;
  public float currentValue = 1f;
  public float startValue = 1f;
  public float endValue = 1f;
  public float delta = 0f;
  public float red = 1f;
  public float green = 1f;
  public float blue = 1f;

  ///////////////////////////////////////////////////////////////////////////////
  /// Flags, runtime values, etc.
  public float duration = 0f;
  public float elapsed = 0f;
  public float progress = 0f;

  ///////////////////////////////////////////////////////////////////////////////
  /// Constructor
  public Particle(float width, float height, v0.a_2 region, boolean alpha) {
    //////////////////////////////////////////////////////////////////////////////
    /// Set the particle to using alpha blending or not
    int sFac = GL10.GL_SRC_ALPHA;
    int dFac = GL10.GL_ONE_MINUS_SRC_ALPHA;
    if (!alpha) {
      // With alpha off, both factors are -1 instead of the source-alpha pair.
      sFac = -1;
      dFac = -1;
    }

    ///////////////////////////////////////////////////////////////////////////////
    /// Set the region, blend function and size
    k(region);
    h(sFac, dFac);
    g.c = width;
    g.d = height;

    //--Blend the opacity and color
    i(1f, 1f, 1f, 1f);
  }

  ///////////////////////////////////////////////////////////////////////////////
  /// Change the RGB color when alpha isn't the only change needed
  public void setColor(int color) {
    // Channels are scaled to 0..1, so 128 becomes 128/255 ≈ 0.502. currentValue is kept as the
    // alpha, so recoloring doesn't reset the opacity.
    red = Color.red(color) / 255f;
    green = Color.green(color) / 255f;
    blue = Color.blue(color) / 255f;

    i(
        red,
        green,
        blue,
        currentValue
    );
  }

  ///////////////////////////////////////////////////////////////////////////////
  /// Tween the opacity from startValue to endValue
  public void setTween(float startValue, float endValue, float duration) {
    this.currentValue = startValue;
    this.startValue = startValue;
    this.endValue = endValue;
    // delta is signed; start 0.8 and end 0.02 give -0.78.
    this.delta = endValue - startValue;
    this.elapsed = 0;
    this.duration = duration;
  }

  ///////////////////////////////////////////////////////////////////////////////
  /// Helper method to make a tween be a loop
  public void setTweenLoop(float startValue, float endValue, float duration, boolean repeating) {
    setTween(startValue, endValue, duration);
    // setTween leaves repeating unchanged, so a plain setTween keeps whatever loop flag was set
    // before.
    this.repeating = repeating;
  }

  ///////////////////////////////////////////////////////////////////////////////
  /// Update the opacity tween
  public void update(float delta) {
    elapsed += delta;
    // With a duration of 0, progress is NaN or infinite, but the finished branch is taken, so
    // currentValue never uses it.
    progress = elapsed / duration;
    if (elapsed >= duration) {
      //--In Tween Finished
      currentValue = endValue;
      if (repeating) {
        // Swapping the ends makes a repeating tween ping-pong with the same duration each way.
        // Time past the end is dropped because elapsed restarts at 0.
        setTween(endValue, startValue, duration);
      }
    } else {
      //--In Tween In Progress
      currentValue = this.startValue + this.delta * progress;
    }

    //--Blend the opacity and color
    i(
        red,
        green,
        blue,
        currentValue
    );
  }
}
